/*
 * Holds one comment: its text, creation time as a string, the author's nickname, uid and picture,
 * two ids, and a status string whose codes compare as text, such as "1".
 */
package com.belvilor.android.framework.store.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Comment implements Serializable {
	@Expose
    public String context;
	@Expose
    public String createTime;
	@Expose
    public String nickName;
	@Expose
    public String uid;
	@Expose
    public String cid;
	@Expose
    public String id;
	/**
	 * 默认送审，为1表示已审核，为2表示未通过，为0表示无效
	 */
	@Expose
	public String status;
	
	@Expose
	public String pic;
}
