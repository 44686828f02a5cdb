package com.belvilor.android.framework.store.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity Event.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class EventDao$Properties {

	/**
	 * Id is the primary key. Ordinals match the column order. Time is the column used for ordering
	 * and range queries.
	 */
	public final static Property Id = new Property(0, Long.class, "id", true, "id");
	public final static Property Time = new Property(1, Long.class, "time", false, "time");
	public final static Property Info = new Property(2, String.class, "info", false, "info");
};
