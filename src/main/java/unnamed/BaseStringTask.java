/*
 * Runs the task's pre-execute hook, then queues a ConfiguredRequest on RequestManager's default
 * queue, tagged with its URL so cancelAll(url) can cancel it.
 */
package unnamed;

import com.android.volley.toolbox.StringRequest;

public abstract class BaseStringTask extends BaseTask<String> {
    public void start() {
        // 0 is Volley's Request.Method.GET.
        start(0);
    }

    public void start(int method) {
        onPreExecute();
        StringRequest stringRequest = new ConfiguredRequest(this, method, generalUrl(), new JsonResponseListener(this), new ErrorListener(this));
        // Priority comes from ConfiguredRequest.getPriority.
        stringRequest.setRetryPolicy(retryPolicy());
        stringRequest.setShouldCache(setShouldCache());
        RequestManager.getInstance().addRequestWithTag(stringRequest, stringRequest.getUrl());
    }
}
