package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.belvilor.android.framework.download.services.AbstractDownloadService;
import com.belvilor.android.framework.download.services.KeepDownloadService;
import com.belvilor.android.framework.store.dao.KeepVideoDao;
import com.belvilor.android.framework.store.dao.ZeromVideoDao;
import com.belvilor.android.framework.store.model.DownloadableVideo;
import com.belvilor.android.framework.store.model.KeepVideo;

import java.util.List;

/**
 * Drives a download service's queue: after each download of its kind of video, the next one that
 * still needs downloading goes to the service, or the service stops when none is left.
 */
public class DownloadReceiver extends BroadcastReceiver {

    private final AbstractDownloadService service;
    private final Handler handler;

    /**
     * The handler runs the next step; null runs it where the broadcast is received.
     */
    public DownloadReceiver(AbstractDownloadService service, Handler handler) {
        this.service = service;
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        DownloadableVideo done = (DownloadableVideo) intent.getSerializableExtra(DownloadManager.EXTRA_VIDEO);
        // Both kinds of download service get this broadcast. Each acts only on videos of its own
        // kind, and a broadcast with no video is ignored.
        final boolean keep = service instanceof KeepDownloadService;
        if (done == null || keep != done instanceof KeepVideo) {
            return;
        }
        Runnable next = new Runnable() {
            @Override
            public void run() {
                // Keep videos take the idle ones; zero-traffic videos take today's that can still
                // be retried. The first in the list goes next.
                List<? extends DownloadableVideo> queue = keep
                        ? DaoManager.getDao(KeepVideoDao.class).getIdleVideos()
                        : DaoManager.getDao(ZeromVideoDao.class).loadRetryableByDay(DateUtils.getCurrentDate());
                if (ListUtils.isEmpty(queue)) {
                    // A null or empty list stops the service.
                    service.stopDownload();
                } else {
                    service.downloadVideo(queue.get(0));
                }
            }
        };
        // With a handler, the queries and the next start run on the handler's thread instead of
        // inside onReceive.
        if (handler != null) {
            handler.post(next);
        } else {
            next.run();
        }
    }
}
