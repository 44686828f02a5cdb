/*
 * Logger singleton created lazily by a(). Its static level methods pass the fixed codes 1, 2, 4, 8
 * and 16 to the instance method a(int, String, String, Throwable). Each entry goes to e.a.b
 * unconditionally, and to b_3 when d.a.a(c.b, level) returns true. A new instance writes a
 * package-name and SDK-version header before its first entry. Every instance's b_3 wraps the
 * single c_3 built at class load.
 */
package com.tencent.open.a;

import android.os.Environment;
import android.text.TextUtils;

import com.tencent.open.utils.Global;

import java.io.File;

public class f {
    public static volatile f a_3;
    protected static final b c_3;
    private static boolean d_3;
    protected a b_3;

    static {
        a_3 = null;
        d_3 = false;
        int intConfig = c.m;
        long longConfig = c.n;
        // The location from c() is computed once at class load, so all later instances share it.
        File logFile = f.c();
        c_3 = new b(logFile, intConfig, c.g,
                c.h, c.c,
                c.i, 10, c.e, longConfig);
    }

    protected void a(int level, String tag, String msg, Throwable throwable) {
        // The package name and SDK version are written once, before the first entry
        if(f.d_3) {
            String sdkInfo = Global.getPackageName();
            if(!TextUtils.isEmpty(sdkInfo)) {
                sdkInfo = sdkInfo + " SDK_VERSION:" + "2.9.3";
                if(this.b_3 == null) {
                    return;
                }

                e.a
                        .b(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", sdkInfo, null);
                this.b_3
                        .b(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", sdkInfo, null);
                f.d_3 = false;
            }
        }

        e.a
                .b(level, Thread.currentThread(), System.currentTimeMillis(), tag, msg, throwable);
        if(d.a.a(c.b, level)
                && this.b_3 != null) {
            this.b_3.b(level, Thread.currentThread(), System.currentTimeMillis(), tag, msg, throwable);
        }
    }

    private f() {
        super();
        this.b_3 = new a(f.c_3);
    }

    public static final void a(String tag, String msg) {
        f.a().a(1, tag, msg, null);
    }

    public static final void b(String tag, String msg) {
        f.a().a(2, tag, msg, null);
    }

    public static final void a(String tag, String msg, Throwable throwable) {
        f.a().a(2, tag, msg, throwable);
    }

    public static final void c(String tag, String msg) {
        f.a().a(4, tag, msg, null);
    }

    public static final void d(String tag, String msg) {
        f.a().a(8, tag, msg, null);
    }

    public static final void e(String tag, String msg) {
        f.a().a(16, tag, msg, null);
    }

    public static final void b(String tag, String msg, Throwable throwable) {
        f.a().a(16, tag, msg, throwable);
    }

    /**
     * b_3 is nulled after its a() and b() calls, so later entries on this instance skip b_3.
     */
    protected void d() {
        if(this.b_3 != null) {
            this.b_3.a();
            this.b_3.b();
            this.b_3 = null;
        }
    }

    protected static File c() {
        boolean useExternal;
        String dirName = c.d;
        d.c status = d.b.b();
        // External storage is used only when d.b.b() returns a status whose c() exceeds c.f.
        // Otherwise Global.getFilesDir() is used. Both locations use the name c.d.
        if(status != null && status.c() > c.f) {
            useExternal = true;
        }
        else {
            useExternal = false;
        }

        File logFile = useExternal ? new File(Environment.getExternalStorageDirectory(), dirName) : new File(Global
                .getFilesDir(), dirName);
        return logFile;
    }

    public static void b() {
        synchronized (f.class) {
            // f.a() creates an instance first if none exists, so this call always ends with a_3
            // null.
            f.a().d();
            if(f.a_3 != null) {
                f.a_3 = null;
            }
        }
    }

    /**
     * Double-checked creation. a_3 is volatile, so the unlocked first read sees only a fully
     * built logger.
     */
    public static f a() {
        if(f.a_3 == null) {
            synchronized (f.class) {
                if(f.a_3 == null) {
                    f.a_3 = new f();
                    f.d_3 = true;
                }
            }
        }

        return f.a_3;
    }
}
