package com.belvilor.android.guitar;

import android.content.SharedPreferences;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Paths;

import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;
import unnamed.ApiUrls;
import unnamed.Prefs;
import unnamed.RequestManager;
import unnamed.StatsManager;

/**
 * The app as tests start it: the backend stand-in runs on a free local port, and the app's hosts
 * point at it before WaquApplication starts.
 */
public class TestApp extends WaquApplication {

    public static BackendServer server;

    static final String[] HOST_KEYS = {"app_common_host", "url_waqu_api", "url_feedback_api", "url_stat_api",
            "url_op_api", "url_static_api", "url_img_api", "url_picstat_api", "url_m_api", "url_app_update_api"};

    @Override
    public void onCreate() {
        try {
            if (server == null) {
                server = new BackendServer(Paths.get("stubs/server/data"));
                server.start();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        SharedPreferences.Editor editor = getSharedPreferences(Prefs.PREFS_NAME, MODE_PRIVATE).edit();
        for (String key : HOST_KEYS) {
            editor.putString(key, server.baseUrl());
        }
        editor.putString("url_local_dns", server.baseUrl() + "getlocaldns");
        editor.commit();
        // Each test is a new launch: the app's singletons start anew, as in a new process.
        ApiUrls.instance = null;
        ReflectionHelpers.setStaticField(StatsManager.class, "instance", null);
        ReflectionHelpers.setStaticField(RequestManager.class, "instance", null);
        TestSupport.newSession();
        super.onCreate();
    }
}
