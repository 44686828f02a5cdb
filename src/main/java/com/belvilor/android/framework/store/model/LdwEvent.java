package com.belvilor.android.framework.store.model;

import java.io.Serializable;

public class LdwEvent implements Serializable {
	
	private static final long serialVersionUID = -1227939717518142102L;

	public String id;
	public String wid;
	public String ctag;
	public String refer;
	public String cid;
	public String referWid;
	public String referCid;
	public long rseq;
	public String query;
	public int isSend;
	public int position;
	//缓存标记
	public int offlineable;
	//下载标记
	public int keepable;
	//自动缓存标记
	public int autoOffline;
	public String otherInfo;
	

	public LdwEvent(String id) {
		this.id = id;
	}

	public LdwEvent() {
	}

	public LdwEvent(String id, String wid, String ctag, String refer, String cid,
			String referWid,String referCid,long rseq, String query, int isSend, int position,int offlineable,int keepable,int autoOffline,String otherInfo) {
		super();
		this.id = id;
		this.wid = wid;
		this.ctag = ctag;
		this.refer = refer;
		this.cid = cid;
		this.referWid = referWid;
		this.referCid = referCid;
		this.rseq = rseq;
		this.query = query;
		this.isSend = isSend;
		this.position = position;
		this.offlineable = offlineable;
		this.keepable = keepable;
		this.autoOffline = autoOffline;
		this.otherInfo = otherInfo;
	}

	/**
	 * id 由 wid + refer + anchorClickCount 组成
	 * @param wid
	 * @param cid
	 * @param ctag
	 * @param anchorClickCount
	 * @param refer
	 */
	public LdwEvent(String wid, String cid, String ctag, int anchorClickCount, String refer) {
		// id uses the wid value, e.g. "w5"+"feed"+1 gives "w5feed1"; rseq and isSend stay 0.
		this.wid = wid;
		this.cid = cid;
		this.ctag = ctag;
		this.refer = refer;
		this.id = wid + refer + anchorClickCount;
	}

	/**
	 * id 由 wid + refer + anchorClickCount 组成
	 * @param wid
	 * @param cid
	 * @param ctag
	 * @param anchorClickCount
	 * @param refer
	 */
	public LdwEvent(String wid, String cid, String ctag, int anchorClickCount, String refer,String referWid) {
		// Same id rule as above; only referWid is added.
		this.wid = wid;
		this.cid = cid;
		this.ctag = ctag;
		this.refer = refer;
		this.referWid = referWid;
		this.id = wid + refer + anchorClickCount;
	}
	
	/**
	 * id 由 wid + refer + anchorClickCount 组成
	 * @param wid
	 * @param cid
	 * @param ctag
	 * @param anchorClickCount
	 * @param refer
	 */
	public LdwEvent(String wid, String cid, String ctag, String query,int anchorClickCount, String refer) {
		// query is stored but not part of the id, so events differing only by query share an id.
		this.wid = wid;
		this.cid = cid;
		this.ctag = ctag;
		this.refer = refer;
		this.query = query;
		this.id = wid + refer + anchorClickCount;
	}
}
