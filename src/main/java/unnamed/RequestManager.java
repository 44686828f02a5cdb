/*
 * Process-wide holder of two Volley queues: the default queue for ordinary requests, created in
 * the constructor, and a second queue on HttpClientStack, created on first use, for
 * MultipartStringRequest uploads. It also offers blocking GET and POST calls that attach the
 * session token as a header and return the body string or null.
 */
package unnamed;

import android.util.ArrayMap;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.Volley;
import com.belvilor.android.framework.Application;
import com.belvilor.android.framework.session.Session;

import java.util.concurrent.ExecutionException;

public class RequestManager {
    private static RequestManager instance;
    private RequestQueue queue;
    private RequestQueue stackQueue;

    private RequestManager() {
        this.queue = Volley.newRequestQueue(Application.getInstance());
    }

    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    private RequestQueue getQueue() {
        if (this.queue == null) {
            synchronized (RequestManager.class) {
                if (this.queue == null) {
                    this.queue = Volley.newRequestQueue(Application.getInstance());
                }
            }
        }
        return this.queue;
    }

    private RequestQueue getStackQueue() {
        if (this.stackQueue == null) {
            this.stackQueue = Volley.newRequestQueue(Application.getInstance(), new HttpClientStack());
        }
        return this.stackQueue;
    }

    public <T> void addRequest(Request<T> request) {
        getQueue().add(request);
    }

    /**
     * BaseStringTask passes the URL as the tag, which cancelAll(url) later matches.
     */
    public <T> void addRequestWithTag(Request<T> request, String tag) {
        request.setTag(tag);
        addRequest(request);
    }

    /**
     * Only the default queue is searched; requests on the upload queue keep running.
     */
    public void cancelAll(Object tag) {
        if (this.queue != null) {
            this.queue.cancelAll(tag);
        }
    }

    public void addStringRequest(MultipartStringRequest request) {
        getStackQueue().add(request);
    }

    public void addStringRequestWithTag(MultipartStringRequest request, String tag) {
        request.setTag(tag);
        addStringRequest(request);
    }

    /**
     * Same effect as cancelAll.
     */
    public void cancelRequests(Object tag) {
        if (this.queue != null) {
            this.queue.cancelAll(tag);
        }
    }

    public String getStringSync(String url) {
        // The future serves as both listener and error listener, and get blocks until one fires;
        // called on the thread Volley delivers to, the main thread by default, it blocks
        // indefinitely.
        RequestFuture<String> future = RequestFuture.newFuture();
        addRequest(new TokenGetRequest(this, url, future, future));
        try {
            return future.get();
        } catch (InterruptedException e) {
            // An interrupt or a request error, which arrives wrapped in ExecutionException, is
            // logged and yields null.
            Logger.error(e);
            return null;
        } catch (ExecutionException e) {
            Logger.error(e);
            return null;
        }
    }

    public String postStringSync(String url, ArrayMap<String, String> params) {
        RequestFuture<String> future = RequestFuture.newFuture();
        // The params go out as the POST's form body.
        addRequest(new TokenPostRequest(this, Request.Method.POST, url, future, future, params));
        try {
            return future.get();
        } catch (InterruptedException e) {
            Logger.error(e);
            return null;
        } catch (ExecutionException e) {
            Logger.error(e);
            return null;
        }
    }

    String getToken() {
        try {
            return Session.getInstance().getUserInfo().token;
        } catch (UserInfoException e) {
            // The token requests then send no token header.
            Logger.error(e);
            return null;
        }
    }
}
