/*
 * Download service for a single KeepVideo. It records the video's wid under the user-scoped
 * LATEST_KEEP_VIDEO_WID pref, then hands the video to DownloadManager.
 */
package com.belvilor.android.framework.download.services;

import android.content.Intent;

import com.belvilor.android.framework.session.Session;
import com.belvilor.android.framework.store.model.DownloadableVideo;
import com.belvilor.android.framework.store.model.KeepVideo;
import com.belvilor.android.framework.store.model.UserInfo;

import unnamed.DownloadManager;
import unnamed.UserInfoException;
import unnamed.Logger;
import unnamed.Prefs;

/**
 * @description 保存视频下载服务
 * 
 */
public class KeepDownloadService extends AbstractDownloadService {

	public static final String LATEST_KEEP_VIDEO_WID = "latest_keep_vide_wid";

	@Override
	protected void startDownload(Intent intent) {
		Logger.log("----------------KeepDownloadService.startDownload");
		// The extra must be a KeepVideo, or the cast throws.
		downloadKeepVideo((KeepVideo) intent.getSerializableExtra(EXTRA_DOWNLOAD));
	}

	@Override
	public void downloadVideo(DownloadableVideo video) {
		downloadKeepVideo(video);
	}

	private void downloadKeepVideo(DownloadableVideo video) {
		UserInfo userInfo = null;
		try {
			userInfo = Session.getInstance().getUserInfo();
		} catch (UserInfoException se) {
			Logger.error(se);
		}
		// A missing video or a failed user lookup stops the service instead of downloading.
		if (video == null || userInfo == null) {
			stopDownload();
		} else {
			// Written before the download starts, so it holds the latest requested wid, not the
			// latest finished one.
			Prefs.putString(userInfo, LATEST_KEEP_VIDEO_WID, video.wid);
			DownloadManager.getInstance().download(video);
		}
	}
}
