/*
 * Builds one log event and renders it as a single comma-separated text record. A new event stamps
 * the current time and network type and keeps the extra args. getInfo either returns preset text
 * or assembles the record from those fields.
 */
package com.belvilor.android.framework.store.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppConfig;
import unnamed.Logger;
import unnamed.NetworkUtils;
import unnamed.StringUtils;

public class Event implements Serializable {

	private static final long serialVersionUID = -1227939717518142102L;

	// 正则相关
	public static final String SEPARATOR_REGEX = "[\\|,:]";

	public Long id;

	public String type;

	public String uinfo;

	public long time;

	protected String info;

	public String netState;
	
	/**
	 * Starts as an empty ArrayList. The varargs constructor swaps in Arrays.asList, a fixed-size
	 * view, so add or remove on it then throws UnsupportedOperationException.
	 */
	public List<String> args = new ArrayList<String>();

	/**
	 * Rebuilds a stored event: with non-empty info, getInfo returns that text unchanged, while
	 * type, uinfo and netState stay null.
	 */
	public Event(Long id, long time, String info) {
		this.id = id;
		this.time = time;
		this.info = info;
	}
	
	/**
	 * netState is read once here; getInfo uses it and throws if getNetworkType returned null.
	 */
	public Event(String type, String uinfo,String... args) {
		this.type = type;
		this.uinfo = uinfo;
		this.time = System.currentTimeMillis();
		this.netState = NetworkUtils.getNetworkType();
		//event通用参数
		this.args = Arrays.asList(args);
		// Debug logging calls getInfo during construction, so a null arg fails here.
		if(AppConfig.DEBUG){
			Logger.log("-----event:" + getInfo());
		}
	}

	/**
	 * Builds the text again on each call. For example, play, 1000, wifi, u1 and args "a|b" and "c"
	 * give t:play,ts:1000,n:wifi,uinfo:u1,ab,c.
	 */
	public String getInfo() {
		if(!StringUtils.isEmpty(info)){
			return info;
		}else{
			StringBuilder sb = new StringBuilder();
			//type
			sb.append("t:");
			sb.append(type);
			//ts
			sb.append(",ts:");
			sb.append(time);
			//net
			sb.append(",n:");
			sb.append(netState.replaceAll(SEPARATOR_REGEX,""));
			//uinfo
			sb.append(",uinfo:");
			sb.append(uinfo);
			if(args!=null){
				for(String value:args){
					// Args lose | and commas but keep colons; uinfo is appended unchanged.
					sb.append(",").append(value.replaceAll("[\\|,]",""));
				}
				
			}
			return sb.toString();
		}
	}

	public void setInfo(String info) {
		this.info = info;
	}
}
