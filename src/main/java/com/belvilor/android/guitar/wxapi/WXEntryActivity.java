/*
 * Activity that receives callbacks from the WeChat SDK. Each incoming intent, whether at creation
 * or on reuse, is handed to the API handler, which calls onReq or onResp on this activity.
 * Responses become app-wide broadcasts: login cancelled, login success carrying the auth code, or
 * share success. The activity finishes after any response.
 */
package com.belvilor.android.guitar.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.belvilor.android.guitar.WaquApplication;
import com.belvilor.android.guitar.ui.LaunchActivity;

import unnamed.WxApiFactory;

/**
 * 微信回调页面
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	/**
	 * Obtained from the factory in onCreate; onNewIntent relies on it already being set.
	 */
	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WxApiFactory.getApi();
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent in step with the latest delivery before it is handled.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		switch (req.getType()) {
		// Request type 3 opens the launch screen and closes this one. Other request types are
		// ignored and leave the activity open.
		case 3:
			Intent intent = new Intent(this, LaunchActivity.class);
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
		
	}

	// 微信返回的结果回调到onResp方法中
	@Override
	public void onResp(BaseResp resp) {
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			// Denied and cancelled share this branch. Only auth responses broadcast a cancel, so a
			// cancelled share just closes.
			if (resp instanceof SendAuth.Resp) {
				Intent intent = new Intent("action_wx_login_cancel");
				WaquApplication.getInstance().sendBroadcast(intent);
			}
			finish();
			break;
		case BaseResp.ErrCode.ERR_OK:
			// Any successful response that is not an auth response is reported as a share success.
			if (resp instanceof SendAuth.Resp) {
				Intent intent = new Intent("action_wx_login_success");
				intent.putExtra("code", ((SendAuth.Resp) resp).code);
				WaquApplication.getInstance().sendBroadcast(intent);
			} else {
				WaquApplication.getInstance().sendBroadcast(new Intent("action_share_success"));
			}
			finish();
			break;
		default:
			finish();
			break;
		}
	}
}
