/*
 * Holds one tracking event with an id, an lid, a source, rseq, position, send flag and extra info.
 */
package com.belvilor.android.framework.store.model;

import java.io.Serializable;

public class LcwEvent implements Serializable {
	
	private static final long serialVersionUID = -1227939717518142102L;

	public String id;
	public String lid;
	public String refer;
	public long rseq;
	public int position;
	public int isSend;
	public String otherinfo;
	

	public LcwEvent(String id) {
		this.id = id;
	}

	public LcwEvent() {
	}

	/**
	 * The id is lid, then refer, then position, though position is passed second. For example,
	 * "l1", 0 and "tab" give "l1tab0".
	 */
	public LcwEvent(String lid, int position, String refer, long rseq) {
		this.lid = lid;
		this.refer = refer;
		this.rseq = rseq;
		this.position = position;
		this.id = lid + refer + position;
	}

	/**
	 * Sets every field; otherinfo and rseq are passed after isSend.
	 */
	public LcwEvent(String id, String lid, String refer, int position,int isSend,String otherinfo, long rseq) {
		super();
		this.id = id;
		this.lid = lid;
		this.refer = refer;
		this.rseq = rseq;
		this.position = position;
		this.isSend = isSend;
		this.otherinfo = otherinfo;
	}
}
