package unnamed;

import java.io.UnsupportedEncodingException;

public class JsonRequest<T> extends fl<T> {
    private Class<T> clazz;
    private final fv<T> listener;

    public JsonRequest(String url, Class<T> clazz, fv<T> listener, fu errorListener) {
        this(0, url, clazz, listener, errorListener);
    }

    public JsonRequest(int method, String url, Class<T> clazz, fv<T> listener, fu errorListener) {
        super(method, url, errorListener);
        this.clazz = clazz;
        this.listener = listener;
    }

    @Override
    protected ft<T> a(fi response) {
        try {
            // Decodes the body with the charset from the response headers, defaulting to utf-8,
            // then parses it into clazz. Cache metadata comes from the headers.
            return ft.a(JsonUtils.fromJson(new String(response.b, gq.a(response.c, "utf-8")), this.clazz), gq.a(response));
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset becomes an error result instead of a thrown exception.
            return ft.a(new fk(e));
        }
    }

    @Override
    protected void b(T response) {
        this.listener.a(response);
    }
}
