package unnamed;

import com.android.volley.Response;

import java.io.File;
import java.util.Map;

/**
 * Task that sends its files and post parameters as a multipart body.
 */
public abstract class BaseUploadTask extends BaseStringTask {

    /**
     * Read when the stack builds the body, not when start() runs.
     */
    public abstract Map<String, File> getFileUploads();

    /**
     * Goes to the stack queue, the only one whose HttpClientStack builds multipart bodies.
     */
    @Override
    public void start(int method) {
        // Must run before generalUrl(), which may need what it prepares.
        onPreExecute();
        // The same listeners as string tasks, so success, auth-failure and error handling match.
        MultipartStringRequest request = new UploadRequest(this, method, generalUrl(), new JsonResponseListener(this), new ErrorListener(this));
        request.setRetryPolicy(retryPolicy());
        request.setShouldCache(setShouldCache());
        RequestManager.getInstance().addStringRequest(request);
    }

    /**
     * Reads files, parameters and headers from the owning task, as ConfiguredRequest does.
     */
    static class UploadRequest extends MultipartStringRequest {
        /**
         * Each getter asks the task again every time it is called, so it returns what the task
         * holds at that moment.
         */
        final BaseUploadTask task;

        UploadRequest(BaseUploadTask task, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
            super(method, url, listener, errorListener);
            this.task = task;
        }

        @Override
        public Map<String, File> getFiles() {
            return this.task.getFileUploads();
        }

        @Override
        public Map<String, String> getParams() {
            // Null by default, meaning there are no post parameters.
            return this.task.getPostParams();
        }

        @Override
        public Map<String, String> getHeaders() {
            // Never null by default, which the stack relies on when it iterates.
            return this.task.generalHeader();
        }
    }
}
