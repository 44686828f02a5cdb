package com.belvilor.android.framework.store.dao;

import de.greenrobot.dao.Property;

/**
 * Ordinals 0–17 are the column positions in createTable and the cursor offsets in readEntity, and
 * the bind index is ordinal + 1. The property names equal the column names, so queries built from
 * them, such as the createTime ordering in loadVisibleLists, target those columns. liked uses the
 * primitive boolean type and is stored as INTEGER 0 or 1.
 */
public class PlaylistDao$Properties
{
    public static final Property id = new Property(0, String.class, "id", true, "id");
    public static final Property name = new Property(1, String.class, "name", false, "name");
    public static final Property image = new Property(2, String.class, "image", false, "image");
    public static final Property total = new Property(3, Integer.class, "total", false, "total");
    public static final Property update = new Property(4, Long.class, "update", false, "update");
    public static final Property update_count = new Property(5, Long.class, "update_count", false, "update_count");
    public static final Property favCount = new Property(6, Integer.class, "favCount", false, "favCount");
    public static final Property watchCount = new Property(7, Long.class, "watchCount", false, "watchCount");
    public static final Property createTime = new Property(8, Long.class, "createTime", false, "createTime");
    public static final Property lastVideoWid = new Property(9, String.class, "lastVideoWid", false, "lastVideoWid");
    public static final Property wids = new Property(10, String.class, "wids", false, "wids");
    public static final Property favtime = new Property(11, Long.class, "favtime", false, "favtime");
    public static final Property cid = new Property(12, String.class, "cid", false, "cid");
    public static final Property status = new Property(13, Integer.class, "status", false, "status");
    public static final Property orderby = new Property(14, String.class, "orderby", false, "orderby");
    public static final Property type = new Property(15, Integer.class, "type", false, "type");
    public static final Property ctag = new Property(16, String.class, "ctag", false, "ctag");
    public static final Property liked = new Property(17, Boolean.TYPE, "liked", false, "liked");
}
