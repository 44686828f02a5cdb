package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Today as yyyy-MM-dd, the stamp that daily data is compared by.
     */
    public static String getCurrentDate() {
        // Locale.US keeps the digits ASCII. The day follows the device's time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
