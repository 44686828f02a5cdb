/*
 * Fills a caller's map with the same common request keys that ApiParams adds as pairs, plus a uid.
 * uid is an empty string for a sid user and the user's uid otherwise. If getUserInfo throws
 * UserInfoException, the stack trace is printed, uid is left out and the other keys are still put.
 * Map.put replaces any value the caller already stored under these keys.
 */
package unnamed;

import com.belvilor.android.framework.Application;
import com.belvilor.android.framework.session.Session;
import com.belvilor.android.framework.store.model.UserInfo;

import java.util.Map;

/**
 * 通用参数
 */
public class CommonParams {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;

    public static final String KEY_PLATFORM = "platform";
    public static final String KEY_APP_NAME = "appName";
    public static final String KEY_PROFILE = "profile";
    public static final String KEY_SID = "sid";
    public static final String KEY_UID = "uid";
    public static final String KEY_PARTNER = "partner";
    public static final String KEY_APP_VERSION = "appVersion";
    public static final String KEY_LIST = "list";
    public static final String KEY_PID = "pid";

    /**
     * 添加共用参数
     */
    public static void putCommonParams(Map<String, String> reqParams) {
        reqParams.put(CommonParams.KEY_PLATFORM, AppConfig.PLATFORM);
        reqParams.put(CommonParams.KEY_APP_NAME, AppConfig.APP_NAME);
        reqParams.put(CommonParams.KEY_PROFILE, Prefs.getProfile());
        reqParams.put(CommonParams.KEY_SID, SessionUtils.getSid());
        try {
            UserInfo userInfo = Session.getInstance().getUserInfo();
            // For a sid user the uid key is still added with an empty value, so the map holds
            // uid="" rather than no uid entry.
            reqParams.put(CommonParams.KEY_UID, userInfo.isSidUser() ? "" : userInfo.uid);
        } catch (UserInfoException e) {
            e.printStackTrace();
        }
        reqParams.put(CommonParams.KEY_PARTNER, AppConfig.PARTNER);
        reqParams.put(CommonParams.KEY_APP_VERSION, Application.getInstance().getVersionName());
    }
}
