package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorListener implements Response.ErrorListener {
    final BaseTask<?> task;

    ErrorListener(BaseTask<?> task) {
        this.task = task;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Uses the response's code. Falls back to 600 when no response came back.
        int statusCode = error.networkResponse != null ? error.networkResponse.statusCode : 600;
        this.task.onError(statusCode, error);
    }
}
