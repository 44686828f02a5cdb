package com.belvilor.android.framework.store.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity LdwEvent.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class LdwEventDao$Properties {
    /**
     * Ordinals 0 to 14 and column names must match the createTable order. The name "query" here is
     * a column name, matching the quoted identifier in createTable.
     */
    public static final Property id = new Property(0, String.class,"id", true, "id");
    public static final Property wid = new Property(1, String.class,"wid", false, "wid");
    public static final Property ctag = new Property(2, String.class,"ctag", false, "ctag");
    public static final Property refer = new Property(3, String.class,"refer", false, "refer");
    public static final Property cid = new Property(4, String.class,"cid", false, "cid");
    public static final Property referWid = new Property(5, String.class,"referWid", false, "referWid");
    public static final Property referCid = new Property(6, String.class,"referCid", false, "referCid");
    public static final Property rseq = new Property(7, Long.class,"rseq", false, "rseq");
    public static final Property query = new Property(8, String.class,"query", false, "query");
    public static final Property isSend = new Property(9, Integer.class,"isSend", false, "isSend");
    public static final Property position = new Property(10, Integer.class,"position", false, "position");
    public static final Property offlineable = new Property(11, Integer.class,"offlineable", false, "offlineable");
    public static final Property keepable = new Property(12, Integer.class,"keepable", false, "keepable");
    public static final Property autoOffline = new Property(13, Integer.class,"autoOffline", false, "autoOffline");
    public static final Property otherInfo = new Property(14, String.class,"otherInfo", false, "otherInfo");
}
