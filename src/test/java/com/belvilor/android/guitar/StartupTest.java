/*
 * Checks what the application's start does under Robolectric: the stored profile and database
 * name, the init flag, the repeating alarm for EventFlushService and the "pinit" event. It also
 * covers a restart that keeps a stored database name, the launcher's page events, cache clearing
 * on low memory and the flush service's commit-and-stop. The tests read the Application instance
 * that Robolectric created, and they wait on eventTypes() for events that reach the test server
 * asynchronously.
 */
package com.belvilor.android.guitar;

import static com.belvilor.android.guitar.TestSupport.await;
import static com.belvilor.android.guitar.TestSupport.eventTypes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.belvilor.android.framework.store.dao.EventDao;
import com.belvilor.android.guitar.components.EventFlushService;
import com.belvilor.android.guitar.ui.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import unnamed.CacheManager;
import unnamed.DaoManager;
import unnamed.Prefs;
import unnamed.SessionUtils;
import unnamed.StatsManager;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    private final WaquApplication app = (WaquApplication) RuntimeEnvironment.getApplication();

    @Test
    public void firstLaunchStoresProfileAndDbAndPings() {
        assertEquals("general_and", Prefs.getProfile());
        // The database name joins the sid with "general_adult", while the stored profile reads
        // "general_and".
        assertEquals(SessionUtils.getSid() + "_general_adult.db", Prefs.getDbName());
        assertTrue(Prefs.getBoolean("app_inited", false));

        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The repeating alarm fires every 300000 ms (five minutes), and its PendingIntent targets
        // EventFlushService.
        assertEquals(300000L, alarm.getIntervalMs());
        assertEquals(EventFlushService.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        await(() -> eventTypes().contains("pinit"));
    }

    @Test
    public void returningUserKeepsItsDbName() {
        Prefs.setProfile("general_child");
        Prefs.setDbName("uid_42_general_child.db");
        // The open database is closed before onCreate runs again, as a restart would; onCreate
        // must then keep the stored name and profile instead of deriving new ones.
        app.closeDatabase();
        app.onCreate();
        assertEquals("uid_42_general_child.db", Prefs.getDbName());
        assertEquals("general_child", Prefs.getProfile());
    }

    @Test
    public void launcherSendsItsPageEvents() {
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class).setup();
        // Pausing the launcher sends "rse"; "rss" was sent when it was set up.
        controller.pause();
        await(() -> eventTypes().contains("rse"));
        assertTrue(eventTypes().contains("rss"));
    }

    @Test
    public void lowMemoryEmptiesTheCache() {
        assertTrue(CacheManager.getInstance().hasCache());
        app.onLowMemory();
        assertFalse(CacheManager.getInstance().hasCache());
    }

    @Test
    public void flushServiceCommitsStoredEventsAndStops() {
        await(() -> eventTypes().contains("pinit"));
        StatsManager.getInstance().addEvent("flushme");
        // Starts the service with flags 0 and start id 1.
        ServiceController<EventFlushService> controller =
                Robolectric.buildService(EventFlushService.class).create().startCommand(0, 1);
        await(() -> eventTypes().contains("flushme"));
        // After the commit is answered, the local event table is empty.
        await(() -> DaoManager.getDao(EventDao.class).count() == 0);
        // The service stops itself once the flush is done.
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }
}
