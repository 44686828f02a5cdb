package com.belvilor.android.framework.store.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity Channel.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class ChannelDao$Properties {

	/**
	 * No property is flagged as the primary key, which matches the Void key type of ChannelDao.
	 * Ordinals must follow the createTable column order.
	 */
	public final static Property ChannelWid = new Property(0, String.class, "channelWid", false,
			"channelWid");
	public final static Property ChannelName = new Property(1, String.class, "channelName", false,
			"channelName");
	public final static Property LikeCount = new Property(2, Integer.class, "likeCount", false,
			"likeCount");
	public final static Property VideoCount = new Property(3, Integer.class, "videoCount", false,
			"videoCount");
	public final static Property Picurl = new Property(4, String.class, "picurl", false, "picurl");
	/**
	 * The column is named like, which is an SQL keyword. createTable quotes it.
	 */
	public final static Property Like = new Property(5, Integer.class, "like", false, "like");
};
