/*
 * Holds the screen's pixel size and density in static fields that init fills; density stays 1
 * until then.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and density, read once at start-up.
 */
public class DisplayUtils {

    public static int screenWidth;
    public static int screenHeight;
    public static float density = 1f;

    public static void init(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;
    }

    public static int dip2px(Context context, float dip) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dip at density 1.5 gives 4.5 +
        // 0.5 = 5.0, so 5.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
