/*
 * Holds one feedback submission: its text and contact, ids of earlier feedback, the related
 * video's id, title and address, a session id, a returned message id, a type and the source page.
 * No field is marked @Expose, so the object is filled through its constructors or by direct
 * assignment.
 */
package com.belvilor.android.framework.store.model;

import java.io.Serializable;

public class Feedback implements Serializable {

	private static final long serialVersionUID = -1227939717518142102L;

	public Long id;
	/**
	 * 反馈内容
	 */
	public String info;
	/**
	 * 反馈联系人
	 */
	public String contact;
	/**
	 * 反馈之前的
	 */
	public String preInfoIds;
	/**
	 * 关联视频id
	 */
	public String videoWid;
	/**
	 * 关联视频标题
	 */
	public String videoTitle;
	/**
	 * 关联视频地址
	 */
	public String videoUrl;
	/**
	 * 会话id，跟多次反馈的联系
	 */
	public String sessId;
	/**
	 * 用于存储返回的信息id
	 */
	public String messageId;
	/**
	 * 类型
	 */
	public int feedbackType;
	/**
	 * 原始页
	 */
	public String pageSource;

	public Feedback() {
	}

	public Feedback(Long id) {
		this.id = id;
	}

	/**
	 * Copies each argument into the field of the same name.
	 */
	public Feedback(Long id, String info, String contact, String preInfoIds,
			String videoWid, String videoTitle, String videoUrl, String sessId,
			String messageId, int feedbackType, String pageSource) {
		super();
		this.id = id;
		this.info = info;
		this.contact = contact;
		this.preInfoIds = preInfoIds;
		this.videoWid = videoWid;
		this.videoTitle = videoTitle;
		this.videoUrl = videoUrl;
		this.sessId = sessId;
		this.messageId = messageId;
		this.feedbackType = feedbackType;
		this.pageSource = pageSource;
	}
}
