/*
 * Topic-search keyword with a use count and an update time. Its natural order is by frequency,
 * highest first, the same as SearchHistory.
 */
package com.belvilor.android.framework.store.model;

import java.io.Serializable;

/**
 * 主题搜索历史
 */
public class SearchTopicHistory implements Serializable, Comparable<SearchTopicHistory> {

    private static final long serialVersionUID = -1227939717518142102L;
    public String keyword;
    public Integer frequency;
    public long updateTime;

    public SearchTopicHistory(){

    }

    /**
     * New entries start at frequency 0, stamped with the current time.
     */
    public SearchTopicHistory(String keyword){
        this.keyword = keyword;
        this.frequency = 0;
        this.updateTime = System.currentTimeMillis();
    }

    public SearchTopicHistory(String keyword, Integer frequency, long updateTime) {
        this.keyword = keyword;
        this.frequency = frequency;
        this.updateTime = updateTime;
    }

    /**
     * Compares another against this, so a list sorted with it runs 9, 4, 0. A null frequency on
     * either side throws.
     */
    @Override
    public int compareTo(SearchTopicHistory another) {
        return another.frequency.compareTo(this.frequency);
    }

}
