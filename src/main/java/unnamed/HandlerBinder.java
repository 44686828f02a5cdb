package unnamed;

import android.os.Handler;

/**
 * Binds a handler as the one that start-up work posts to: the UI handler's.
 */
public class HandlerBinder {

    public void bind(Handler handler) {
        // Inits only when a different handler is given; binding the same one again does nothing.
        if (UiHandler.getHandler() != handler) {
            UiHandler.init(handler);
        }
    }
}
