/*
 * Reads the status field of a successful string reply and routes the reply to the task's onSuccess
 * or onAuthFailure.
 */
package unnamed;

import com.android.volley.Response;

import com.google.gson.JsonElement;

import java.util.Map;

class JsonResponseListener implements Response.Listener<String> {
    final BaseTask<?> task;

    JsonResponseListener(BaseTask<?> task) {
        this.task = task;
    }

    @Override
    public void onResponse(String response) {
        int status = 0;
        // The substring test skips parsing for replies without the word; a reply with no status
        // field keeps status 0, e.g. {"data":1} goes to onSuccess while {"status":401} goes to
        // onAuthFailure(401).
        if (response != null && response.contains("status")) {
            Map resultMap = JsonUtils.fromJson(response, new StatusMapTypeToken(this).getType());
            if (!(resultMap == null || resultMap.get("status") == null)) {
                status = ((JsonElement) resultMap.get("status")).getAsInt();
            }
        }
        // Any status other than 0 or 200 is reported as an authentication failure
        if (status == 0 || status == 200) {
            this.task.onSuccess(response);
        } else {
            this.task.onAuthFailure(status);
        }
    }
}
