package unnamed;

import android.support.v4.util.ArrayMap;

import java.util.Map;

/**
 * Reads body parameters and headers from the owning task on each call, so they reflect the task's
 * values when the request is sent.
 */
class ConfiguredRequest extends hm {
    final BaseStringTask task;

    ConfiguredRequest(BaseStringTask baseStringTask, int method, String url, fv listener, fu errorListener) {
        super(method, url, listener, errorListener);
        this.task = baseStringTask;
    }

    @Override
    public Map q() {
        return postParams();
    }

    public ArrayMap<String, String> postParams() {
        return this.task.getPostParams();
    }

    @Override
    public Map<String, String> l() {
        return this.task.generalHeader();
    }
}
