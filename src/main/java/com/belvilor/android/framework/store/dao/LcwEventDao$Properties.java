package com.belvilor.android.framework.store.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity LcwEvent.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class LcwEventDao$Properties {
    /**
     * The ordinal of each property equals its column position in createTable, and the last
     * argument is the column name used in queries.
     */
    public static final Property id = new Property(0, String.class,"id", true, "id");
    public static final Property lid = new Property(1, String.class,"lid", false, "lid");
    public static final Property refer = new Property(2, String.class,"refer", false, "refer");
    public static final Property position = new Property(3, Integer.class,"position", false, "position");
    public static final Property isSend = new Property(4, Integer.class,"isSend", false, "isSend");
    public static final Property otherinfo = new Property(5, String.class,"otherinfo", false, "otherinfo");
    public static final Property rseq = new Property(6, Long.class,"rseq", false, "rseq");
}
