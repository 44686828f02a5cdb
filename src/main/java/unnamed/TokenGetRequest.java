package unnamed;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import java.util.Map;

/**
 * GET request whose headers carry the current session token.
 */
class TokenGetRequest extends hm {
    final RequestManager manager;

    TokenGetRequest(RequestManager requestManager, String url, fv listener, fu errorListener) {
        super(url, listener, errorListener);
        this.manager = requestManager;
    }

    @Override
    public Map<String, String> l() {
        ArrayMap<String, String> headers = new ArrayMap();
        String token = this.manager.getToken();
        // A null or empty token leaves the header out entirely rather than sending an empty value.
        if (!TextUtils.isEmpty(token)) {
            headers.put("token", token);
        }
        return headers;
    }
}
