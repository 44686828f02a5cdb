/*
 * Runs the app's polling task when the polling alarm broadcast arrives for this package, creating
 * the task by reflection from the class name in AppConfig.
 */
package com.belvilor.android.framework.polling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppConfig;
import unnamed.Logger;
import unnamed.PollingConstants;
import unnamed.PollingTask;

public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (PollingConstants.ACTION.equals(intent.getAction())) {
			String packageName = intent.getStringExtra("package");
			if (context.getPackageName().equals(packageName)) {//判断收到广播的程序是否是自己
				try {
					// The named class needs a public no-argument constructor and must be a
					// PollingTask; otherwise the exception is logged and nothing runs.
					PollingTask pollingTask = (PollingTask) Class.forName(AppConfig.pollingTaskClass).newInstance();
					pollingTask.execute();
				} catch (Exception e) {
					Logger.error(e);
				}
			}
		}

	}

}
