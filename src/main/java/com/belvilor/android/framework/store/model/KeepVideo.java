/*
 * Extends DownloadableVideo with a favourite time, a keepDownload flag and a seqEvent position. It
 * can be built from a Video by copying its fields, or from a full set of primitive values for
 * every field, inherited ones included. Every field is assigned by hand here.
 */
package com.belvilor.android.framework.store.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

import unnamed.ListUtils;
import unnamed.StringUtils;

public class KeepVideo extends DownloadableVideo implements Serializable {
	
	private static final long serialVersionUID = -1227939717518142102L;

	@Expose
	public long favtime;
	@Expose
	public int keepDownload;
	//记载正在执行到的events的Id，有开始的起始Id，没有则从keepdownload里开始
	public long seqEvent;
	
	public KeepVideo() {
	}
	
	public KeepVideo(String wid) {
		super(wid);
	}

	/**
	 * Copies the same subset as the history copy: url, flashUrl, tags, imdbScore, predl, hotness
	 * and download_url are skipped, and the download fields, favtime, keepDownload and seqEvent
	 * stay 0.
	 */
	public KeepVideo(Video video) {
		this.wid = video.wid;
		this.title = video.title;
		this.imgUrl = video.imgUrl;
		this.bigImgUrl = video.bigImgUrl;
		this.watchCount = video.watchCount;
		this.createTime = video.createTime;
		this.uploadTime = video.uploadTime;
		this.favCount = video.favCount;
		this.fileSize = video.fileSize;
		this.urls = video.urls;
		this.topic = video.topic;
		this.duration = video.duration;
		this.sourceType = video.sourceType;
		this.preview = video.preview;
		this.videoSize = video.videoSize;
		this.ctag = video.ctag;
		this.slow = video.slow;
		this.loop = video.loop;
		this.playlist = video.playlist;
		this.playUrls = video.getPlayUrls();
		this.downloadUrlStr = video.getDownloadUrlStr();
		
		// An empty cid falls back to the topic ids joined by commas, e.g. ["5","9"] gives "5,9";
		// with no ids it becomes "".
		if (TextUtils.isEmpty(video.cid)) {
			this.cid = ListUtils.isEmpty(video.topicids) ? "" : StringUtils.join(video.topicids, ",");
		} else {
			this.cid = video.cid;
		}
		// Stamps the current time instead of copying the source's updateTime.
		this.updateTime = System.currentTimeMillis();
		this.saved = video.saved;
		this.albumId = video.albumId;
		this.commentCount = video.commentCount;
	}

	/**
	 * Takes primitives, so no argument is unboxed. Unlike the copy constructor, it also sets url,
	 * flashUrl, tags, imdbScore, predl, hotness and download_url.
	 */
	public KeepVideo(String wid, String title, String url, String flashUrl,
			String imgUrl, String bigImgUrl, int watchCount,
			String createTime, String uploadTime, int favCount,
			long fileSize, long duration, String tags, float imdbScore,
			int sourceType, long updateTime, String preview,
			String download_url, String videoSize, String ctag,
			boolean predl, boolean loop, boolean slow, float hotness,
			String playlist, String cid, String playUrls, int downloadStatus,
			int tryCount, int scaned, int keepDownload, long favtime,long seqEvent,String downloadUrlStr,boolean saved,String albumId,int commentCount) {
		// Nothing is forwarded to a Video constructor, so a new Video field has to be assigned
		// below by hand.
		super();
		this.wid = wid;
		this.title = title;
		this.url = url;
		this.flashUrl = flashUrl;
		this.imgUrl = imgUrl;
		this.bigImgUrl = bigImgUrl;
		this.watchCount = watchCount;
		this.createTime = createTime;
		this.uploadTime = uploadTime;
		this.favCount = favCount;
		this.fileSize = fileSize;
		this.duration = duration;
		this.tags = tags;
		this.imdbScore = imdbScore;
		this.sourceType = sourceType;
		this.updateTime = updateTime;
		this.preview = preview;
		this.download_url = download_url;
		this.videoSize = videoSize;
		this.ctag = ctag;
		this.predl = predl;
		this.loop = loop;
		this.slow = slow;
		this.hotness = hotness;
		this.playlist = playlist;
		this.cid = cid;
		this.playUrls = playUrls;
		this.downloadStatus = downloadStatus;
		this.tryCount = tryCount;
		this.scaned = scaned;
		this.keepDownload = keepDownload;
		this.favtime = favtime;
		this.seqEvent = seqEvent;
		this.downloadUrlStr = downloadUrlStr;
		this.saved = saved;
		this.albumId = albumId;
		this.commentCount = commentCount;
	}
}
