package com.belvilor.android.framework.store.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity AppInfo.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class AppInfoDao$Properties {

	/**
	 * Ordinals 0 and 1 must match the column order in createTable and the cursor offsets. The true
	 * flag marks packageName as the primary key.
	 */
	public final static Property PackageName = new Property(0, String.class, "packageName", true,
			"packageName");
	public final static Property Label = new Property(1, String.class, "label", false, "label");
};
