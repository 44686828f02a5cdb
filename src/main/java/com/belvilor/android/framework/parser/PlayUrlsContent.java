/*
 * Gson model of the play-URL response: success flag, message, and sd and hd PlayUrl lists read by
 * index.
 */
package com.belvilor.android.framework.parser;

import com.google.gson.annotations.Expose;
import com.belvilor.android.framework.store.model.PlayUrl;

import java.util.ArrayList;

public class PlayUrlsContent {

	@Expose
	public boolean success;
	@Expose
	public String msg;
	@Expose
	public ArrayList<PlayUrl> sd;
	@Expose
	public ArrayList<PlayUrl> hd;
	
}
