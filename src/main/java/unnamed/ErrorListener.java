package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorListener implements Response.ErrorListener {
    final BaseTask<?> task;

    ErrorListener(BaseTask<?> baseStringTask) {
        this.task = baseStringTask;
    }

    @Override
    public void onErrorResponse(VolleyError failInfo) {
        // Uses the response's code. Falls back to 600 when no response came back.
        int statusCode = failInfo.networkResponse != null ? failInfo.networkResponse.statusCode : 600;
        this.task.onError(statusCode, failInfo);
    }
}
