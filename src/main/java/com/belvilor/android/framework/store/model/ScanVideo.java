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
	 * Copies the listed fields one by one; any Video field not named here keeps its default.
	 * playUrls and downloadUrlStr come from their getters rather than the raw fields.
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
		// Falls back to topicids when cid is empty, e.g. topicids ["a","b"] gives "a,b". If both
		// are empty, cid becomes "" rather than null.
		this.cid = TextUtils.isEmpty(video.cid) ? ListUtils.isEmpty(video.topicids) ? "" : StringUtils.join(video.topicids, ",") : video.cid;
		this.saved = video.saved;
		this.albumId = video.albumId;
		this.commentCount = video.commentCount;
	}

	public ScanVideo(String wid, String title, String imgUrl, String bigImgUrl, String urls, String topic,
					 int watchCount, String createTime, String uploadTime, int commentCout, long fileSize, long duration,
					 String sourceType, float videoSize, int status, long updateTime, String preview, String ctag,String cid,
					 String albumId, boolean slow, boolean loop, boolean saved, float rate, String playlist, String playUrls,
					 String downloadUrlStr, String topicids, boolean isLocal, String extra, int category) {
		super(wid, title, imgUrl, bigImgUrl, urls, topic, watchCount, createTime, uploadTime, commentCout, fileSize, duration, sourceType,
				videoSize, status, updateTime, preview, ctag, cid,albumId, slow, loop, saved, rate, playlist, playUrls, downloadUrlStr,
				topicids, isLocal, extra, category);
	}

}
