/*
 * Download service for ZeromVideo start intents, which stops itself when no video is given.
 */
package com.belvilor.android.framework.download.services;

import android.content.Intent;

import com.belvilor.android.framework.Application;
import com.belvilor.android.framework.store.model.DownloadableVideo;
import com.belvilor.android.framework.store.model.ZeromVideo;

import unnamed.DownloadManager;
import unnamed.Logger;
import unnamed.NetworkUtils;

/**
 * @description 服务
 * 
 */
public class ZeromDownloadService extends AbstractDownloadService {

	@Override
	protected void startDownload(Intent intent) {
		Logger.log("----------------ZeromDownloadService.startDownload");
		// The network is checked only for start intents; downloadVideo goes straight to
		// DownloadManager.
		if (!NetworkUtils.isNetworkAvailable(Application.getInstance())) {
			stopDownload();
		} else {
			// The extra must be a ZeromVideo, or the cast throws.
			downloadZeromVideo((ZeromVideo) intent.getSerializableExtra(EXTRA_DOWNLOAD));
		}
	}

	@Override
	public void downloadVideo(DownloadableVideo video) {
		downloadZeromVideo(video);
	}

	private void downloadZeromVideo(DownloadableVideo video) {
		if (video == null) {
			stopDownload();
		} else {
			DownloadManager.getInstance().download(video);
		}
	}
}
