package com.belvilor.android.framework.store.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity FbMessage.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class FbMessageDao$Properties {

	/**
	 * Ordinals 0–6 must match the createTable columns and readEntity offsets. Id is the only
	 * primary key.
	 */
	public final static Property Id = new Property(0, Long.class, "id", true, "id");
	public final static Property Title = new Property(1, String.class, "title", false, "title");
	public final static Property Message = new Property(2, String.class, "message", false, "message");
	/**
	 * CreateTime is the sort key that FbMessageDao.loadAllSorted uses for ascending order.
	 */
	public final static Property CreateTime = new Property(3, Long.class, "createTime", false,
			"createTime");
	public final static Property Owner = new Property(4, Integer.class, "owner", false, "owner");
	public final static Property ImgUrl = new Property(5, String.class, "imgUrl", false, "imgUrl");
	public final static Property Url = new Property(6, String.class, "url", false, "url");
};
