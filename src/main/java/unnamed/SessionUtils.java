package unnamed;

import java.util.UUID;

public class SessionUtils {

    private static final String KEY_SID = "sid";

    /**
     * The device's session id: made once and kept in the prefs.
     */
    public static synchronized String getSid() {
        String sid = Prefs.getString(KEY_SID, "");
        if (StringUtils.isEmpty(sid)) {
            sid = UUID.randomUUID().toString().replace("-", "");
            Prefs.putString(KEY_SID, sid);
        }
        return sid;
    }
}
