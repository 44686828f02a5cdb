package unnamed;

/**
 * A job that AlarmReceiver runs on each polling alarm; AppConfig.pollingTaskClass names the class.
 */
public interface PollingTask {
    /**
     * Called once for each polling alarm that AlarmReceiver handles.
     */
    void execute();
}
