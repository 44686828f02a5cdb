/*
 * Stand-in for the old WeChat SDK (a sign-in service that no registry serves): creates the API
 * object for an app id.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI();
    }
}
