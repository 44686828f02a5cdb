package com.belvilor.android.framework.store.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One play or download address of a video, as the server sends it.
 */
public class PlayUrl implements Serializable {

	private static final long serialVersionUID = -1227939717518142102L;

	@Expose
	public String url;
	@Expose
	public int type;

	public PlayUrl() {
	}
}
