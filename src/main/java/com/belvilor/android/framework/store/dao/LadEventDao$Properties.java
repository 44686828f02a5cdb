package com.belvilor.android.framework.store.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity LadEvent.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class LadEventDao$Properties {
    /**
     * Ordinals and column names must match the createTable order and the cursor offsets. Queries
     * such as isSend.eq(0) compare against the column name given here.
     */
    public static final Property id = new Property(0, String.class,"id", true, "id");
    public static final Property adid = new Property(1, String.class,"adid", false, "adid");
    public static final Property refer = new Property(2, String.class,"refer", false, "refer");
    public static final Property position = new Property(3, int.class,"position", false, "position");
    public static final Property isSend = new Property(4, int.class,"isSend", false, "isSend");
    public static final Property type = new Property(5, String.class,"type", false, "type");
    public static final Property rseq = new Property(6, Long.class,"rseq", false, "rseq");
    public static final Property title = new Property(7, Long.class,"title", false, "title");
    public static final Property otherinfo = new Property(8, Long.class,"otherinfo", false, "otherinfo");
}
