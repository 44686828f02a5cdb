/*
 * Plain Serializable holder for one feedback conversation: ten public fields, an empty constructor
 * leaving them at defaults, and one that sets every field in declaration order.
 */
package com.belvilor.android.framework.store.model;

import java.io.Serializable;

/**
 * A feedback conversation kept in the fb_ms table, keyed by messageId.
 */
public class FbMessageSession implements Serializable {

	private static final long serialVersionUID = -1227939717518142102L;

	/**
	 * A primitive long, so an instance made with the empty constructor carries key 0 rather than
	 * null.
	 */
	public long messageId;
	public int type;
	public String title;
	public String message;
	public String sessId;
	public String imgUrl;
	public String url;
	public int newCount;
	public long createTime;
	public String selectedPresets;

	public FbMessageSession() {
	}

	public FbMessageSession(long messageId, int type, String title, String message, String sessId,
			String imgUrl, String url, int newCount, long createTime, String selectedPresets) {
		this.messageId = messageId;
		this.type = type;
		this.title = title;
		this.message = message;
		this.sessId = sessId;
		this.imgUrl = imgUrl;
		this.url = url;
		this.newCount = newCount;
		this.createTime = createTime;
		this.selectedPresets = selectedPresets;
	}
}
