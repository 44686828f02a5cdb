package com.belvilor.android.guitar;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belvilor.android.framework.session.Session;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.util.ReflectionHelpers;

import unnamed.SessionUtils;

/**
 * Waits for the app's background work (Volley, downloads) while the paused main looper runs
 * what it posts.
 */
public class TestSupport {

    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out");
    }

    /** A new Session, as in a new process: no user held in memory. */
    public static Session newSession() {
        Session session = ReflectionHelpers.callConstructor(Session.class);
        Class<?> holder = ReflectionHelpers.loadClass(Session.class.getClassLoader(), Session.class.getName() + "$SessionHolder");
        ReflectionHelpers.setStaticField(holder, "instance", session);
        return session;
    }

    /** The event types the stand-in received from this test's device. */
    public static List<String> eventTypes() {
        List<String> types = new ArrayList<String>();
        for (Map<String, String> event : TestApp.server.events()) {
            if (SessionUtils.getSid().equals(event.get("sid"))) {
                types.add(event.get("t"));
            }
        }
        return types;
    }

    /** Whether the stand-in got a request of this device to the path. */
    public static boolean requested(String path) {
        for (String request : TestApp.server.requests()) {
            if (request.startsWith(path) && request.contains(SessionUtils.getSid())) {
                return true;
            }
        }
        return false;
    }
}
