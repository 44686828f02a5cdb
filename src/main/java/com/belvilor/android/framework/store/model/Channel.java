/*
 * Plain Serializable holder for one channel: six public fields, an empty constructor that leaves
 * them null or zero, and one that sets all six in declaration order.
 */
package com.belvilor.android.framework.store.model;

import java.io.Serializable;

/**
 * A channel kept in the channels table (no primary key).
 */
public class Channel implements Serializable {

	private static final long serialVersionUID = -1227939717518142102L;

	public String channelWid;
	public String channelName;
	public int likeCount;
	public int videoCount;
	public String picurl;
	public int like;

	public Channel() {
	}

	/**
	 * Each argument is stored as given, without checks.
	 */
	public Channel(String channelWid, String channelName, int likeCount, int videoCount,
			String picurl, int like) {
		this.channelWid = channelWid;
		this.channelName = channelName;
		this.likeCount = likeCount;
		this.videoCount = videoCount;
		this.picurl = picurl;
		this.like = like;
	}
}
