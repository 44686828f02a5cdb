/*
 * Holds one video record as parsed from JSON by Gson, with @SerializedName mapping the keys type,
 * qdid and zjid onto sourceType, playlist and albumId. Getters derive values on demand. The play
 * and download URL strings are built from the urls and downloadUrls lists and kept in their string
 * fields. The time getters substitute the current time when updateTime is 0, and getTopic resolves
 * a Topic through TopicDao. Equality and hashing rest on wid alone.
 */
package com.belvilor.android.framework.store.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belvilor.android.framework.store.dao.TopicDao;

import java.io.Serializable;
import java.util.List;

import unnamed.DaoManager;
import unnamed.ListUtils;
import unnamed.UrlUtils;
import unnamed.Logger;
import unnamed.StringUtils;

public class Video implements Serializable {

	private static final long serialVersionUID = -1227939717518142102L;

	@Expose
	public String title;

	@Deprecated
	public String url;
	
	@Deprecated
	public String flashUrl;

	@Expose
	public String imgUrl;

	@Expose
	public String bigImgUrl;

	@Expose
	public int watchCount;

	@Expose
	public String createTime;

	@Expose
	public String uploadTime;
	
	@Expose
	public int favCount;

	@Expose
	public long fileSize;

	/**
	 * 视频时长
	 */
	@Expose
	public long duration;
	
	@Deprecated
	public String tags;
	
	@Deprecated
	public float imdbScore;
	
	/**
	 * Value 2 makes getUploadTime parse uploadTime instead of using updateTime.
	 */
	@Expose
	@SerializedName("type")
	public int sourceType;

	/**
	 * Zero means unset; both time getters then fall back to System.currentTimeMillis().
	 */
	@Expose
	protected long updateTime;
	
	@Expose
	public String preview;
	
	@Deprecated
	public String download_url;
	
	public long sequenceId;

	@Expose
	public String videoSize;
	
	@Expose
	public String ctag;
	
	@Deprecated
	public boolean predl;
	
	@Expose
	public boolean loop;

	/**
	 * 慢动作
	 */
	@Expose
	public boolean slow;

	@Deprecated
	public float hotness;

	@Expose
	public long flowSeq;

	@Expose
	public PlayList qudan;
	
	@Expose
	@SerializedName("qdid")
	public String playlist;

	/**
	 * 频道id列表 例:100,101
	 */
	public String cid;
	
	@Expose
	public String[] topicids;
	
	@Expose
	@SerializedName("zjid")
	public String albumId;

	/**
	 * Joined form of downloadUrls, filled lazily by getDownloadUrlStr or set directly.
	 */
	protected String downloadUrlStr;

	/**
	 * Joined form of urls, filled lazily by getPlayUrls or set directly.
	 */
	protected String playUrls;
	
	@Expose
	public String wid;
	
	@Expose
	public String bdid;
	
	@Expose
	public boolean saved;
	
	@Expose
	public int commentCount;
	
	@Expose
	public boolean isNew;
	
	@Expose
	public boolean isNewlyListed;
	
	public String adUrl;
	
	@Expose
	public UserInfo pgc;
	
	@Deprecated
	@Expose
	protected List<PlayUrl> downloadUrls;
	
	@Deprecated
	@Expose
	protected List<PlayUrl> urls;
	
	
	/**
	 * Not exposed to Gson; getTopic overwrites it on every call.
	 */
	public Topic topic;
	
	
	public Video() {
	}

	public Video(String wid) {
		super();
		this.wid = wid;
	}

	/**
	 * The boxed number and Boolean parameters are unboxed on assignment, so passing null for any
	 * of them throws NullPointerException.
	 */
	public Video(String wid, String title, String url, String flashUrl,
			String imgUrl, String bigImgUrl, Integer watchCount,
			String createTime, String uploadTime, Integer favCount,
			Long fileSize, Long duration, String tags, Float imdbScore,
			Integer sourceType, Long updateTime, String preview,
			String download_url, String videoSize, String ctag,
			Boolean predl, Boolean loop, Boolean slow, Float hotness,
			String playlist, String cid, String playUrls,
			String downloadUrlStr, boolean saved, String albumId, int commentCount) {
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
		this.downloadUrlStr = downloadUrlStr;
		this.saved = saved;
		this.albumId = albumId;
		this.commentCount = commentCount;
	}

	/**
	 * With source type 2 and a non-empty uploadTime other than "0", the parsed value is returned,
	 * e.g. "1500" gives 1500. A non-numeric value such as "abc" throws inside the try, is logged,
	 * and falls through to return the raw updateTime, which may be 0. Otherwise the result is
	 * updateTime, or the current time when it is 0.
	 */
	public long getUploadTime() {
		try {
			if (this.sourceType == 2 && StringUtils.isNotEmpty(uploadTime) && !"0".equals(uploadTime)) {
				return Long.valueOf(uploadTime);
			} else if (updateTime == 0) {
				return System.currentTimeMillis();
			}
		} catch (Exception e) {
			Logger.error(e);
		}
		return updateTime;
	}
	
	public long getUpdateTime() {
		return updateTime == 0? System.currentTimeMillis() : updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	/**
	 * Returns the cached string when it is non-empty, else joins urls with UrlUtils.joinUrls and
	 * stores the result. An empty join does not count as cached, so later calls join again.
	 */
	public String getPlayUrls() {
		if (!TextUtils.isEmpty(playUrls)) {
			return playUrls;
		} else {
			playUrls = UrlUtils.joinUrls(urls);
			return playUrls;
		}
	}

	public void setPlayUrls(String playUrls) {
		this.playUrls = playUrls;
	}

	/**
	 * Same caching as getPlayUrls, drawing on downloadUrls.
	 */
	public String getDownloadUrlStr() {
		if (!TextUtils.isEmpty(downloadUrlStr)) {
			return downloadUrlStr;
		} else {
			downloadUrlStr = UrlUtils.joinUrls(downloadUrls);
			return downloadUrlStr;
		}
	}

	public void setDownloadUrlStr(String downloadUrlStr) {
		this.downloadUrlStr = downloadUrlStr;
	}

	public PlayList getPlayList() {
		return qudan;
	}
	
	/**
	 * Prefers topicids; when that is empty it splits cid, so "100,101" loads topic "100". Only the
	 * first id is used, and null comes back when both sources are empty.
	 */
	public Topic getTopic() {
		String[] topicIds = topicids;
		if (ListUtils.isEmpty(topicIds)){
			if (TextUtils.isEmpty(cid))
				return null;

			topicIds = cid.split(",");
		}
		
		this.topic = (Topic) DaoManager.getDao(TopicDao.class).load(topicIds[0]);
		return topic;
	}

	@Override
	public int hashCode() {
		int result = 17;
		// A null or empty wid contributes 0, giving 31 * 17 = 527, which stays consistent with
		// equals comparing wid.
		result = 31 * result + (StringUtils.isEmpty(wid) ? 0 : wid.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object o) {
		// A video with a null wid equals only itself.
		return this == o || (o instanceof Video && wid != null && wid.equals(((Video) o).wid));
	}
}
