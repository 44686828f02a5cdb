package unnamed;

public abstract class BaseStringTask extends BaseTask<String> {
    public void start() {
        start(0);
    }

    /**
     * start() passes 0, which is GET in HttpClientStack.createRequest.
     */
    public void start(int method) {
        onPreExecute();
        hm stringRequest = new ConfiguredRequest(this, method, generalUrl(), new JsonResponseListener(this), new ErrorListener(this));
        stringRequest.b(getTimeOutMs());
        stringRequest.a(needRetry());
        stringRequest.a(setPriority());
        stringRequest.b(setShouldCache());
        // The request is tagged with its own URL, so cancelling by that URL removes it.
        RequestDispatcher.getInstance().addRequest(stringRequest, stringRequest.g());
    }
}
