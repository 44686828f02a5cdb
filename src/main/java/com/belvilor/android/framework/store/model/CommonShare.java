/*
 * Holds the title, description, icon and link for a share action, each as a Gson-mapped string.
 */
package com.belvilor.android.framework.store.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CommonShare implements Serializable {
	
	private static final long serialVersionUID = -1227939717518142102L;
	// 分享标题
	@Expose
    public String shareTitle;
	// 分享描述
	@Expose
    public String shareDesc;
	// 分享图标
	@Expose
	public String shareIcon;
	// 分享链接
	@Expose
	public String shareUrl;
}
