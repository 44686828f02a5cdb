/*
 * Plain serializable record whose five public fields are all marked @Expose for Gson; it carries
 * no behaviour.
 */
package com.belvilor.android.framework.store.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class WaDiamond implements Serializable{

	private static final long serialVersionUID = -1227939717518142102L;

	@Expose
	public String id;
	@Expose
	public String name;
	@Expose
	public String pic;
	@Expose
	public int wadiamond;
	@Expose
	public int iscombo;

}
