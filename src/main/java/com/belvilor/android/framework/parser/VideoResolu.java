/*
 * Carries one video's wid and resolution label into the play-URL lookup and brings back the chosen
 * PlayUrl, its type and the server message; index selects the entry in the response lists.
 */
package com.belvilor.android.framework.parser;

import com.belvilor.android.framework.store.model.PlayUrl;

import java.io.Serializable;
import java.util.List;

/**
 * @Title: VideoResolu.java
 * @Description: 视频下载地址和分辨率
 */
public class VideoResolu implements Serializable {

	private static final long serialVersionUID = -1227939717518142102L;
	/**
	 * Only SUPER is checked by VideoUrlAuther, where it prefers the hd list.
	 */
	public static final String SUPER = "super";
	public static final String HIGH = "high";
	public static final String NORMAL = "normal";
	public static final String LOW = "low";

	public String wid;
	public String resolu;
	public long size;
	@Deprecated
	public List<String> urls;
	
	public String ext;
	public PlayUrl playUrl;
	public int index;
	public int resoluType;
	public String message;
	public boolean retryable;
	
	public VideoResolu(String wid, String resolu) {
		super();
		this.wid = wid;
		this.resolu = resolu;
	}

}
