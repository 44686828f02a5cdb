/*
 * Runs the app's startup steps. initApp sets up display metrics and empties five event tables. It
 * then schedules a repeating event flush every five minutes, runs StartupTask, starts loading the
 * service config, runs StartupTask again and sends a "pinit" stats event. The other static helpers
 * can be called separately: Prefs flag helpers, debug-only StrictMode setup, handler binding and
 * loading-resource setup.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.StrictMode;

import com.belvilor.android.framework.store.dao.LPlwEventDao;
import com.belvilor.android.framework.store.dao.LadEventDao;
import com.belvilor.android.framework.store.dao.LcwEventDao;
import com.belvilor.android.framework.store.dao.LdwEventDao;
import com.belvilor.android.framework.store.dao.LpwEventDao;
import com.belvilor.android.guitar.R;
import com.belvilor.android.guitar.components.EventFlushService;
import com.belvilor.android.guitar.content.ServiceConfigContent;
import com.belvilor.android.guitar.ui.MainTabActivity;
import com.belvilor.android.guitar.ui.PlayActivity;

/**
 * Startup helper functions
 */
public class AppStartup {

    public static void initApp(Context context) {
        DisplayUtils.init(context);

        // 清空数据库数据
        clearEventDaos();

        // 启动日志定时上报
        startEventFlushTimer(context);

        new StartupTask().run();

        // 获取服务端配置
        new ServiceConfigLoader().start(ServiceConfigContent.class);

        new StartupTask().run();

        logStartupPing();
    }


    public static void markAppInited() {
        // The write is skipped when the flag is already true, and the flag ends up true either
        // way.
        if (!Prefs.getBoolean("app_inited", false)) {
            Prefs.putBoolean("app_inited", true);
        }
    }

    public static boolean isAdSwitchEnabled() {
        // Defaults to true, so ads count as enabled until false has been stored under
        // SP_AD_SWITCH.
        return Prefs.getBoolean(AppConstants.SP_AD_SWITCH, true);
    }

    /**
     * 清除登录用户清空首页数据的标记
     */
    public static void clearUserZeroFlag() {
        // After this call the flag reads false, whether or not it was set before.
        if (Prefs.getBoolean(AppConstants.FLAG_NEED_CLEAR_USER_ZERO, false)) {
            Prefs.putBoolean(AppConstants.FLAG_NEED_CLEAR_USER_ZERO, false);
        }
    }

    public static void logStartupPing() {
        StatsManager.getInstance().addEvent("pinit");
        StatsManager.getInstance().commit();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void enableStrictMode() {
        // Nothing here runs unless AppConfig.DEBUG is true. If debugMode is also set, thread
        // violations flash the screen, and more than one live MainTabActivity or PlayActivity
        // instance is reported.
        if (AppConfig.DEBUG) {
            final StrictMode.ThreadPolicy.Builder threadPolicyBuilder = new StrictMode.ThreadPolicy.Builder()
                    .detectAll().penaltyLog();
            final StrictMode.VmPolicy.Builder vmPolicyBuilder = new StrictMode.VmPolicy.Builder().detectAll()
                    .penaltyLog();

            if (AppConfig.debugMode) {
                threadPolicyBuilder.penaltyFlashScreen();
                vmPolicyBuilder.setClassInstanceLimit(MainTabActivity.class, 1);
                vmPolicyBuilder.setClassInstanceLimit(PlayActivity.class, 1);
            }

            StrictMode.setThreadPolicy(threadPolicyBuilder.build());
            StrictMode.setVmPolicy(vmPolicyBuilder.build());
        }
    }

    /**
     * start the periodic database flush timer
     *
     * @param context the context
     */
    public static void startEventFlushTimer(Context context) {
        // first flush after 5 minutes, then every 5 minutes
        final long timeToFirstFlush = System.currentTimeMillis() + 300000L;
        // timeToFirstFlush is a point in wall-clock time (now plus 300000 ms), while interval is a
        // plain duration of 300000 ms, which is five minutes.
        final long interval = 300000L;

        AlarmScheduler.getInstance(context).scheduleRepeating(EventFlushService.class, timeToFirstFlush, interval);
    }

    public static void clearEventDaos() {
        // Deletes every row of all five event DAOs. Because initApp calls this first, events
        // stored in an earlier run and not yet flushed are dropped.
        DaoManager.getDao(LdwEventDao.class).deleteAll();
        DaoManager.getDao(LpwEventDao.class).deleteAll();
        DaoManager.getDao(LcwEventDao.class).deleteAll();
        DaoManager.getDao(LPlwEventDao.class).deleteAll();
        DaoManager.getDao(LadEventDao.class).deleteAll();
    }

    /**
     * attach the handler
     *
     * @param handler the handler
     */
    public static void initWithHandler(Handler handler) {
        UiHandler.init(handler);
        new HandlerBinder().bind(handler);
    }

    public static void initLoadingResources() {
        StorageUtils.init();
        ImageUtils.setLoadingImage(R.drawable.bg_video_loading);
    }
}
