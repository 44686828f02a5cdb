/*
 * Reads and writes typed settings in one private SharedPreferences file named by PREFS_NAME, which
 * each call fetches through the application. Writes use apply, so they are queued to disk without
 * blocking the caller. Settings of one user get that user's id as a key prefix, which keeps users'
 * values apart in the same file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvilor.android.framework.Application;
import com.belvilor.android.framework.store.model.UserInfo;

/**
 * The app's settings, kept in its SharedPreferences.
 */
public class Prefs {

    public static final String PREFS_NAME = "guitar_prefs";
    public static final String KEY_PROFILE = "profile";
    public static final String KEY_DB_NAME = "db_name";
    /** Per-user list of playlist ids that the zero-traffic list leaves out. */
    public static final String KEY_EXCLUDED_QDIDS = "excluded_qdids";

    private static SharedPreferences prefs() {
        return Application.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply changes the in-memory values at once, so a read right after this sees the new
        // value before it reaches disk.
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    /**
     * Unlike the other setters this one is named put; it stores an int.
     */
    public static void put(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static String getProfile() {
        return getString(KEY_PROFILE, AppConstants.GENERAL_AND);
    }

    public static void setProfile(String profile) {
        putString(KEY_PROFILE, profile);
    }

    public static String getDbName() {
        // An empty string means that no database name is stored yet.
        return getString(KEY_DB_NAME, "");
    }

    public static void setDbName(String dbName) {
        putString(KEY_DB_NAME, dbName);
    }

    /**
     * A setting of one user: the key is prefixed with the user's uid, or sid for a sid user.
     */
    public static String getString(UserInfo userInfo, String key, String defValue) {
        return getString(userKey(userInfo, key), defValue);
    }

    public static void putString(UserInfo userInfo, String key, String value) {
        putString(userKey(userInfo, key), value);
    }

    private static String userKey(UserInfo userInfo, String key) {
        // Without a user the plain key is used, the same key as the settings that are not per
        // user.
        if (userInfo == null) {
            return key;
        }
        // For example uid "42" and key "excluded_qdids" give "42_excluded_qdids"; a sid user's key
        // starts with its sid instead.
        return (userInfo.isSidUser() ? userInfo.sid : userInfo.uid) + "_" + key;
    }
}
