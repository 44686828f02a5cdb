/*
 * Video subtype for subscription-flow items that adds only constructors. The copy constructor
 * turns any Video into a ScanVideo by taking a chosen subset of its fields. The long constructor
 * forwards every value straight to Video's matching constructor.
 */
package com.belvilor.android.framework.store.model;

import android.text.TextUtils;

import java.io.Serializable;

import unnamed.ListUtils;
import unnamed.StringUtils;

/**
 * 订阅流视频
 */
public class ScanVideo extends Video implements Serializable {

	private static final long serialVersionUID = -1227939717518142102L;

	public ScanVideo() {
		super();
	}

	public ScanVideo(String wid) {
		super();
		this.wid = wid;
	}
	
	/**
	 * Fields are assigned directly, so any mutable object they hold is shared with the source
	 * video. favCount, tags, url, flashUrl and other fields not listed keep their defaults.
	 * playUrls and downloadUrlStr are read through the getters rather than the raw fields.
	 */
	public ScanVideo(Video video) {
		this.wid = video.wid;
		this.title = video.title;
		this.imgUrl = video.imgUrl;
		this.bigImgUrl = video.bigImgUrl;
		this.watchCount = video.watchCount;
		this.createTime = video.createTime;
		this.uploadTime = video.uploadTime;
		this.fileSize = video.fileSize;
		this.urls = video.urls;
		this.topic = video.topic;
		this.duration = video.duration;
		this.sourceType = video.sourceType;
		this.updateTime = video.updateTime;
		this.preview = video.preview;
		this.videoSize = video.videoSize;
		this.ctag = video.ctag;
		this.slow = video.slow;
		this.loop = video.loop;
		this.playlist = video.playlist;
		this.playUrls = video.getPlayUrls();
		this.downloadUrlStr = video.getDownloadUrlStr();
		// cid keeps video.cid when it is non-empty. Otherwise topicids are joined with commas,
		// e.g. ["5","7"] gives "5,7". If both are empty, cid becomes an empty string.
		this.cid = TextUtils.isEmpty(video.cid) ? ListUtils.isEmpty(video.topicids) ? "" : StringUtils.join(video.topicids, ",") : video.cid;
		this.saved = video.saved;
		this.albumId = video.albumId;
		this.commentCount = video.commentCount;
	}

	public ScanVideo(String wid, String title, String url, String flashUrl, String imgUrl, String bigImgUrl,
					 int watchCount, String createTime, String uploadTime, int favCount, long fileSize, long duration,
					 String tags, float imdbScore, int sourceType, long updateTime, String preview, String download_url,String videoSize,
					 String ctag, boolean predl, boolean loop, boolean slow, float hotness, String playlist, String cid,
					 String playUrls, String downloadUrlStr, boolean saved, String albumId, int commentCount) {
		super(wid, title, url, flashUrl, imgUrl, bigImgUrl, watchCount, createTime, uploadTime, favCount, fileSize, duration, tags,
				imdbScore, sourceType, updateTime, preview, download_url, videoSize,ctag, predl, loop, slow, hotness, playlist, cid, playUrls,
				downloadUrlStr, saved, albumId, commentCount);
	}

}
