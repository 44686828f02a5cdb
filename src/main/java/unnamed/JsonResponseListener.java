package unnamed;

import java.util.HashMap;

class JsonResponseListener implements fv<String> {
    final BaseStringTask task;

    JsonResponseListener(BaseStringTask baseStringTask) {
        this.task = baseStringTask;
    }

    @Override
    public void a(String response) {
        // Status stays 0 when the body is null, has no "status" text or has no status field. Such
        // responses count as success.
        int status = 0;
        if (response != null && response.contains("status")) {
            HashMap resultMap = (HashMap) JsonUtils.fromJson(response, new StatusMapTypeToken(this).getType());
            if (!(resultMap == null || resultMap.get("status") == null)) {
                status = ((Integer) resultMap.get("status")).intValue();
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
