package unnamed;

/**
 * The polling broadcast that AlarmReceiver answers.
 */
public class PollingConstants {

    /**
     * AlarmReceiver matches on this action, so changing it changes which broadcasts trigger
     * polling.
     */
    public static final String ACTION = "com.belvilor.android.guitar.action.POLLING";
}
