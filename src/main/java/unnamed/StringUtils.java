package unnamed;

import android.util.Base64;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * Joins the items with the separator; null items are left out.
     */
    public static String join(String[] items, String separator) {
        StringBuilder sb = new StringBuilder();
        if (items != null) {
            for (String item : items) {
                // Null items are skipped without a separator: {"a", null, "b"} joined with "|"
                // gives "a|b".
                if (item == null) {
                    continue;
                }
                // An empty first item adds nothing, so the next item gets no separator: {"", "b"}
                // gives "b".
                if (sb.length() > 0) {
                    sb.append(separator);
                }
                sb.append(item);
            }
        }
        return sb.toString();
    }

    /**
     * Decodes a Base64 value, as the storage callback is sent; an undecodable value gives null.
     */
    public static String decode(String str) {
        if (isEmpty(str)) {
            // Null or empty input is returned as it is.
            return str;
        }
        try {
            // The decoded bytes are read as UTF-8.
            return new String(Base64.decode(str, Base64.DEFAULT), "UTF-8");
        } catch (Exception e) {
            Logger.error(e);
            return null;
        }
    }
}
