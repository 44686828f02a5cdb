/*
 * Uploads one stored feedback entry to the feedback send URL, with form fields from getPostParams
 * and a screenshot from getFileUploads. On success, the entry is deleted from the store, its
 * screenshot file is removed and the manager's callback is notified. Errors and auth failures do
 * nothing, so the entry stays stored for the next uploadFeedbacks call.
 */
package unnamed;

import android.os.Build;
import android.util.ArrayMap;

import com.android.volley.VolleyError;
import com.belvilor.android.framework.Application;
import com.belvilor.android.framework.store.dao.FeedbackDao;
import com.belvilor.android.framework.store.model.Feedback;

import java.io.File;
import java.util.Map;

class FeedbackUploadTask extends BaseUploadTask {

    private Feedback feedback;
    /**
     * Its callback field is read at completion time, so a callback set after the task starts still
     * applies.
     */
    final FeedbackManager manager;

    public FeedbackUploadTask(FeedbackManager manager, Feedback feedback) {
        this.manager = manager;
        this.feedback = feedback;
    }

    @Override
    protected String generalUrl() {
        return ApiUrls.getInstance().feedbackSendUrl;
    }

    @Override
    protected void onAuthFailure(int errCode) {
    }

    @Override
    protected void onError(int errCode, VolleyError errInfo) {
    }

    @Override
    protected void onSuccess(Object response) {
        finishUpload(((String) response));
    }

    /**
     * Deletes the store row, then the screenshot with the same id, then calls the callback. The
     * response content is not inspected.
     */
    protected void finishUpload(String response) {
        DaoManager.getDao(FeedbackDao.class).delete(feedback);
        deleteScreenshot(feedback.id);
        if (manager.callback != null) {
            manager.callback.feedBackCompletion();
        }
    }

    @Override
    protected ArrayMap<String, String> getPostParams() {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("info", feedback.info);
        // A missing page source is sent as "ppm".
        params.put("pageSource", StringUtils.isEmpty(feedback.pageSource) ? "ppm" : feedback.pageSource);
        // The type is sent only when positive, so 0 means untyped.
        if (feedback.feedbackType > 0) {
            params.put("type", String.valueOf(feedback.feedbackType));
        }
        if (!StringUtils.isEmpty(feedback.sessId)) {
            params.put("sessId", feedback.sessId);
        }
        if (!StringUtils.isEmpty(feedback.messageId)) {
            params.put("messageId", feedback.messageId);
        }
        if (!StringUtils.isEmpty(feedback.contact)) {
            params.put("contact", feedback.contact);
        }
        if (!StringUtils.isEmpty(feedback.preInfoIds)) {
            params.put("preInfoIds", feedback.preInfoIds);
        }
        // The video fields go together only when a video id exists; title and URL are sent as
        // stored.
        if (!StringUtils.isEmpty(feedback.videoWid)) {
            params.put("wid", feedback.videoWid);
            params.put("videoTitle", feedback.videoTitle);
            params.put("videoUrl", feedback.videoUrl);
        }
        params.put("platform", AppConfig.PLATFORM);
        params.put("appName", AppConfig.APP_NAME);
        params.put("version", Application.getInstance().getVersionName());
        params.put("mobileInfo", Build.BRAND + "_" + Build.MODEL);
        params.put("sysInfo", Build.VERSION.RELEASE);
        params.put("net", NetworkUtils.getNetworkType());
        params.put("sid", SessionUtils.getSid());
        return params;
    }

    @Override
    public Map<String, File> getFileUploads() {
        Map<String, File> map = new ArrayMap<String, File>(1);
        // A screenshot is attached only above API level 8 and for a non-negative id. The path is
        // the storage path plus feedback_<id>.jpg, so id 42 gives feedback_42.jpg.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            if (feedback.id >= 0) {
                File file = new File(StorageUtils.getStoragePath() + "feedback_" + feedback.id + ".jpg");
                if(file.exists()) {
                    map.put("screen", file);
                }
            }
        }
        return map;
    }

    /**
     * Uses the same path rule as getFileUploads, so both refer to one file. A missing file is
     * skipped.
     */
    private void deleteScreenshot(long id) {
        File file = new File(StorageUtils.getStoragePath() + "feedback_" + id + ".jpg");
        if(file.exists()) {
            file.delete();
        }
    }
}
