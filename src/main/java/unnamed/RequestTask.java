package unnamed;

import com.android.volley.VolleyError;
import com.belvilor.android.framework.download.services.ZeromLoadQueueService;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Requests the zero-traffic video list for the queue service; on success the videos are stored
 * for today and the first one is handed on to be downloaded. The service stops either way.
 */
public class RequestTask extends BaseGsonTask {

    private final ZeromLoadQueueService service;
    private final ArrayList<NameValuePair> params;

    public RequestTask(ZeromLoadQueueService service, ArrayList<BasicNameValuePair> params) {
        this.service = service;
        // Copied into a list of the base type that appendQueryParams takes.
        this.params = new ArrayList<NameValuePair>(params);
    }

    @Override
    protected String generalUrl() {
        return ApiUrls.getInstance().appendQueryParams(params, ApiUrls.getInstance().zeromVideosUrl);
    }

    @Override
    protected void onSuccess(Object info) {
        ZeromResponse response = (ZeromResponse) info;
        // A null response or an empty list stores nothing and dispatches nothing.
        if (response != null && !ListUtils.isEmpty(response.videos)) {
            // The videos are stored before the first is dispatched, so today's list is already in
            // the table when DownloadReceiver looks for the next one.
            ZeromLoadQueueService.saveVideos(service, response.videos);
            VideoDispatcher.getInstance().dispatch(response.videos.get(0));
        }
        // The service stops on every outcome: success, error and auth failure.
        ZeromLoadQueueService.stopService(service);
    }

    @Override
    protected void onError(int errorNo, VolleyError error) {
        ZeromLoadQueueService.stopService(service);
    }

    @Override
    protected void onAuthFailure(int errorNo) {
        ZeromLoadQueueService.stopService(service);
    }
}
