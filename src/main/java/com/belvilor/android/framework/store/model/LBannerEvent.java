/*
 * Holds one banner tracking event with its ids, source, rseq, position, send flag, type and refer
 * category.
 */
package com.belvilor.android.framework.store.model;

import java.io.Serializable;

public class LBannerEvent implements Serializable {
	
	private static final long serialVersionUID = -1227939717518142102L;

	public String id;
	public String opid;
	public String qdid;
	public String refer;
	public long rseq;
	public int position;
	public int isSend;
	public String type;//ljf/qudan
	public String referCid;
	
	public LBannerEvent() {
	}

	public LBannerEvent(String id, String opid, String qdid, String refer,
			long rseq, int position, int isSend, String type,String referCid) {
		super();
		this.id = id;
		this.opid = opid;
		this.qdid = qdid;
		this.refer = refer;
		this.position = position;
		this.isSend = isSend;
		this.type = type;
		this.rseq = rseq;
		this.referCid = referCid;
	}

	/**
	 * Builds the id by plain concatenation. For example, "show", "op1" and "home" give
	 * "showop1home", and a null part adds "null". qdid, position, isSend, type and referCid keep
	 * their defaults.
	 */
	public LBannerEvent(String flag, String opid, String refer,
			long rseq) {
		this.id = flag + opid + refer;
		this.opid = opid;
		this.refer = refer;
		this.rseq = rseq;
	}
}
