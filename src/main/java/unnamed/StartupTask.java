package unnamed;

/**
 * The start-up steps: marks the app inited, so the next launch is a returning user, fetches the
 * topic flags and starts the DNS check.
 */
public class StartupTask implements Runnable {

    @Override
    public void run() {
        // Marked first, so the app counts as inited even if a later step throws.
        AppStartup.markAppInited();
        new TopicManager().fetchTopicFlag();
        DnsChecker.startDnsCheck();
    }
}
