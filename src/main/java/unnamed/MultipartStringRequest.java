/*
 * Volley request for file uploads: as a FileUploadable it is routed by HttpClientStack to the
 * Apache client, which builds a multipart body from getFiles and getParams. The reply body comes
 * back as a string and goes to the listener, if one was given.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Map;

public class MultipartStringRequest extends Request<String> implements FileUploadable {
    private Map<String, File> files;
    private final Response.Listener<String> listener;

    @Override
    protected void deliverResponse(String response) {
        notifyListener(response);
    }

    public MultipartStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    public Map<String, File> getFiles() {
        return this.files;
    }

    /**
     * Public so that HttpClientStack can read the parameters for the multipart body.
     */
    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        return super.getParams();
    }

    @Override
    public String getBodyContentType() {
        // Null makes HttpClientStack skip the Content-Type header, leaving the multipart entity to
        // supply its own.
        return null;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // Uses the charset named in the headers, Volley's ISO-8859-1 when none is given; an
            // unknown charset falls back to the platform default.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    protected void notifyListener(String response) {
        // A null listener just drops the response.
        if (this.listener != null) {
            this.listener.onResponse(response);
        }
    }
}
