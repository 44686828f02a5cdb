package com.belvilor.android.guitar.components;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.StatsManager;

/**
 * Started by the flush alarm: commits the stored events, then stops.
 */
public class EventFlushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        StatsManager.getInstance().commit();
        // This stops only the start with this startId. A start that arrived meanwhile keeps the
        // service running.
        stopSelf(startId);
        // The service is not restarted if killed.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
