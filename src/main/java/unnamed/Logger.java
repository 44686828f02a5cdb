package unnamed;

import android.util.Log;

/**
 * The app's log: messages and caught errors go to the Android log under one tag.
 */
public class Logger {

    public static final String TAG = "guitar";

    public static void log(String msg) {
        // valueOf lets a null message log as "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void error(Throwable e) {
        // Passing e keeps its stack trace in the log.
        Log.e(TAG, String.valueOf(e), e);
    }
}
