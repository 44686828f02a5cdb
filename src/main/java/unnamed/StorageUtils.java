package unnamed;

import com.belvilor.android.framework.Application;
import com.belvilor.android.framework.session.Session;
import com.belvilor.android.framework.store.model.UserInfo;

import java.io.File;

/**
 * The app's files live below one root folder; each user's videos in that user's folder below it.
 */
public class StorageUtils {

    public static final String VIDEO_SUFFIX = ".mp4";

    public static void init() {
        String root = Session.getInstance().getRootPath();
        // With no saved root, "guitar" under the app's files folder is used and saved, so later
        // calls keep it.
        if (StringUtils.isEmpty(root)) {
            root = new File(Application.getInstance().getFilesDir(), "guitar").getAbsolutePath();
            Session.getInstance().saveRootPath(root);
        }
        // mkdirs runs on every init, whether the root is new or was already saved.
        new File(root).mkdirs();
    }

    /**
     * The root folder, ending with a separator.
     */
    public static String getStoragePath() {
        if (StringUtils.isEmpty(Session.getInstance().getRootPath())) {
            // Sets up the root here when this is called before init.
            init();
        }
        return Session.getInstance().getRootPath() + File.separator;
    }

    private static File getVideoFile(UserInfo userInfo, String wid) {
        // With no user, the file goes directly in the root folder.
        String dir = userInfo == null ? getStoragePath() : Session.getInstance().getUserPath(userInfo, getStoragePath());
        // wid "abc" gives abc.mp4.
        return new File(dir, wid + VIDEO_SUFFIX);
    }

    /**
     * The file a download of this video writes: in the current user's folder, or the root when
     * there is no user.
     */
    public static File getVideoFile(String wid) {
        UserInfo userInfo = null;
        try {
            userInfo = Session.getInstance().getUserInfo();
        } catch (UserInfoException e) {
            // No current user is not an error here; the root folder is used instead.
            Logger.log("no user, video file in the root folder");
        }
        return getVideoFile(userInfo, wid);
    }

    /**
     * Whether the downloaded file of this video is there and not empty.
     */
    public static boolean isVideoFileValid(String wid) {
        File file = getVideoFile(wid);
        // A missing or zero-length file counts as not downloaded.
        return file.isFile() && file.length() > 0;
    }

    /**
     * Whether this video was downloaded into the given user's folder.
     */
    public static boolean isVideoOfUser(UserInfo userInfo, String wid) {
        File file = getVideoFile(userInfo, wid);
        return file.isFile() && file.length() > 0;
    }

    /**
     * Makes sure the folder that the video's download will be written to exists.
     */
    public static void prefetchVideo(String wid) {
        // Only the folder is created; no file is written.
        getVideoFile(wid).getParentFile().mkdirs();
    }
}
