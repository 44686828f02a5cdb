package com.belvilor.android.framework.store.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity LpwEvent.<br/>
 */
public class LpwEventDao$Properties {
	/**
	 * Ordinals must equal the createTable column positions. The types here are boxed, but the DAO
	 * still reads a NULL as 0.
	 */
	public final static Property id = new Property(0, String.class, "id", true, "id");
	public final static Property cid = new Property(1, String.class, "cid", false, "cid");
	public final static Property refer = new Property(2, String.class, "refer", false, "refer");
	public final static Property position = new Property(3, Integer.class, "position", false, "position");
	public final static Property isSend = new Property(4, Integer.class, "isSend", false, "isSend");
	public final static Property rseq = new Property(5, Long.class, "rseq", false, "rseq");
}
