package com.belvilor.android.framework.store.dao;

import de.greenrobot.dao.Property;

/**
 * Ordinals 0..2 must match the createTable column order and the cursor offsets i, i+1, i+2.
 * keyword is flagged as the primary key.
 */
public class SearchTopicHistoryDao$Properties
{
    public static final Property keyword = new Property(0, String.class, "keyword", true, "keyword");
    public static final Property frequency = new Property(1, Integer.class, "frequency", false, "frequency");
    public static final Property updateTime = new Property(2, Long.class, "updateTime", false, "updateTime");
}
