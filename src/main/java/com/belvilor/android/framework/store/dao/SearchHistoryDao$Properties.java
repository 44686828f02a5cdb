package com.belvilor.android.framework.store.dao;

import de.greenrobot.dao.Property;

/**
 * Column indexes 0 to 2 must match SearchHistoryDao.createTable and its read and bind order.
 */
public class SearchHistoryDao$Properties {
	
	public final static Property keyword = new Property(0, String.class, "keyword", true, "keyword");
	
	public final static Property frequency = new Property(1, Integer.class, "frequency", false, "frequency");
	
	public final static Property updateTime = new Property(2, Long.class, "updateTime", false, "updateTime");
}
