/*
 * Singleton, reached through its holder, that uploads every feedback entry in the local store, one
 * upload task per entry. It shares a single completion callback with those tasks.
 */
package unnamed;

import com.belvilor.android.framework.store.dao.FeedbackDao;
import com.belvilor.android.framework.store.model.Feedback;

import java.util.List;

public class FeedbackManager {
    /**
     * Read directly by each upload task on success; null means no notification.
     */
    FeedbackCallback callback;//意见传送回调

    public static FeedbackManager getInstance() {
        return FeedbackManagerHolder.instance;
    }

    FeedbackManager() {
    }

    public void setCallback(FeedbackCallback callback) {
        this.callback = callback;
    }

    /**
     * 上传意见
     */
    public void uploadFeedbacks() {
        FeedbackDao dao = DaoManager.getDao(FeedbackDao.class);
        List<Feedback> feedbacks = dao.loadAll();
        for (Feedback feedback : feedbacks) {
            // Calling this again while uploads are pending starts another task for each entry
            // still stored.
            new FeedbackUploadTask(this, feedback).start(1);
        }
    }
}
