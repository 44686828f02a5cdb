/*
 * Singleton facade for account operations. Each did* method builds a fresh action object from its
 * arguments and listener and calls doAction on it at once, so no state carries over between calls.
 */
package com.belvilor.android.guitar.account;

import com.belvilor.android.guitar.account.action.BindProfileAction;
import com.belvilor.android.guitar.account.action.BindProfileAction.OnBindProfileListener;
import com.belvilor.android.guitar.account.action.BindQQAction;
import com.belvilor.android.guitar.account.action.BindQQAction.OnBindQQListener;
import com.belvilor.android.guitar.account.action.LoginAction;
import com.belvilor.android.guitar.account.action.LoginAction.OnLoginListener;
import com.belvilor.android.guitar.account.action.LogoutAction;
import com.belvilor.android.guitar.account.action.LogoutAction.OnLogoutListener;
import com.belvilor.android.guitar.account.auth.AuthUserInfo;

import unnamed.Logger;

public class AccountAction {
	
	
	/**
	 * Package-private so code outside the package goes through getInstance; it logs each time it
	 * is constructed.
	 */
	AccountAction() {
		Logger.log("--------create AccountAction--------");
	}
	
	public static AccountAction getInstance() {
		return AccountActionHolder.instance;
	}
	
	
	public void didLogin(AuthUserInfo authUserInfo, OnLoginListener onLoginListener) {
		new LoginAction(authUserInfo, onLoginListener).doAction();
	}
	
	public void didBindQQ(String uid, OnBindQQListener onBindQQListener) {
		new BindQQAction(uid, onBindQQListener).doAction();
	}
	
	public void didLogout(OnLogoutListener onLogoutListener) {
		new LogoutAction(onLogoutListener).doAction();
	}
	
	public void didProfile(String checkCode, OnBindProfileListener onBindProfileListener) {
		new BindProfileAction(checkCode, onBindProfileListener).doAction();
	}
	
	/**
	 * The JVM initializes this holder, and so creates the instance, on the first getInstance call.
	 */
	private static class AccountActionHolder {
		static AccountAction instance = new AccountAction();
		
		private AccountActionHolder() {
			
		}
	}
}
