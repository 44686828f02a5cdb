/*
 * Video subtype for an upload in progress. It adds the local file paths, byte size, status, uid
 * and a cause string, and its two constructors differ in which of these fields they fill.
 */
package com.belvilor.android.framework.store.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 正在上传的视频
 */
public class UploadingVideo extends Video implements Serializable{

	public boolean isHaveUploaded;
	public String videoPath;
	public String videoImgPath;

	public long size;
	/**
	 * Neither constructor sets it, so it stays 0 until assigned.
	 */
	public long id;
	
	public boolean isLocal;

	@Expose
	public String cause;

	@Expose
	public String uid;

	@Expose
	public int status;

	/**
	 * playTime is stored in the inherited duration field.
	 */
	public UploadingVideo(String uid, String wid, String title,	String videoPath, String videoImgPath, int watchCount,
			int favCount, long size, long playTime, String uploadTime, String createTime, int status, boolean isLocal, boolean isHaveUploaded) {
		super();
		
		this.uid = uid;
		this.wid = wid;
		this.title = title;
		this.videoPath = videoPath;
		this.videoImgPath = videoImgPath;
		this.watchCount = watchCount;
		this.favCount = favCount;

		this.size = size;
		this.duration =	playTime;

		this.uploadTime = uploadTime;
		this.createTime = createTime;
		this.status = status;
		this.isLocal = isLocal;
		this.isHaveUploaded = isHaveUploaded;
	}

	/**
	 * Leaves wid null, watchCount and favCount at 0, and isHaveUploaded false.
	 */
	public UploadingVideo(String uid, String title, String videoPath, String videoImgPath, long size, long duration,
			String uploadTime, String createTime, int status, boolean isLocal) {
		super();
		this.uid = uid;
		this.status = status;

		this.title = title;
		this.videoPath = videoPath;
		this.videoImgPath = videoImgPath;
		this.duration = duration;

		this.uploadTime = uploadTime;
		this.createTime = createTime;

		this.size = size;
		this.isLocal = isLocal;
	}
}
