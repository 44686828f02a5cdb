package unnamed;

import com.belvilor.android.framework.Application;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * The WeChat API object of this app, created once with the app id from the settings.
 */
public class WxApiFactory {

    public static final String KEY_WX_APP_ID = "wx_app_id";

    private static IWXAPI api;

    public static synchronized IWXAPI getApi() {
        if (api == null) {
            // Created on the first call with the stored app id. A later change of that id does not
            // reach this object.
            api = WXAPIFactory.createWXAPI(Application.getInstance(), Prefs.getString(KEY_WX_APP_ID, ""));
        }
        return api;
    }
}
