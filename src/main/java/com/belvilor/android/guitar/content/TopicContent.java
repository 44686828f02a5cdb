package com.belvilor.android.guitar.content;

import com.belvilor.android.framework.store.model.Topic;
import com.google.gson.annotations.Expose;

import java.util.List;

import unnamed.BaseResponse;

/**
 * The topic flags that TopicLoader fetches: the topics and the ids of the child topics.
 */
public class TopicContent extends BaseResponse {

	/**
	 * Changing it makes content serialized earlier unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Either list is null when the response lacks it.
	 */
	@Expose
	public List<Topic> topics;
	@Expose
	public List<String> children;
}
