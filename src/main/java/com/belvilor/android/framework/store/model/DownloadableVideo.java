/*
 * Extends Video with three int fields for local download bookkeeping: status code, failure-check
 * count and a scanned flag, none of them marked for Gson.
 */
package com.belvilor.android.framework.store.model;

import java.io.Serializable;

public class DownloadableVideo extends Video implements Serializable {
	
	private static final long serialVersionUID = -1227939717518142102L;
	//下载状态 0：未开始下载，1：下载中，2暂停，3下载完成 ,4 下载错误
	public int downloadStatus;
	//第几次失败检测后开始删除
	public int tryCount;
	/**
	 *  是否扫描过
	 */
	public int scaned;
	
	public DownloadableVideo() {
	}
	
	public DownloadableVideo(String wid) {
		super(wid);
	}

	/**
	 * Calls Video's no-argument constructor, so only the three bookkeeping fields are set and
	 * every inherited video field keeps its default.
	 */
	public DownloadableVideo(int downloadStatus, int tryCount, int scaned) {
		super();
		this.downloadStatus = downloadStatus;
		this.tryCount = tryCount;
		this.scaned = scaned;
	}
}
