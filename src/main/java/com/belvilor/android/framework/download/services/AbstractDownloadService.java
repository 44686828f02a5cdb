/*
 * Base download service that listens for DownloadManager.ACTION_DOWNLOAD_STATE broadcasts between
 * onCreate and onDestroy. It passes start intents carrying EXTRA_DOWNLOAD to the subclass's
 * startDownload. A start intent without the extra stops the service. The downloading flag lets
 * only one startDownload run until stopDownload clears it.
 */
package com.belvilor.android.framework.download.services;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.belvilor.android.framework.store.model.DownloadableVideo;

import unnamed.DownloadManager;
import unnamed.DownloadReceiver;
import unnamed.Logger;

/**
 * @描述:下载服务抽象基类
 */
public abstract class AbstractDownloadService extends Service {
	//用于接收待下载的视频
	public static final String EXTRA_DOWNLOAD = "extra_download";

	//是否正在下载
	private volatile boolean downloading;

	private DownloadReceiver downloadReceiver;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		registerDownloadReceiver();
		Logger.log("--------AbstractDownloadService.onCreate");
	}

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!hasDownloadExtra(intent)) {
            stopDownload();
        } else {
            // While a download is in progress, further start intents are ignored, along with the
            // video they carry.
            if (!downloading) {
                downloading = true;
                startDownload(intent);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

	/**
	 * 停止下载服务
	 */
	public void stopDownload() {
		stopSelf();
		// Clearing the flag is what lets the next start intent reach startDownload again.
		downloading = false;
	}

	/**
	 * 子类开始下载方法
	 */
	protected abstract void startDownload(Intent intent);

	/**
	 * A null intent counts as having no extra, which stops the service.
	 */
	protected boolean hasDownloadExtra(Intent intent) {
		return intent != null && intent.hasExtra(EXTRA_DOWNLOAD);
	}

	@Override
	public void onDestroy() {
		Logger.log("----------AbstractDownloadService.onDestroy");
		unregisterDownloadReceiver();
		super.onDestroy();
	}

	/**
	 * 注册下载广播接收者
	 */
	private void registerDownloadReceiver() {
		downloadReceiver = new DownloadReceiver(this, null);
		IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_STATE);
		registerReceiver(downloadReceiver, filter);
	}

	/**
	 * 注销下载广播接收者
	 */
	private void unregisterDownloadReceiver() {
		if (downloadReceiver != null)
			unregisterReceiver(downloadReceiver);
	}

	/**
	 * 视频下载任务分发处理
	 */
	public abstract void downloadVideo(DownloadableVideo video);
}
