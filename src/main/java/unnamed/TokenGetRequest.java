/*
 * GET string request used by RequestManager.getStringSync that adds the session token as a "token"
 * header.
 */
package unnamed;

import android.util.ArrayMap;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

class TokenGetRequest extends StringRequest {
    final RequestManager manager;

    TokenGetRequest(RequestManager requestManager, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
        this.manager = requestManager;
    }

    @Override
    public Map<String, String> getHeaders() {
        ArrayMap<String, String> headers = new ArrayMap();
        // Read when the request is sent; a null or empty token leaves the header map empty.
        String token = this.manager.getToken();
        if (!TextUtils.isEmpty(token)) {
            headers.put("token", token);
        }
        return headers;
    }
}
