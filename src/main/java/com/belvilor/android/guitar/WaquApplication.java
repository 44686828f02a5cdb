/*
 * Application entry that records itself as a static singleton and keeps a stack of activities that
 * callers push and remove. At startup it settles the database name and stores it in Prefs.
 * onCreate sets instance and the stack first, then runs initDbName ahead of AppStartup.initApp.
 */
package com.belvilor.android.guitar;

import android.app.Activity;

import com.belvilor.android.framework.Application;
import com.belvilor.android.framework.session.Session;

import java.util.Stack;

import unnamed.DbUpgrader;
import unnamed.AppStartup;
import unnamed.UserUtil;
import unnamed.AppConfig;
import unnamed.Logger;
import unnamed.Prefs;
import unnamed.StringUtils;

public class WaquApplication extends Application{

	/**
	 * Created in onCreate; index 0 holds the oldest activity still present and the top holds the
	 * newest.
	 */
	private Stack<Activity> activityStack;
	
	private static WaquApplication instance;
	
	public String appName;
	
	
	public static WaquApplication getInstance() {
		return instance;
	}
	
	/**
	 * initDbName must run before AppStartup.initApp so the database name is stored first.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		activityStack = new Stack<Activity>();
		
		initDbName();
		AppStartup.initApp(this);
	}
	
	public int getActivityCount() {
		return activityStack.size();
	}
	
	public boolean isActivityStackEmpty() {
		return activityStack == null || activityStack.isEmpty();
	}
	
	public Activity pushActivity(Activity activity) {
		return activityStack.push(activity);
	}
	
	public boolean removeActivity(Activity activity) {
		return activityStack.remove(activity);
	}
	
	public Activity getTopActivity() {
		return activityStack != null && !activityStack.empty()? activityStack.peek():null;
	}
	
	/**
	 * get(0) is the earliest pushed activity not yet removed; null comes back when the stack is
	 * null or empty.
	 */
	public Activity getBottomActivity() {
		return activityStack != null && !activityStack.empty()? activityStack.get(0):null;
	}
	
	/**
	 * On first launch (app_inited unset) it stores AppConfig.profile, or "general_and" when that
	 * is empty, then asks Session for the name for the sid user. Later launches reuse the stored
	 * name; when it is missing they derive it the same way and run DbUpgrader.upgrade. A
	 * still-empty name forces the "general_and" profile and one more lookup, and whatever results
	 * is saved with Prefs.setDbName.
	 */
	private void initDbName() {
		String dbName;
		boolean isNewUser = !Prefs.getBoolean("app_inited", false);
		if (isNewUser) {
			Logger.log("----->新用户，检测profile");
			if (StringUtils.isNotEmpty(AppConfig.profile)) {
				Prefs.setProfile(AppConfig.profile);
			} else {
				Prefs.setProfile("general_and");
			}
			dbName = Session.getInstance().getDbName(UserUtil.getSidUser());
			Logger.log("-----> db name " + dbName);
		} else {
			dbName = Prefs.getDbName();
			// 新用户更新之后
			if (StringUtils.isEmpty(dbName)) {
				Logger.log("-----> new user upgrade app and db name is :" + dbName);
				dbName = Session.getInstance().getDbName(UserUtil.getSidUser());
				DbUpgrader.upgrade();
			}
			Logger.log("-----> 用户的再次启动app，db name = " + dbName);
		}

		// db name 仍为空时使用默认 profile
		if (StringUtils.isEmpty(dbName)) {
			Prefs.setProfile("general_and");
			dbName = Session.getInstance().getDbName(UserUtil.getSidUser());
		}

		Logger.log("-----> db 存到sp中, db name = " + dbName);
		Prefs.setDbName(dbName);

	}
}
