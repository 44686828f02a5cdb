/*
 * Stand-in for the Umeng analytics SDK (an outside analytics service that no registry serves in
 * this form): only the call the app makes. It keeps no online config and sends nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void updateOnlineConfig(Context context) {
    }
}
