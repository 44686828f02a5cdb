package com.belvilor.android.framework.store.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity MTDownloadSplitter.<br/>
 */
public class MTDownloadSplitterDao$Properties {
	/**
	 * Ordinals must equal the createTable column positions. id is a boxed Long so null can mean
	 * not yet inserted; the other numeric columns are primitive and read NULL as 0.
	 */
	public final static Property id = new Property(0, Long.class, "id", true, "id");
	public final static Property downloadPath = new Property(1, String.class, "downloadPath", false, "downloadPath");
	public final static Property wid = new Property(2, String.class, "wid", false, "wid");
	public final static Property threadId = new Property(3, int.class, "threadId", false, "threadId");
	public final static Property downloadLength = new Property(4, long.class, "downloadLength", false,
			"downloadLength");
	public final static Property updateTime = new Property(5, long.class, "updateTime", false, "updateTime");
	public final static Property pos = new Property(6, int.class, "pos", false, "pos");
	public final static Property fileSize = new Property(7, long.class, "fileSize", false, "fileSize");
}
