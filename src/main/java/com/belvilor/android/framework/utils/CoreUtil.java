/*
 * Loads the wq_core native library when the class is first initialized, which the two native
 * methods need before they can run.
 */
package com.belvilor.android.framework.utils;

public class CoreUtil {

	static {
		System.loadLibrary("wq_core");
	}

	
	public static native String ps(long time, String id, String did, String net, String plat);
	
	
	public static native String as(long time, String id, String plat, String cellId);
	
}
