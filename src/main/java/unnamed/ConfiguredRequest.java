/*
 * Volley string request that reads its form params, headers and priority from the BaseStringTask
 * that built it each time Volley asks, instead of storing them.
 */
package unnamed;

import android.util.ArrayMap;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

class ConfiguredRequest extends StringRequest {
    final BaseStringTask task;

    ConfiguredRequest(BaseStringTask task, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.task = task;
    }

    /**
     * Volley's getBody encodes this map as the form body; it simply exposes the task's post
     * params.
     */
    @Override
    public Map getParams() {
        return postParams();
    }

    public ArrayMap<String, String> postParams() {
        return this.task.getPostParams();
    }

    @Override
    public Map<String, String> getHeaders() {
        return this.task.generalHeader();
    }

    @Override
    public Priority getPriority() {
        return this.task.setPriority();
    }
}
