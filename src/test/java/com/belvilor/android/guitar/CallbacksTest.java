/*
 * Robolectric tests for the WeChat callback activity and the polling receiver. Each WeChat test
 * builds WXEntryActivity with a response or request extra, then checks the newest broadcast that
 * the application recorded and that the activity is finishing. The polling test sends one polling
 * broadcast naming another package and one naming none, and expects exactly one new-count request
 * carrying the device's sid.
 */
package com.belvilor.android.guitar;

import static com.belvilor.android.guitar.TestSupport.await;
import static com.belvilor.android.guitar.TestSupport.requested;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belvilor.android.framework.polling.AlarmReceiver;
import com.belvilor.android.guitar.ui.LaunchActivity;
import com.belvilor.android.guitar.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.io.Serializable;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PollingConstants;

@RunWith(RobolectricTestRunner.class)
public class CallbacksTest {

    private final WaquApplication app = (WaquApplication) RuntimeEnvironment.getApplication();

    /**
     * The activity is driven only through create, so anything the tests assert must have happened
     * while it was created.
     */
    private Activity wechat(String key, Serializable value) {
        Intent intent = new Intent(app, WXEntryActivity.class).putExtra(key, value);
        return Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
    }

    /**
     * Returns the newest broadcast the shadow application recorded; with none recorded the index
     * is -1 and the call throws.
     */
    private Intent lastBroadcast() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return sent.get(sent.size() - 1);
    }

    /**
     * Sets the error code on the given response and returns it, so a response can be built inline
     * in the call.
     */
    private static BaseResp resp(BaseResp resp, int errCode) {
        resp.errCode = errCode;
        return resp;
    }

    @Test
    public void wechatLoginSuccessBroadcastsTheCode() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "c-1";
        // A login response with ERR_OK should broadcast the code and the app's package name, then
        // finish.
        Activity activity = wechat(IWXAPI.EXTRA_RESP, resp(resp, BaseResp.ErrCode.ERR_OK));
        assertEquals("action_wx_login_success", lastBroadcast().getAction());
        assertEquals("c-1", lastBroadcast().getStringExtra("code"));
        assertEquals(app.getPackageName(), lastBroadcast().getStringExtra("package"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wechatCancelAndDenialBroadcastCancel() {
        assertTrue(wechat(IWXAPI.EXTRA_RESP, resp(new SendAuth.Resp(), BaseResp.ErrCode.ERR_USER_CANCEL)).isFinishing());
        assertEquals("action_wx_login_cancel", lastBroadcast().getAction());
        // Clearing the recorded broadcasts makes the next check see only what the denial sends.
        shadowOf(app).clearBroadcastIntents();
        wechat(IWXAPI.EXTRA_RESP, resp(new SendAuth.Resp(), BaseResp.ErrCode.ERR_AUTH_DENIED));
        assertEquals("action_wx_login_cancel", lastBroadcast().getAction());
    }

    @Test
    public void wechatShareSuccess() {
        // A plain BaseResp rather than SendAuth.Resp stands for a share result, not a login.
        assertTrue(wechat(IWXAPI.EXTRA_RESP, resp(new BaseResp(), BaseResp.ErrCode.ERR_OK)).isFinishing());
        assertEquals("action_share_success", lastBroadcast().getAction());
    }

    @Test
    public void wechatRequestOpensTheLauncher() {
        // A request instead of a response should open LaunchActivity and finish.
        Activity activity = wechat(IWXAPI.EXTRA_REQ, new BaseReq(3));
        assertEquals(LaunchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pollingBroadcastOfThisAppFetchesTheNewCount() {
        // Delivered straight to a new receiver with another app's package; the count check below
        // shows it sent no request.
        new AlarmReceiver().onReceive(app, new Intent(PollingConstants.ACTION).putExtra("package", "other.app"));
        app.sendBroadcast(new Intent(PollingConstants.ACTION));
        await(() -> requested("/fetch_new_count.json"));
        // Exactly one matching request shows the foreign broadcast was ignored and the plain one
        // handled once, with the sid in the request.
        assertEquals(1, TestApp.server.requests().stream()
                .filter(r -> r.startsWith("/fetch_new_count.json") && r.contains(unnamed.SessionUtils.getSid())).count());
    }
}
