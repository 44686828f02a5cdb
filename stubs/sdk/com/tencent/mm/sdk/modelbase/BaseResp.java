/*
 * Stand-in for the old WeChat SDK (a sign-in service that no registry serves): WeChat's answer to
 * a request of the app.
 */
package com.tencent.mm.sdk.modelbase;

import java.io.Serializable;

public class BaseResp implements Serializable {

    private static final long serialVersionUID = 1L;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }

    public int errCode;
}
