package unnamed;

import android.util.ArrayMap;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.Map;

/**
 * Base of the request tasks: a subclass gives the URL and handles the result. The other members
 * configure the request and may be overridden.
 */
public abstract class BaseTask<T> {

    /**
     * Called once per start, after onPreExecute().
     */
    protected abstract String generalUrl();

    /**
     * Runs before generalUrl(), so it can build what the URL needs.
     */
    protected void onPreExecute() {
    }

    protected abstract void onSuccess(Object info);

    /**
     * errorNo is the response's status code, or 600 when no response came back.
     */
    protected abstract void onError(int errorNo, VolleyError error);

    /**
     * Called when the response's status is neither 0 nor 200.
     */
    protected abstract void onAuthFailure(int errorNo);

    protected ArrayMap<String, String> getPostParams() {
        // Null means the request has no post parameters.
        return null;
    }

    /**
     * Never null: the stacks iterate over the headers.
     */
    protected Map<String, String> generalHeader() {
        return new ArrayMap<String, String>();
    }

    protected int getTimeOutMs() {
        // 10 seconds per attempt.
        return 10000;
    }

    protected boolean needRetry() {
        return false;
    }

    /**
     * The timeout and retries of this task's requests.
     */
    protected DefaultRetryPolicy retryPolicy() {
        // Without retries, one attempt is made. With retries and Volley's defaults, one retry
        // follows and its timeout grows by the multiplier, e.g. from 10000 ms to 20000 ms.
        return new DefaultRetryPolicy(getTimeOutMs(), needRetry() ? DefaultRetryPolicy.DEFAULT_MAX_RETRIES : 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    }

    protected Request.Priority setPriority() {
        return Request.Priority.NORMAL;
    }

    protected boolean setShouldCache() {
        // Responses are not cached unless a subclass overrides this.
        return false;
    }
}
