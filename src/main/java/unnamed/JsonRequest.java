/*
 * Volley request that decodes the response body with the charset from its headers, defaulting to
 * UTF-8, and turns it into an instance of clazz through JsonUtils.fromJson while keeping Volley's
 * cache headers. The parsed object goes to the listener on delivery.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

public class JsonRequest<T> extends Request<T> {
    private Class<T> clazz;
    private final Response.Listener<T> listener;

    public JsonRequest(String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // Defaults to GET.
        this(Method.GET, url, clazz, listener, errorListener);
    }

    public JsonRequest(int method, String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.clazz = clazz;
        this.listener = listener;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            return Response.success(JsonUtils.fromJson(new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8")), this.clazz), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset name in the headers becomes a ParseError sent to the error
            // listener.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        this.listener.onResponse(response);
    }
}
