/*
 * Describes one banner entry parsed by Gson: its id, text, picture and target address, a type
 * string, an optional nested PlayList in qudan, and a ctag and qdid.
 */
package com.belvilor.android.framework.store.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Banner implements Serializable {
	
	private static final long serialVersionUID = -1227939717518142102L;
	// 合集 web
	public static final String TYPE_PLAYLIST = "qudan";
	public static final String TYPE_WEB = "ad";
	// 临界帧
	public static final String TYPE_LJF = "ljf";

	@Expose
    public String id;
	@Expose
    public String desc;
	@Expose
    public String picUrl;
	@Expose
    public String type;
	@Expose
    public String adUrl;
	@Expose
	public String showTitle;
	@Expose
	public PlayList qudan;
	@Expose
	public String ctag;
	@Expose
    public String qdid;

	/**
	 * Returns Object's identity hash, and equals is not overridden, so two banners with identical
	 * fields stay distinct in hash sets and maps.
	 */
	@Override
	public int hashCode() {
		return super.hashCode();
	}
}
