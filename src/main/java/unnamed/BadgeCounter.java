/*
 * Keeps an app icon badge count in preferences and pushes it to the launcher through
 * manufacturer-specific broadcasts or reflection. updateBadgeCount increments the stored count,
 * then picks one sender by Build.MANUFACTURER; a device matching none of the branches gets the
 * count stored but nothing sent. Both public methods are static synchronized, so their
 * read-increment-write of the shared preference value is never interleaved.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.belvilor.android.guitar.ui.LaunchActivity;

import java.lang.reflect.Field;

public class BadgeCounter {

    public static synchronized void resetBadgeCount(Context context) {
        // Stored as -1 because updateBadgeCount adds one before sending, so a reset delivers a
        // count of 0.
        Prefs.put("flag_push_number", -1);
        updateBadgeCount(context);
    }

    public static synchronized void updateBadgeCount(Context context) {
        try {
	        // A missing key reads as 0, so the first update sends 1.
	        int number = Prefs.getInt("flag_push_number", 0) + 1;
	        Prefs.put("flag_push_number", number);
	        String countText = String.valueOf(number);
	        if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
	            setMiuiBadge(context, countText);
	        } else if (Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
	            setSamsungBadge(context, countText);
	        } else if (Build.MANUFACTURER.equalsIgnoreCase("sony")) {
	            setSonyBadge(context, countText);
	        } else if (Build.MANUFACTURER.equalsIgnoreCase("htc")) {
	            setHtcBadge(context, countText);
	        } else if (Build.MANUFACTURER.equalsIgnoreCase("lg")) {
	            setLgBadge(context, countText);
	        }
        }catch(Exception e){
        	// Any exception from preferences or a sender is logged and swallowed here, so badge
        	// failures do not reach the caller.
        	Logger.error(e);
        }
    }

    /*MIUI的MiuiNotification*/
    private static void setMiuiBadge(Context context, String number) {
        // Tries setting the count reflectively on a platform notification class; any exception,
        // such as that class being absent, falls back to a broadcast addressed to the launch
        // activity component.
        try {
            Class miuiNotificationClass = Class.forName("android.app.MiuiNotification");
            Object miuiNotification = miuiNotificationClass.newInstance();
            Field field = miuiNotification.getClass().getDeclaredField("messageCount");
            field.setAccessible(true);
            field.set(miuiNotification, Integer.valueOf(number));
        } catch (Exception e) {
            Intent intent = new Intent("android.intent.action.APPLICATION_MESSAGE_UPDATE");
            intent.putExtra("android.intent.extra.update_application_component_name", context.getPackageName() + "/" + LaunchActivity.class.getName());
            // A count of "0" is sent as empty text rather than as the digit.
            intent.putExtra("android.intent.extra.update_application_message_text", "0".equals(number) ? "" : number);
            context.sendBroadcast(intent);
        }
    }

    /*三星*/

    private static void setSamsungBadge(Context context, String number) {
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        // The count string is parsed back into an Integer extra here, whereas setLgBadge puts the
        // same key as a String.
        intent.putExtra("badge_count", Integer.valueOf(number));
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", LaunchActivity.class.getName());
        context.sendBroadcast(intent);
    }

    /*索尼*/

    private static void setSonyBadge(Context context, String number) {
        Intent intent = new Intent();
        // The show flag is false only for "0", so after a reset this broadcast carries show=false
        // with message "0".
        intent.putExtra("com.sonyericsson.home.intent.extra.badge.SHOW_MESSAGE", !"0".equals(number));
        intent.setAction("com.sonyericsson.home.action.UPDATE_BADGE");
        intent.putExtra("com.sonyericsson.home.intent.extra.badge.ACTIVITY_NAME", LaunchActivity.class.getName());
        intent.putExtra("com.sonyericsson.home.intent.extra.badge.MESSAGE", number);
        intent.putExtra("com.sonyericsson.home.intent.extra.badge.PACKAGE_NAME", context.getPackageName());
        context.sendBroadcast(intent);
    }


    /*HTC*/
    private static void setHtcBadge(Context context, String number) {
        Intent intent = new Intent("com.htc.launcher.action.UPDATE_SHORTCUT");
        intent.putExtra("packagename", context.getPackageName());
        intent.putExtra("count", number);
        context.sendBroadcast(intent);
    }


    /*LG*/

    private static void setLgBadge(Context context, String number) {
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", LaunchActivity.class.getName());
        intent.putExtra("badge_count", number);
        context.sendBroadcast(intent);
    }
}
