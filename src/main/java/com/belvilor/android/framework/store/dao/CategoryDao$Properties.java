package com.belvilor.android.framework.store.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity Category.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class CategoryDao$Properties {

	/**
	 * Ordinals 0–6 must match the column positions in createTable and the readEntity offsets. Only
	 * Cid is the primary key.
	 */
	public final static Property Cid = new Property(0, String.class, "cid", true, "cid");
	public final static Property Name = new Property(1, String.class, "name", false, "name");
	public final static Property Ver = new Property(2, int.class, "ver", false, "ver");
	public final static Property Seq = new Property(3, int.class, "seq", false, "seq");
	public final static Property Fav = new Property(4, int.class, "fav", false, "fav");
	public final static Property Hot = new Property(5, int.class, "hot", false, "hot");
	/**
	 * The Java-style property name InitLine maps to the column init_line, so queries must use this
	 * constant rather than the field name.
	 */
	public final static Property InitLine = new Property(6, int.class, "init_line", false,
			"init_line");
};
