/*
 * Null-or-empty checks for collections and arrays, plus an MD5 hex helper that logs and returns
 * null when hashing fails.
 */
package unnamed;

import java.security.MessageDigest;
import java.util.Collection;

public class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * The MD5 digest of the UTF-8 text as 32 lowercase hex digits; null gives null.
     */
    public static String md5(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps negative bytes unsigned and %02x pads to two digits, so
                // 0x0a becomes "0a" and the 16 digest bytes give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            Logger.error(e);
            return null;
        }
    }
}
