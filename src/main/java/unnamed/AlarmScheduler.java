package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

/**
 * Schedules services with the AlarmManager.
 */
public class AlarmScheduler {

    private final Context context;

    private AlarmScheduler(Context context) {
        // This holds the application context, not a caller's activity.
        this.context = context.getApplicationContext();
    }

    public static AlarmScheduler getInstance(Context context) {
        // A new instance each call. It keeps no state beyond the context.
        return new AlarmScheduler(context);
    }

    /**
     * Starts the service at the wall-clock time first, then every interval; a new schedule for the
     * same service replaces the old one.
     */
    public void scheduleRepeating(Class<? extends Service> serviceClass, long first, long interval) {
        // Request code 0 and an equal Intent give the same PendingIntent for each service class.
        // That is what makes a new schedule replace the old one.
        PendingIntent operation = PendingIntent.getService(context, 0, new Intent(context, serviceClass),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC does not wake the device, and repeating alarms may be batched, so times are inexact.
        alarmManager.setRepeating(AlarmManager.RTC, first, interval, operation);
    }
}
