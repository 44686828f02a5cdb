/*
 * Base application that registers itself as a static singleton on creation, runs startup setup,
 * and owns one database master and session pair. getDaoSession opens the database lazily through
 * openDatabase and caches both objects. setDatabase and closeDatabase replace or drop them. All of
 * these methods are synchronized on the instance, so the pair is swapped under one lock. It also
 * clears the cache on low memory, tags broadcasts with the package name, and checks for running
 * services and foreground processes.
 */
package com.belvilor.android.framework;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import unnamed.AppConfig;
import unnamed.CacheManager;
import unnamed.AppStartup;
import unnamed.DaoMaster;
import unnamed.DatabaseListener;
import unnamed.DatabaseOpenHelper;
import unnamed.DaoSession;
import unnamed.ListUtils;
import unnamed.Logger;
import unnamed.Prefs;

public abstract class Application extends android.app.Application {

    /**
     * Null until onCreate runs.
     */
    private static Application instance;

    public DaoSession daoSession;
    public DaoMaster daoMaster;

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the init calls below, so they and anything they trigger can already
        // reach getInstance.
        instance = this;
        AppConfig.init();
        AppStartup.initLoadingResources();
        MobclickAgent.updateOnlineConfig(this);
    }

    /**
     * An existing master is reused and only a new session is created on it; the listener is used
     * only when the database has to be opened.
     */
    public synchronized DaoSession getDaoSession(DatabaseListener listener) {
        if (this.daoSession == null) {
            if (daoMaster == null) {
                daoMaster = openDatabase(listener);
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    private synchronized DaoMaster openDatabase(DatabaseListener listener){
        if (this.daoMaster == null) {
            Logger.log("-----> to open db name is : " + Prefs.getDbName());
            // The database name is read from Prefs on each open. The version code, or -1 if the
            // lookup fails, is the version for both the helper and the master.
            DatabaseOpenHelper helper =
                    new DatabaseOpenHelper(this, Prefs.getDbName(), getVersionCode());
            // Set before getWritableDatabase is called, so the listener is attached while the
            // database opens.
            helper.setListener(listener);
            daoMaster = new DaoMaster(helper.getWritableDatabase(), getVersionCode());
        }
        return daoMaster;
    }

    public synchronized void setDatabase(DaoMaster master, DaoSession session, DatabaseListener listener) {
        closeDatabase();
        // With either argument null, both are discarded and a fresh pair is opened under the
        // current Prefs database name.
        if (master == null || session == null) {
            getDaoSession(listener);
        } else {
            // Adopted as given; nothing checks that the session belongs to the master.
            daoMaster = master;
            daoSession = session;
        }
    }

    public synchronized void closeDatabase(){
        if (this.daoSession != null) {
            Logger.log("-----> to close db path is ; " + daoSession.getDatabase().toString());
            daoSession.clear();
            if (daoSession.getDatabase().inTransaction()) {
                daoSession.getDatabase().endTransaction();
            }
            daoSession.getDatabase().close();
            daoSession = null;
        }
        // Cleared even when no session existed, so the next getDaoSession reopens the database.
        daoMaster = null;
    }

    @Override
    public void onLowMemory() {
        if (CacheManager.getInstance().hasCache()) {
            CacheManager.getInstance().clear();
        }
        super.onLowMemory();
    }

    @Override
    public void sendBroadcast(Intent intent) {
        // The package extra is added to the caller's own intent object before sending.
        intent.putExtra("package", getInstance().getPackageName());
        super.sendBroadcast(intent);
    }

    public int getVersionCode(){
        // Stays -1 when the package lookup fails.
        int versionCode = -1;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return versionCode;
    }

    public String getVersionName(){
        String name = "";
        try {
            name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return name;
    }


    /**
     * 後台是否sevice在運行
     */
    public static boolean isServiceRunning(Context mContext, String serviceName) {
        boolean isWork = false;
        ActivityManager myAM = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 400 running services are checked, each by exact full class name.
        List<ActivityManager.RunningServiceInfo> myList = myAM.getRunningServices(400);
        if (!ListUtils.isEmpty(myList)) {
            for (int i = 0; i < myList.size(); i++) {
                String mName = myList.get(i).service.getClassName();
                if (mName.equals(serviceName)) {
                    isWork = true;
                    break;
                }
            }
        }
        return isWork;
    }

    /**
     * 後台是否有process在前台運行
     */
    public static boolean isProcessRunning(Context context, String packageName) {
        ActivityManager manager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procList = manager.getRunningAppProcesses();
        if (!ListUtils.isEmpty(procList)) {
            for (ActivityManager.RunningAppProcessInfo processInfo : procList) {
                // Both an exact process-name match and foreground importance are required; an
                // empty list gives false.
                if (processInfo.processName.equals(packageName) && processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }
        return false;
    }
}
