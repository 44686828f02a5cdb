/*
 * Extends Video with watch-history data: a playback position, a longest watch duration, a
 * favourite time and a local-watch flag. The Video constructor copies most of a video's fields
 * into a new entry and stamps the current time. The boxed constructor forwards the shared fields
 * to Video's full constructor. getLocalWatch answers from local file storage rather than from its
 * field.
 */
package com.belvilor.android.framework.store.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import unnamed.ListUtils;
import unnamed.StorageUtils;
import unnamed.StringUtils;

public class HisVideo extends Video implements Serializable {
	
	private static final long serialVersionUID = -1227939717518142102L;
	/**
	 * 是否上次观看过
	 */
	protected int localWatch;//1:上次看过
	/**
	 * The JSON key playTime maps onto msec, so renaming this field leaves the wire name unchanged.
	 */
	@Expose
	@SerializedName("playTime")
	public long msec;
	/**
	 * Not marked for Gson, so it is set only through a constructor or direct assignment.
	 */
	public long maxWatchDuration;//当前视频返回最大的视频时长
	@Expose
	public long favtime;//关注时间戳

	public HisVideo() { }

	public HisVideo(String wid) {
		this.wid = wid;
	}

	/**
	 * Copies fields by hand: url, flashUrl, tags, imdbScore, predl, hotness and download_url are
	 * not copied, and the history fields stay 0.
	 */
	public HisVideo(Video video) {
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
		// Reads these two through getters, so the copy gets whatever value those getters return.
		this.playUrls = video.getPlayUrls();
		this.downloadUrlStr = video.getDownloadUrlStr();
		
		// An empty cid falls back to the topic ids joined by commas, so ["12","34"] gives "12,34"
		// and no ids give "".
		if (TextUtils.isEmpty(video.cid)) {
			this.cid = ListUtils.isEmpty(video.topicids) ? "" : StringUtils.join(video.topicids, ",");
		} else {
			this.cid = video.cid;
		}
		// The copy gets the current time instead of the source's updateTime.
		this.updateTime = System.currentTimeMillis();
		this.saved = video.saved;
		this.albumId = video.albumId;
		this.commentCount = video.commentCount;
	}

	public HisVideo(String wid, String title, String url, String flashUrl,
			String imgUrl, String bigImgUrl, Integer watchCount,
			String createTime, String uploadTime, Integer favCount,
			Long fileSize, Long duration, String tags, Float imdbScore,
			Integer sourceType, Long updateTime, String preview,
			String download_url, String videoSize, String ctag,
			Boolean predl, Boolean loop, Boolean slow, Float hotness,
			String playlist, String cid, String playUrls, Integer localWatch,
			Long msec, Long maxWatchDuration, Long favtime,
			String downloadUrlStr, boolean saved, String albumId, int commentCount) {
		super(wid, title, url, flashUrl, imgUrl, bigImgUrl, watchCount,
				createTime, uploadTime, favCount, fileSize, duration, tags,
				imdbScore, sourceType, updateTime, preview, download_url,
				videoSize, ctag, predl, loop, slow, hotness, playlist, cid,
				playUrls, downloadUrlStr, saved, albumId, commentCount);
		// These four boxed arguments are unboxed into primitives, so passing null for any of them
		// throws NullPointerException.
		this.localWatch = localWatch;
		this.msec = msec;
		this.maxWatchDuration = maxWatchDuration;
		this.favtime = favtime;
	}

	/**
	 * Ignores the stored localWatch. It returns 1 when StorageUtils reports the file for wid as
	 * valid and 0 otherwise, so setLocalWatch does not change this result.
	 */
	public int getLocalWatch() {
		return StorageUtils.isVideoFileValid(wid) ? 1 : 0;
	}

	public void setLocalWatch(int localWatch) {
		this.localWatch = localWatch;
	}
}
