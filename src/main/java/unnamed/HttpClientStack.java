/*
 * Volley network stack that sends FileUploadable requests through an Apache DefaultHttpClient and
 * passes every other request to HurlStack unchanged. On the Apache path, createRequest maps the
 * Volley method to an Apache request, executeRequest adds headers and timeouts and runs it, and
 * addMultipartBody turns files and params into a multipart entity for POST and PUT. RequestManager
 * uses this stack only for its upload queue.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpClientStack.HttpPatch;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpClientStack extends HurlStack {
    private static final String HEADER_CONTENT_TYPE = "Content-Type";

    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        // Only file uploads take the Apache route; a FileUploadable sent as GET or DELETE still
        // goes this way but carries no body.
        if (request instanceof FileUploadable) {
            return executeRequest(request, additionalHeaders);
        }
        return super.performRequest(request, additionalHeaders);
    }

    /**
     * setHeader replaces any earlier header of the same name, so the map applied last wins.
     */
    private static void addHeaders(HttpUriRequest httpRequest, Map<String, String> headers) {
        for (String key : headers.keySet()) {
            httpRequest.setHeader(key, headers.get(key));
        }
    }

    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        HttpUriRequest httpRequest = createRequest(request, additionalHeaders);
        addHeaders(httpRequest, additionalHeaders);
        // Request headers go second, so on a name clash they beat the additional headers Volley
        // passed in.
        addHeaders(httpRequest, request.getHeaders());
        HttpParams httpParams = httpRequest.getParams();
        int timeoutMs = request.getTimeoutMs();
        // The connect timeout is fixed at 10000 ms; the read timeout follows the request's retry
        // policy, with 0 replaced by 10000 ms.
        HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
        if (timeoutMs == 0) {
            timeoutMs = 10000;
        }
        HttpConnectionParams.setSoTimeout(httpParams, timeoutMs);
        return new DefaultHttpClient(httpParams).execute(httpRequest);
    }

    static HttpUriRequest createRequest(Request<?> request, Map<String, String> additionalHeaders) throws AuthFailureError {
        HttpUriRequest httpUriRequest;
        // DEPRECATED_GET_OR_POST means POST if there is a body, otherwise GET.
        switch (request.getMethod()) {
            case Request.Method.DEPRECATED_GET_OR_POST:
                byte[] postBody = request.getBody();
                // A null body gives a GET with no entity; any non-null body, even an empty array,
                // gives a POST carrying it as raw bytes.
                if (postBody != null) {
                    httpUriRequest = new HttpPost(request.getUrl());
                    if (request.getBodyContentType() != null) {
                        httpUriRequest.addHeader(HEADER_CONTENT_TYPE, request.getBodyContentType());
                    }
                    ((HttpPost) httpUriRequest).setEntity(new ByteArrayEntity(postBody));
                    break;
                }
                httpUriRequest = new HttpGet(request.getUrl());
                break;
            case Request.Method.GET:
                httpUriRequest = new HttpGet(request.getUrl());
                break;
            case Request.Method.POST:
                httpUriRequest = new HttpPost(request.getUrl());
                if (request.getBodyContentType() != null) {
                    httpUriRequest.addHeader(HEADER_CONTENT_TYPE, request.getBodyContentType());
                }
                // POST and PUT get a multipart entity only when the request is FileUploadable;
                // otherwise they go out with no entity.
                addMultipartBody((HttpEntityEnclosingRequestBase) httpUriRequest, request);
                break;
            case Request.Method.PUT:
                HttpPut putRequest = new HttpPut(request.getUrl());
                if (request.getBodyContentType() != null) {
                    putRequest.addHeader(HEADER_CONTENT_TYPE, request.getBodyContentType());
                }
                addMultipartBody(putRequest, request);
                httpUriRequest = putRequest;
                break;
            case Request.Method.DELETE:
                httpUriRequest = new HttpDelete(request.getUrl());
                break;
            case Request.Method.PATCH:
                // PATCH gets a Content-Type header but no entity is attached.
                HttpPatch patch = new HttpPatch(request.getUrl());
                if (request.getBodyContentType() != null) {
                    patch.addHeader(HEADER_CONTENT_TYPE, request.getBodyContentType());
                }
                httpUriRequest = patch;
                break;
            default:
                // Any other method code ends the request with this exception.
                throw new IllegalStateException("Unknown request method.");
        }
        return httpUriRequest;
    }

    private static void addMultipartBody(HttpEntityEnclosingRequestBase httprequest, Request<?> request) throws AuthFailureError {
        if (request instanceof FileUploadable) {
            MultipartEntity multipartEntity = new MultipartEntity();
            // Each file becomes a FileBody part named by its map key; a null map adds no file
            // parts.
            Map<String, File> files = ((FileUploadable) request).getFiles();
            if (files != null) {
                for (Map.Entry<String, File> entry : files.entrySet()) {
                    multipartEntity.addPart(entry.getKey(), new FileBody(entry.getValue()));
                }
            }
            // Requires the request to be a MultipartStringRequest as well; any other
            // FileUploadable makes this cast throw ClassCastException.
            Map<String, String> params = ((MultipartStringRequest) request).getParams();
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    try {
                        // Keys are URL-encoded with the platform default charset, e.g. "a b"
                        // becomes "a+b"; values go as UTF-8 text parts. A part that fails is
                        // logged and skipped, and the rest are still added.
                        multipartEntity.addPart(URLEncoder.encode(param.getKey()), new StringBody(param.getValue(), Charset.forName("UTF-8")));
                    } catch (Exception e) {
                        Logger.error(e);
                    }
                }
            }
            // The multipart entity supplies its own Content-Type, with the boundary.
            httprequest.removeHeaders(HEADER_CONTENT_TYPE);
            httprequest.setEntity(multipartEntity);
        }
    }
}
