/*
 * Holds one tracking event for a live stream: stream id, uid, source, rseq, display count, send
 * flag, a live status where values above 1 mean live, a ctag and extra info.
 */
package com.belvilor.android.framework.store.model;

import java.io.Serializable;

public class LPLiveEvent implements Serializable {
	
	private static final long serialVersionUID = -1227939717518142102L;

	public String id;
	public String lsid;
	public String uid;
	public String refer;
	public long rseq;
	//引导展示次数
	public int position;
	//是否标记发送成功
	public int isSend;
	//大于1进入直播，0进入点播
	public int liveStatus;
	//扩展一个其他的信息
	public String otherInfo; 
	
	public String ctag;
	

	public LPLiveEvent(String id, String lsid, String uid, String refer,
			int liveStatus,long rseq, int isSend, int position,String ctag,String otherInfo) {
		super();
		this.id = id;
		this.lsid = lsid;
		this.uid = uid;
		this.refer = refer;
		this.liveStatus = liveStatus;
		this.rseq = rseq;
		this.isSend = isSend;
		this.position = position;
		this.ctag = ctag;
		this.otherInfo = otherInfo;
	}

	/**
	 * The id is lsid, then refer, then the count, which is a different order from the arguments.
	 * For example, "ls9", 2 and "feed" give "ls9feed2". uid, rseq and the flags keep their
	 * defaults.
	 */
	public LPLiveEvent(String lsid, int anchorClickCount, String refer) {
		this.lsid = lsid;
		this.refer = refer;
		this.id = lsid + refer + anchorClickCount;
	}
}
