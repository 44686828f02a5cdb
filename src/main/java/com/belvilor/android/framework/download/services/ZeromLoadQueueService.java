/*
 * Service that, when started, decides whether to fetch a new batch of ZeromVideo entries and, if
 * so, sends one RequestTask expecting a ZeromResponse. canLoad runs the checks and requestVideos
 * builds the request. The loading flag stays set until stopLoading, so start intents arriving
 * meanwhile do nothing. The static helpers give code holding the service access to its day, its
 * store step and its stop step. storeVideos stamps rows with the same day that canLoad uses for
 * its retry lookup.
 */
package com.belvilor.android.framework.download.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.belvilor.android.framework.Application;
import com.belvilor.android.framework.session.Session;
import com.belvilor.android.framework.store.dao.ZeromVideoDao;
import com.belvilor.android.framework.store.model.UserInfo;
import com.belvilor.android.framework.store.model.ZeromVideo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import unnamed.AppConfig;
import unnamed.VideoDispatcher;
import unnamed.ZeromManager;
import unnamed.RequestTask;
import unnamed.ZeromResponse;
import unnamed.UserInfoException;
import unnamed.DaoManager;
import unnamed.ListUtils;
import unnamed.DateUtils;
import unnamed.SessionUtils;
import unnamed.Logger;
import unnamed.NetworkUtils;
import unnamed.Prefs;

/**
 * @description 加载等待下载的零时刻视频
 * 
 */
public class ZeromLoadQueueService extends Service {

	public static final String FLAG_ZERO_VIDEO_COUNT = "flag_zero_video_count";
	public static final int DEFAULT_VIDEO_COUNT = 5;
	public static String zeroDownloadStatus = "zero_download_status";
	/**
	 * Fixed at construction, so a long-lived instance keeps the day it was created with.
	 */
	private String today;
	private volatile boolean loading;

	public ZeromLoadQueueService() {
		today = DateUtils.getCurrentDate();
	}

	/**
	 * The checks run in order: the network and the zeroDownloadStatus pref (default false), then
	 * ZeromManager permission, then retryable rows for today. Every refusal also stops the
	 * service. Existing retryable rows make the service dispatch the first one instead of fetching
	 * more.
	 */
	private synchronized boolean canLoad(Intent intent) {
		boolean enableData = Prefs.getBoolean(zeroDownloadStatus, false);
		if (!NetworkUtils.isNetworkAvailable(Application.getInstance()) || !enableData) {
			stopLoading();
			return false;
		}
		if (!ZeromManager.getInstance().isLoadAllowed()) {
			stopLoading();
			return false;
		}
		List<ZeromVideo> videos = DaoManager.getDao(ZeromVideoDao.class).loadRetryableByDay(today);
		if (!ListUtils.isEmpty(videos)) {
			VideoDispatcher.getInstance().dispatch(videos.get(0));
			stopLoading();
			return false;
		}
		return true;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The flag is set only after canLoad passes; a refused check has already stopped the
		// service.
		if (!loading) {
			if (canLoad(intent)) {
				loading = true;
				requestVideos(intent);
			}
		}

		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private void requestVideos(Intent intent) {
		ArrayList params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("sid", SessionUtils.getSid()));
		params.add(new BasicNameValuePair("platform", AppConfig.PLATFORM));
		params.add(new BasicNameValuePair("appName", AppConfig.APP_NAME));
		params.add(new BasicNameValuePair("appVersion", Application.getInstance().getVersionName()));
		params.add(new BasicNameValuePair("profile", Prefs.getProfile()));
		params.add(new BasicNameValuePair("partner", AppConfig.PARTNER));
		// The batch size comes from Prefs, is 5 when unset, and is sent as a decimal string.
		params.add(new BasicNameValuePair("size", Prefs.getInt(FLAG_ZERO_VIDEO_COUNT, DEFAULT_VIDEO_COUNT) + ""));
		UserInfo userInfo = null;
		try {
			userInfo = Session.getInstance().getUserInfo();
			// The uid is sent only for non-sid users. If getting the session fails, userInfo stays
			// null and is still passed to Prefs.getString.
			if(!userInfo.isSidUser()) {
				params.add(new BasicNameValuePair("uid", userInfo.uid));
			}
		} catch (UserInfoException se) {
			Logger.error(se);
		}
		// Read with userInfo as its scope, which may still be null at this point.
		params.add(new BasicNameValuePair("excludedQdids", Prefs.getString(userInfo, Prefs.KEY_EXCLUDED_QDIDS, "")));
		RequestTask task = new RequestTask(this, params);
		task.start(ZeromResponse.class);
	}

	private void stopLoading() {
		stopSelf();
		loading = false;
	}

	private void storeVideos(ArrayList<ZeromVideo> videos) {
		// Earlier days' rows whose file is gone are deleted before the new batch is stamped and
		// inserted.
		DaoManager.getDao(ZeromVideoDao.class).deleteInvalidExcept(today);
		for (ZeromVideo zv : videos) {
			// Stamping with today ties the batch to the day that loadRetryableByDay queries in
			// canLoad.
			zv.createDay = today;
		}
		DaoManager.getDao(ZeromVideoDao.class).saveAll(videos, true);
	}

	public static String getToday(ZeromLoadQueueService service) {
		return service.today;
	}

	public static void saveVideos(ZeromLoadQueueService service, ArrayList<ZeromVideo> videos) {
		service.storeVideos(videos);
	}

	public static void stopService(ZeromLoadQueueService service) {
		service.stopLoading();
	}
}
