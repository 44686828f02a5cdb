/*
 * Search keyword with a use count and an update time, naturally ordered by count.
 */
package com.belvilor.android.framework.store.model;

import java.io.Serializable;

/**
 * 搜索历史
 */
public class SearchHistory implements Serializable, Comparable<SearchHistory> {

	private static final long serialVersionUID = -1227939717518142102L;
	public String keyword;
	public Integer frequency;
	public long updateTime;

	public SearchHistory(){
		
	}
	
	public SearchHistory(String keyword){
		this.keyword = keyword;
		this.frequency = 0;
		this.updateTime = System.currentTimeMillis();
	}
	
	public SearchHistory(String keyword, Integer frequency, long updateTime) {
		this.keyword = keyword;
		this.frequency = frequency;
		this.updateTime = updateTime;
	}

	/**
	 * The reversed comparison puts the higher frequency first, e.g. 5 sorts before 2. Both
	 * frequencies must be non-null, and the no-argument constructor does not ensure that.
	 */
	@Override
	public int compareTo(SearchHistory another) {
		return another.frequency.compareTo(this.frequency);
	}

}
