package unnamed;

import android.os.Handler;

/**
 * Keeps the handler of the UI thread for code that posts to it.
 */
public class UiHandler {

    private static Handler handler;

    /**
     * Replaces any earlier handler. Until init is called, getHandler returns null.
     */
    public static void init(Handler uiHandler) {
        handler = uiHandler;
    }

    public static Handler getHandler() {
        return handler;
    }
}
