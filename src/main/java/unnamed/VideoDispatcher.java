/*
 * Starts ZeromDownloadService through the application context with the video as its download
 * extra; the one shared instance holds no state.
 */
package unnamed;

import android.content.Intent;

import com.belvilor.android.framework.Application;
import com.belvilor.android.framework.download.services.AbstractDownloadService;
import com.belvilor.android.framework.download.services.ZeromDownloadService;
import com.belvilor.android.framework.store.model.ZeromVideo;

/**
 * Hands a zero-traffic video to the download service.
 */
public class VideoDispatcher {

    private static final VideoDispatcher instance = new VideoDispatcher();

    public static VideoDispatcher getInstance() {
        return instance;
    }

    public void dispatch(ZeromVideo video) {
        Application app = Application.getInstance();
        Intent intent = new Intent(app, ZeromDownloadService.class);
        intent.putExtra(AbstractDownloadService.EXTRA_DOWNLOAD, video);
        // startService only asks for the start, so the video is handled later in the service and
        // not within this call.
        app.startService(intent);
    }
}
