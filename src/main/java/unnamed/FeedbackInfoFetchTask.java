/*
 * Polling request that fetches the feedback message count and, at most once per day, preset data.
 * onPreExecute builds the query params, and generalUrl reads them, so params is null until
 * onPreExecute has run. Responses that carry presets are cached in preferences, and the parsed
 * result is passed to the listener.
 */
package unnamed;

import android.os.Build;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackInfoFetchTask extends BaseStringTask implements PollingTask {

    private FeedbackInfoListener listener;

    private ApiParams params;

    /**
     * Date of this request. It is saved as the last sync date only when presets come back.
     */
    private String syncDate;

    public void setListener(FeedbackInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public void execute() {
        start();
    }

    @Override
    protected String generalUrl() {
        return ApiUrls.getInstance().appendQueryParams(params.getParams(), ApiUrls.getInstance().newCountUrl);
    }

    /**
     * Auth failures and errors are ignored, so the listener hears nothing about them.
     */
    @Override
    protected void onAuthFailure(int errCode) {
    }

    @Override
    protected void onError(int errCode, VolleyError errInfo) {
    }

    @Override
    protected void onSuccess(Object response) {
        handleResponse((String) response);
    }

    protected void handleResponse(String responseInfo) {
        if (!StringUtils.isEmpty(responseInfo)) {
            // Either preset key marks the response as carrying presets. Storing today's date then
            // stops fetchPreset from being sent again that day.
            if (responseInfo.contains("appPreset") || responseInfo.contains("videoPreset")) {
                Prefs.putString("flag_fetch_feedback_info", responseInfo);
                Prefs.putString("fb_info_synch_time", syncDate);
            }
            try {
                JSONObject json = new JSONObject(responseInfo);
                // A missing count reads as 0 and is not reported. The raw info goes to the
                // listener whenever the body parses as JSON.
                int count = json.optInt("count");
                if (count > 0 && listener != null) {
                    listener.onCountReceived(count);
                }
                if (listener != null) {
                    listener.onInfoReceived(responseInfo);
                }
            } catch (JSONException e) {
                Logger.error(e);
            }
        }
    }

    @Override
    protected void onPreExecute() {
        params = new ApiParams();
        params.addParam("net", NetworkUtils.getNetworkType());
        params.addParam("sysInfo", Build.VERSION.RELEASE);
        params.addParam("mobileInfo", Build.BRAND + "_" + Build.MODEL);
        syncDate = DateUtils.getCurrentDate();
        String lastSyncDate = Prefs.getString("fb_info_synch_time", null);
        // fetchPreset=1 is sent on the first run or whenever the stored date differs from today's.
        if (StringUtils.isEmpty(lastSyncDate) || !lastSyncDate.equals(syncDate)) {
            params.addParam("fetchPreset", "1");
        }
    }
}
