package unnamed;

import android.support.v4.util.ArrayMap;

import com.belvilor.android.framework.Application;
import com.belvilor.android.framework.session.Session;

import java.util.concurrent.ExecutionException;

/**
 * One shared instance holds two queues: a default queue, and a stack queue built on
 * HttpClientStack for string requests.
 */
public class RequestManager {
    private static RequestManager instance;
    private fp queue;
    private fp stackQueue;

    private RequestManager() {
        // The default queue is built here, so getQueue normally returns it without locking.
        this.queue = hn.a(Application.getInstance());
    }

    public static synchronized RequestManager getInstance() {
        RequestManager requestManager;
        synchronized (RequestManager.class) {
            if (instance == null) {
                instance = new RequestManager();
            }
            requestManager = instance;
        }
        return requestManager;
    }

    private fp getQueue() {
        if (this.queue == null) {
            synchronized (RequestManager.class) {
                if (this.queue == null) {
                    this.queue = hn.a(Application.getInstance());
                }
            }
        }
        return this.queue;
    }

    private fp getStackQueue() {
        if (this.stackQueue == null) {
            this.stackQueue = hn.a(Application.getInstance(), new HttpClientStack());
        }
        return this.stackQueue;
    }

    public <T> void addRequest(fl<T> request) {
        getQueue().a(request);
    }

    public <T> void addRequestWithTag(fl<T> request, String tag) {
        request.a((Object) tag);
        addRequest(request);
    }

    /**
     * Only the default queue is cancelled. Requests added through addStringRequest sit in the
     * stack queue and keep running.
     */
    public void cancelAll(Object tag) {
        if (this.queue != null) {
            this.queue.a(tag);
        }
    }

    public void addStringRequest(xa request) {
        getStackQueue().a(request);
    }

    public void addStringRequestWithTag(xa request, String tag) {
        request.a((Object) tag);
        addStringRequest(request);
    }

    public void cancelRequests(Object tag) {
        if (this.queue != null) {
            this.queue.a(tag);
        }
    }

    /**
     * Blocks the calling thread until the response arrives. Returns null if the thread is
     * interrupted or the request fails.
     */
    public String getStringSync(String url) {
        hl future = hl.a();
        hm jsonRequest = new TokenGetRequest(this, url, future, future);
        addRequest(jsonRequest);
        try {
            return (String) future.get();
        } catch (InterruptedException e) {
            Logger.error(e);
            return null;
        } catch (ExecutionException e2) {
            Logger.error(e2);
            return null;
        }
    }

    public String postStringSync(String url, ArrayMap<String, String> params) {
        hl future = hl.a();
        // Method code 1 is POST, matching the switch in HttpClientStack.createRequest.
        fl jsonRequest = new TokenPostRequest(this, 1, url, future, future, params);
        addRequest(jsonRequest);
        try {
            return (String) future.get();
        } catch (InterruptedException e) {
            Logger.error(e);
            return null;
        } catch (ExecutionException e2) {
            Logger.error(e2);
            return null;
        }
    }

    /**
     * Returns null when user info cannot be loaded, so the token requests then send no token
     * header.
     */
    String getToken() {
        try {
            return Session.getInstance().getUserInfo().token;
        } catch (UserInfoException e) {
            Logger.error(e);
            return null;
        }
    }
}
