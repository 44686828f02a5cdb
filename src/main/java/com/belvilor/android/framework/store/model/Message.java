/*
 * Serializable message record: the @Expose fields are the ones mapped through Gson, while info,
 * reserve, source and refer are plain fields.
 */
package com.belvilor.android.framework.store.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 消息
 */
public class Message implements Serializable {

	private static final long serialVersionUID = -1227939717518142102L;

	@Expose
	public long id;
	
	@Expose
	public int type;

	@Expose
	public String title;

	@Expose
	public String content;

	@Expose
	public String imgUrl;

	@Expose
	public String url;

	@Expose
	public long createTime;

	public String info;

	public String reserve;

	public String source;

	public String refer;

	public Message() {
	}

	/**
	 * Fills every exposed field plus reserve; info, source and refer stay null until assigned.
	 */
	public Message(long id, int type, String title, String content, String imgUrl, String url, long createTime,
				   String reserve) {
		this.id = id;
		this.type = type;
		this.title = title;
		this.content = content;
		this.imgUrl = imgUrl;
		this.url = url;
		this.createTime = createTime;
		this.reserve = reserve;
	}
}
