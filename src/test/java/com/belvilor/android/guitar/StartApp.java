/*
 * Launches LaunchActivity once and waits until the start-up has sent its "pinit" and "rss" events
 * and stored a non-zero SP_P_C size. It then prints the server URL, the database name and profile,
 * six stored config values and the event types the server received.
 */
package com.belvilor.android.guitar;

import static com.belvilor.android.guitar.TestSupport.await;
import static com.belvilor.android.guitar.TestSupport.eventTypes;

import com.belvilor.android.guitar.ui.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppConstants;
import unnamed.Prefs;

/**
 * The README's start command: the host (Robolectric) creates the app, which starts against the
 * backend stand-in, and opens the launcher; then it prints what the start did.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        // All three must hold: both events have reached the server and the fetched service config
        // has been saved.
        await(() -> eventTypes().contains("pinit") && eventTypes().contains("rss") && Prefs.getInt(AppConstants.SP_P_C, 0) != 0);
        System.out.println("backend stand-in: " + TestApp.server.baseUrl());
        System.out.println("database: " + Prefs.getDbName() + " (profile " + Prefs.getProfile() + ")");
        // Each value prints as key=value from Prefs, with defaults of 0, false or "" when a key is
        // absent.
        System.out.println("config stored: " + AppConstants.SP_P_C + "=" + Prefs.getInt(AppConstants.SP_P_C, 0)
                + " " + AppConstants.SP_Z_V_C + "=" + Prefs.getInt(AppConstants.SP_Z_V_C, 0)
                + " " + AppConstants.SP_K_V_C + "=" + Prefs.getInt(AppConstants.SP_K_V_C, 0)
                + " " + AppConstants.SP_R_T_C + "=" + Prefs.getInt(AppConstants.SP_R_T_C, 0)
                + " " + AppConstants.SP_AD_SWITCH + "=" + Prefs.getBoolean(AppConstants.SP_AD_SWITCH, false)
                + " " + AppConstants.TAB_THIRD_NAME + "=" + Prefs.getString(AppConstants.TAB_THIRD_NAME, ""));
        System.out.println("events the stand-in received: " + eventTypes());
    }
}
