/*
 * Topic record read by Gson, possibly holding nested child topics. Equality and hashing rest on
 * cid alone. isLiked reads status rather than the liked field, so the two flags can disagree.
 */
package com.belvilor.android.framework.store.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

import unnamed.StringUtils;

/**
 * 话题
 */
public class Topic implements Serializable {

	private static final long serialVersionUID = -1227939717518142102L;

	@Expose
	public String cid;
	@Expose
	public String name;
	@Expose
	public long lastUpdate;
	@Expose
	public int videoCount;
	@Expose
	public int likeCount;
	@Expose
	public boolean liked;
	@Expose
	public boolean headline;
	public String ctag;
	@Expose
	public int status; // 1 为收藏
	@Expose
	public int ver;
	@Expose
	public int seq;
	public String cf;
	@Expose
	public int zhuanjiCount;
	@Expose
	public int qudanCount;
	@Expose
	public List<Topic> childrens;

	public boolean hasRecommd;
	@Expose
	public boolean hasChildren;
	@Expose
	public int childrenCount;

	@Expose
	public boolean defaultLike;

	public Topic() {
	}

	public Topic(String cid) {
		this.cid = cid;
	}

	/**
	 * Leaves the other counters, such as zhuanjiCount, qudanCount and totalLike, and the child
	 * list at their defaults.
	 */
	public Topic(String cid, String name, long lastUpdate, int videoCount, int likeCount, boolean liked, boolean headline,
			int status, int ver, int seq, String cf) {
		this.cid = cid;
		this.name = name;
		this.lastUpdate = lastUpdate;
		this.videoCount = videoCount;
		this.likeCount = likeCount;
		this.liked = liked;
		this.headline = headline;
		this.status = status;
		this.ver = ver;
		this.seq = seq;
		this.cf = cf;
	}
	
	@Expose
	public long totalLike;

	/**
	 * Same scheme as PlayList: 527 when cid is null or empty, otherwise 527 plus the hash of cid.
	 */
	@Override
	public int hashCode() {
		int ret = 0;

		if (!StringUtils.isEmpty(cid)) {
			ret = cid.hashCode();
		}
		return 527 + ret;
	}

	/**
	 * Needs a non-null cid on this object whenever obj is a different Topic instance.
	 */
	@Override
	public boolean equals(Object obj) {
		return this == obj || ((obj instanceof Topic) && cid.equals(((Topic) obj).cid));
	}

	public boolean isLiked() {
		return status == 1;
	}
}
