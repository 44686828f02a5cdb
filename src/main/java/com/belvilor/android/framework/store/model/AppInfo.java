package com.belvilor.android.framework.store.model;

import java.io.Serializable;

/**
 * An app's package name and label, kept in the appinfo table, keyed by packageName.
 */
public class AppInfo implements Serializable {

	/**
	 * Changing it makes AppInfo objects serialized earlier unreadable.
	 */
	private static final long serialVersionUID = -1227939717518142102L;

	/**
	 * Key of appinfo: saving the same packageName replaces the row.
	 */
	public String packageName;
	public String label;

	public AppInfo() {
	}

	public AppInfo(String packageName, String label) {
		this.packageName = packageName;
		this.label = label;
	}
}
