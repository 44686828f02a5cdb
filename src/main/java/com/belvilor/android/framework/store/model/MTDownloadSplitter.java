/*
 * Plain serializable record holding the path, wid, thread number, downloadLength, pos, fileSize
 * and updateTime of one part of a download, keyed by a boxed Long id.
 */
package com.belvilor.android.framework.store.model;

import java.io.Serializable;

/**
 * 多线程断点下载
 */
public class MTDownloadSplitter implements Serializable {

	private static final long serialVersionUID = -1227939717518142102L;
	/**
	 * Boxed so it can be null, which is how the no-argument constructor leaves it.
	 */
	public Long id;
	public String downloadPath;
	public String wid;
	public int threadId;
	public long downloadLength;
	public long updateTime;
	public int pos;
	public long fileSize;

	public MTDownloadSplitter(){
	}
	
	public MTDownloadSplitter(Long id){
		this.id = id;
	}
	public MTDownloadSplitter(Long id, String downloadPath, String wid,
			int threadId, long downloadLength, long updateTime, int pos, long fileSize) {
		this.id = id;
		this.downloadPath = downloadPath;
		this.wid = wid;
		this.threadId = threadId;
		this.downloadLength = downloadLength;
		this.updateTime = updateTime;
		this.pos = pos;
		this.fileSize = fileSize;
	}
}
