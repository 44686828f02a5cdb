/*
 * Upload credentials read via Gson. Helpers split host at its first dot and parse the callback
 * field.
 */
package com.belvilor.android.framework.store.model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

import unnamed.StringUtils;

public class STSData implements Serializable{
	
	@Expose
	public long expire;
	@Expose
	public String accessid;
	@Expose
	public String signature;
	@Expose
	public String secret;
	@Expose
	public String key;
	@Expose
	public String wid;
	@Expose
	public String host;
	@Expose
	public String callback;
	
	/**
	 * Returns everything before the first dot: host "a.b.c" gives "a".
	 */
	public String getBucketKey(){
		String[] keyArray = host.split("\\.");
		return host.substring(0, keyArray[0].length());
	}
	
	/**
	 * Returns everything after the first dot: "a.b.c" gives "b.c". host must contain a dot.
	 */
	public String getHost(){
		String[] keyArray = host.split("\\.");
		return host.substring(keyArray[0].length() + 1, host.length());
	}
	
	/**
	 * Passes callback through StringUtils.decode, then parses the result as JSON into an
	 * STSCallBack.
	 */
	public STSCallBack getCallBack(){
		String callBackStr = StringUtils.decode(callback);
		return new Gson().fromJson(callBackStr, STSCallBack.class);
	}

	public class STSCallBack{
		public String callbackUrl;
		public String callbackBody;
		public String callbackBodyType;
	}
}
