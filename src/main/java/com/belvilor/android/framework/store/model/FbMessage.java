/*
 * Holds one feedback message. Title, message, createTime and owner are marked for Gson; id, imgUrl
 * and url are not and must be set by the full constructor or directly.
 */
package com.belvilor.android.framework.store.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class FbMessage implements Serializable {

	private static final long serialVersionUID = -1227939717518142102L;

	public Long id;
	@Expose
	public String title;
	@Expose
	public String message;
	@Expose
	public long createTime;
	@Expose
	public int owner;
	public String imgUrl;
	
	public String url;

	public FbMessage() {
	}

	/**
	 * Assigns every field, including the ones Gson skips.
	 */
	public FbMessage(Long id, String title, String message, long createTime,
			int owner, String imgUrl,String url) {
		this.id = id;
		this.title = title;
		this.message = message;
		this.createTime = createTime;
		this.owner = owner;
		this.imgUrl = imgUrl;
		this.url = url;
	}
}
