/*
 * Stand-in for the old WeChat SDK (a sign-in service that no registry serves): the sign-in answer.
 */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class SendAuth {

    public static class Resp extends BaseResp {

        private static final long serialVersionUID = 1L;

        public String code;
    }
}
