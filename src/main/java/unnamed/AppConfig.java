package unnamed;

import android.content.pm.ApplicationInfo;

import com.belvilor.android.framework.Application;

/**
 * The app's static configuration.
 */
public class AppConfig {

    public static final String PLATFORM = "android";
    public static final String APP_NAME = "guitar";
    public static final String PARTNER = AppConstants.PARTNER_ID_1;

    /** The profile a new user starts with; empty means the general one. */
    public static String profile = "";

    /** The PollingTask that AlarmReceiver runs. */
    public static String pollingTaskClass = "unnamed.FeedbackInfoFetchTask";

    /**
     * These keep their release defaults until init() runs.
     */
    public static boolean DEBUG = false;
    public static boolean isRelease = true;
    public static boolean debugMode = false;
    public static boolean useCustomApiHost = false;

    /**
     * Reads the build flavour from the running app: a debuggable build is a debug one.
     */
    public static void init() {
        // Needs the Application instance, so call it only once that exists.
        DEBUG = (Application.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // Kept opposite to DEBUG.
        isRelease = !DEBUG;
        // Kept equal to DEBUG.
        debugMode = DEBUG;
    }

    /**
     * Base of the play-URL requests: the video's wid is appended to it.
     */
    public static String getPlayUrlHost() {
        // The wid is appended straight after the trailing "/".
        return ApiUrls.getInstance().getApiHost() + "v4/video/playurl/";
    }

    /**
     * The key play-URL requests are signed with; it comes from the settings and is empty unless set.
     */
    public static String getSecret() {
        // Read on every call, so a changed setting applies to the next request.
        return Prefs.getString("play_url_secret", "");
    }
}
