package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;

/**
 * Task whose response body is parsed with Gson into the class given to start.
 */
public abstract class BaseGsonTask extends BaseTask<Object> {

    /**
     * The raw Class parameter means onSuccess receives Object, and the subclass casts it.
     */
    public void start(Class responseClass) {
        // Must run before generalUrl(), which may need what it prepares.
        onPreExecute();
        JsonRequest<Object> request = new JsonRequest<Object>(Request.Method.GET, generalUrl(), responseClass, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                // As in JsonResponseListener: a status other than 0 or 200 is an authentication failure.
                int status = response instanceof BaseResponse ? ((BaseResponse) response).status : 0;
                // Results that are not a BaseResponse count as status 0, so they always reach
                // onSuccess.
                if (status == 0 || status == 200) {
                    onSuccess(response);
                } else {
                    onAuthFailure(status);
                }
            }
        }, new ErrorListener(this));
        // The timeout, retries and cache flag come from the overridable BaseTask hooks.
        request.setRetryPolicy(retryPolicy());
        request.setShouldCache(setShouldCache());
        // The request is tagged with its own URL, so cancelling by that URL removes it.
        RequestManager.getInstance().addRequestWithTag(request, request.getUrl());
    }
}
