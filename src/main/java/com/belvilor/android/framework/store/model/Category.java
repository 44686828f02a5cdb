/*
 * Carries a category's id, name and ordering values. Only cid, name, seq and fav are marked for
 * Gson; ver, hot, init_line and the two UI fields are set through the constructors or by direct
 * assignment.
 */
package com.belvilor.android.framework.store.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Category implements Serializable {
	
	private static final long serialVersionUID = -1227939717518142102L;
	@Expose
	public String cid;
	@Expose
	public String name;
	public int ver;
	@Expose
	public int seq;
	@Expose
	public int fav;
	public int hot;
	public int init_line;
	/**
	 * 表示当前分类下的视频是否可编辑
	 */
	public boolean isEditable = true;
	/**
	 * 表示该分类处于分类切换卡中的序号
	 */
	public int indexOfCategoryTab;

	public Category() {
	}

	public Category(String cid) {
		this.cid = cid;
	}

	public Category(String cid, String name, int ver, int seq, int fav,
			int hot, int init_line) {
		this.cid = cid;
		this.name = name;
		this.ver = ver;
		this.seq = seq;
		this.fav = fav;
		this.hot = hot;
		this.init_line = init_line;
	}
}
