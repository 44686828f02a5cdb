package unnamed;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Map;

public class MultipartStringRequest extends fl<String> implements FileUploadable {
    private Map<String, File> files;
    private final fv<String> listener;

    @Override
    protected void b(String response) {
        notifyListener(response);
    }

    public MultipartStringRequest(int method, String url, fv<String> listener, fu errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    public Map<String, File> getFiles() {
        return this.files;
    }

    /**
     * No content type, so HttpClientStack adds no Content-Type header and the multipart entity
     * supplies its own.
     */
    @Override
    public String s() {
        return null;
    }

    @Override
    protected ft<String> a(fi response) {
        String parsed;
        try {
            // Uses the charset from the response headers. If that charset is unsupported, it falls
            // back to the platform default.
            parsed = new String(response.b, gq.a(response.c));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.b);
        }
        return ft.a(parsed, gq.a(response));
    }

    protected void notifyListener(String response) {
        if (this.listener != null) {
            this.listener.a(response);
        }
    }
}
