package unnamed;

import com.belvilor.android.framework.store.model.UserInfo;

/**
 * The user that the device is before anyone logs in.
 */
public class UserUtil {

    /**
     * The device's sid user, with the stored profile.
     */
    public static UserInfo getSidUser() {
        UserInfo userInfo = new UserInfo();
        // Marked as a sid user, so user keys and folders use the sid.
        userInfo.source = UserInfo.USER_TYPE_SID;
        userInfo.sid = SessionUtils.getSid();
        // Uses the stored profile, or GENERAL_AND when none is stored.
        userInfo.profile = Prefs.getProfile();
        return userInfo;
    }
}
