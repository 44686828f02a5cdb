/*
 * Stand-in for the old WeChat SDK (a sign-in service that no registry serves): the API object.
 * WeChat starts the app's callback screen with its answer (or request) in the intent, under
 * EXTRA_RESP (or EXTRA_REQ); handleIntent hands it to the handler.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class IWXAPI {

    public static final String EXTRA_RESP = "_wxapi_resp";
    public static final String EXTRA_REQ = "_wxapi_req";

    /**
     * Whether the intent held an answer or a request for the handler.
     */
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || handler == null) {
            return false;
        }
        Object resp = intent.getSerializableExtra(EXTRA_RESP);
        if (resp instanceof BaseResp) {
            handler.onResp((BaseResp) resp);
            return true;
        }
        Object req = intent.getSerializableExtra(EXTRA_REQ);
        if (req instanceof BaseReq) {
            handler.onReq((BaseReq) req);
            return true;
        }
        return false;
    }
}
