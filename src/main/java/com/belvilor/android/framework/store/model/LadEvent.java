/*
 * Holds one advertising item tracking event: id, title, ad id, source, scroll count, send flag,
 * item type, rseq and a key-value info string.
 */
package com.belvilor.android.framework.store.model;

import java.io.Serializable;

public class LadEvent implements Serializable {
	
	private static final long serialVersionUID = -1227939717518142102L;

	public String id;
	//item的标题
	public String title;
	//广告id(存在title则为广告包)
	public String adid;
	//数据来源(渠道id)
	public String refer;
	//滑动多少次
	public int position;
	public int isSend;
	//表示itemType
	public String type;
	//推广包的rseq
	public long rseq;
	//其它资源key-value串
	public String otherinfo;
	

	/**
	 * Arguments come in a different order from the field declarations; title is second to last.
	 */
	public LadEvent(String id, String adid, String refer, int position, int isSend, String type, long rseq, String title, String otherinfo) {
		super();
		this.id = id;
		this.adid = adid;
		this.refer = refer;
		this.position = position;
		this.isSend = isSend;
		this.type = type;
		this.rseq = rseq;
		this.title = title;
		this.otherinfo = otherinfo;
	}

	/**
	 * The id is flag, adid and refer joined. For example, "c", "ad3" and "top" give "cad3top".
	 * title, position, isSend, type and otherinfo keep their defaults.
	 */
	public LadEvent(String flag, String adid, String refer, long rseq) {
		this.id = flag + adid + refer;
		this.adid = adid;
		this.refer = refer;
		this.rseq = rseq;
	}

	public LadEvent() {
	}
}
