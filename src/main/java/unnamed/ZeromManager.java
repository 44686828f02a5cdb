package unnamed;

import com.belvilor.android.framework.Application;

/**
 * Rules of the zero-traffic download: videos are loaded only on Wi-Fi.
 */
public class ZeromManager {

    private static final ZeromManager instance = new ZeromManager();

    public static ZeromManager getInstance() {
        return instance;
    }

    public boolean isLoadAllowed() {
        // Wi-Fi only; a connected mobile network does not allow loading.
        return NetworkUtils.isWifi(Application.getInstance());
    }
}
