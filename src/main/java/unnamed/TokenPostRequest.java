/*
 * String request used by RequestManager.postStringSync that sends the given params as its form
 * body and the session token as a "token" header.
 */
package unnamed;

import android.util.ArrayMap;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

class TokenPostRequest extends StringRequest {
    final RequestManager manager;
    final ArrayMap params;

    TokenPostRequest(RequestManager requestManager, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, ArrayMap params) {
        super(method, url, listener, errorListener);
        this.manager = requestManager;
        this.params = params;
    }

    @Override
    public Map<String, String> getParams() {
        // Returned as given; a null or empty map means Volley sends no body.
        return this.params;
    }

    @Override
    public Map<String, String> getHeaders() {
        ArrayMap<String, String> headers = new ArrayMap();
        // Read when the request is sent; a null or empty token adds no header.
        String token = this.manager.getToken();
        if (!TextUtils.isEmpty(token)) {
            headers.put("token", token);
        }
        return headers;
    }
}
