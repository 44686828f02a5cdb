package com.belvilor.android.framework.store.dao;

import de.greenrobot.dao.Property;

/**
 * Ordinals 0..10 must match the createTable column order, the bind indices (ordinal + 1) and the
 * cursor offsets i + ordinal. cid is the primary key. The liked and headline Boolean properties
 * are stored as INTEGER 0/1. For status, 1 is what listOnlineTopics and isOnlineTopic select, and
 * listActiveTopics excludes 0.
 */
public class TopicDao$Properties
{
    public static final Property cid = new Property(0, String.class, "cid", true, "cid");
    public static final Property name = new Property(1, String.class, "name", false, "name");
    public static final Property lastUpdate = new Property(2, Long.class, "lastUpdate", false, "lastUpdate");
    public static final Property videoCount = new Property(3, Integer.class, "videoCount", false, "videoCount");
    public static final Property likeCount = new Property(4, Integer.class, "likeCount", false, "likeCount");
    public static final Property liked = new Property(5, Boolean.class, "liked", false, "liked");
    public static final Property headline = new Property(6, Boolean.class, "headline", false, "headline");
    public static final Property status = new Property(7, Integer.class, "status", false, "status");
    public static final Property ver = new Property(8, Integer.class, "ver", false, "ver");
    public static final Property seq = new Property(9, Integer.class, "seq", false, "seq");
    public static final Property cf = new Property(10, String.class, "cf", false, "cf");
}
