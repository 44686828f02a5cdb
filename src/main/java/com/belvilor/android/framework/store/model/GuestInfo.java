/*
 * Holds a guest's nickname, picture address, id, a tlsSig string and an int wacoin amount, each
 * marked for Gson.
 */
package com.belvilor.android.framework.store.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class GuestInfo implements Serializable {

	private static final long serialVersionUID = -1227939717518142102L;

	@Expose
	public String nickName;
	@Expose
	public String picAddress;
	@Expose
	public String id;
	@Expose
	public String tlsSig;
	@Expose
	public int wacoin;

}
