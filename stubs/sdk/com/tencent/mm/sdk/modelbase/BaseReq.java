/*
 * Stand-in for the old WeChat SDK (a sign-in service that no registry serves): a request that
 * WeChat sends to the app.
 */
package com.tencent.mm.sdk.modelbase;

import java.io.Serializable;

public class BaseReq implements Serializable {

    private static final long serialVersionUID = 1L;

    private final int type;

    public BaseReq(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
