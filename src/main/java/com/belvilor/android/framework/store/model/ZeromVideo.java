/*
 * Download-side video model that extends DownloadableVideo and adds createDay. It offers an empty
 * constructor, one that passes wid to the superclass, and one that fills every field itself.
 */
package com.belvilor.android.framework.store.model;

import java.io.Serializable;

/**
 *  视频下载数据模型
 */
public class ZeromVideo extends DownloadableVideo implements Serializable {

	private static final long serialVersionUID = -1227939717518142102L;

	public String createDay;

	public ZeromVideo() {
	}

	public ZeromVideo(String wid) {
		super(wid);
	}

	/**
	 * Starts from the no-argument superclass constructor, then assigns every field here, including
	 * downloadStatus, tryCount and scaned, which are declared outside this class. All numbers and
	 * flags are primitives, so no unboxing can fail on null. Arguments are positional and differ
	 * from Video's constructor by the download fields and createDay inserted after playUrls, so
	 * callers must match this exact order.
	 */
	public ZeromVideo(String wid, String title, String url, String flashUrl,
			String imgUrl, String bigImgUrl, int watchCount,
			String createTime, String uploadTime, int favCount, long fileSize,
			long duration, String tags, float imdbScore, int sourceType,
			long updateTime, String preview, String download_url,
			String videoSize, String ctag, boolean predl,
			boolean loop, boolean slow, float hotness, String playlist,
			String cid, String playUrls, int downloadStatus, int tryCount,
			int scaned, String createDay, String downloadUrlStr, boolean saved, String albumId, int commentCount) {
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
		this.createDay = createDay;
		this.downloadUrlStr = downloadUrlStr;
		this.saved = saved;
		this.albumId = albumId;
		this.commentCount = commentCount;
	}

}
