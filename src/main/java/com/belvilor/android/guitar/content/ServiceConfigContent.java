package com.belvilor.android.guitar.content;

import com.google.gson.annotations.Expose;

import unnamed.BaseResponse;

/**
 * The service config that ServiceConfigLoader stores in the prefs.
 */
public class ServiceConfigContent extends BaseResponse {

	/**
	 * Changing it makes content serialized earlier unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Gson leaves missing fields at their defaults. A missing count stays 0 and a missing flag
	 * stays false.
	 */
	@Expose
	public int card_mplaylist_size;
	@Expose
	public int card_zvideo_size;
	@Expose
	public int card_mvideo_size;
	@Expose
	public int card_htopic_size;
	@Expose
	public boolean ad_enable;
	@Expose
	public int play_index_timeout;
	@Expose
	public int pull_hour;
	@Expose
	public boolean ignore_search;
	@Expose
	public String hotTabUrl;
	/**
	 * Null when the response has no funcs.
	 */
	@Expose
	public Func[] funcs;

	/**
	 * An extra tab: its name, page url and icon.
	 */
	public static class Func {
		@Expose
		public String fname;
		@Expose
		public String furl;
		@Expose
		public String fpic;
	}
}
