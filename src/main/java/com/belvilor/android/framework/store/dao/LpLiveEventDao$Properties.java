package com.belvilor.android.framework.store.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity LPLiveEvent.<br/>
 */
public class LpLiveEventDao$Properties {
	/**
	 * Ordinals must equal the column positions in createTable and the reader offsets. The last
	 * argument is the SQL column name used by the query builders.
	 */
	public final static Property id = new Property(0, String.class, "id", true, "id");
	public final static Property lsid = new Property(1, String.class, "lsid", false, "lsid");
	public final static Property uid = new Property(2, String.class, "uid", false, "uid");
	public final static Property refer = new Property(3, String.class, "refer", false, "refer");
	public final static Property liveStatus = new Property(4, int.class, "liveStatus", false, "liveStatus");
	public final static Property rseq = new Property(5, long.class, "rseq", false, "rseq");
	/**
	 * The DAO treats 0 as unsent and 1 as sent.
	 */
	public final static Property isSend = new Property(6, int.class, "isSend", false, "isSend");
	public final static Property position = new Property(7, int.class, "position", false, "position");
	public final static Property ctag = new Property(8, String.class, "ctag", false, "ctag");
	public final static Property otherInfo = new Property(9, String.class, "otherInfo", false, "otherInfo");
}
