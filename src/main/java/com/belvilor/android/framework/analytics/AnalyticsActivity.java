/*
 * Activity base that reports lifecycle events to StatsManager, each tagged with the subclass's
 * getRefer value. It sends rss on every resume, pv on resume only while analytics are enabled, and
 * rse on every pause.
 */
package com.belvilor.android.framework.analytics;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import unnamed.StatsManager;

/**
 * 统计Activity基类
 */
public abstract class AnalyticsActivity extends FragmentActivity {

    public boolean mEnable = true;
    private long mReferSeq;

    public AnalyticsActivity() {
    }

    public void enableAnalytics(boolean enable){
        mEnable = enable;
    }

    /**
     * Stamped with the current time on first use and kept until resetReferSeq, so later pv events
     * reuse the same value.
     */
    public long getReferSeq() {
        if(mReferSeq == 0) {
            mReferSeq = System.currentTimeMillis();
        }
        return mReferSeq;
    }

    public void resetReferSeq() {
        mReferSeq = System.currentTimeMillis();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public abstract String getRefer();

    @Override
    public void onResume() {
        super.onResume();
        // Sent regardless of mEnable.
        StatsManager.getInstance().sendEvent("rss", new String[]{"refer:"+getRefer()});
        if(mEnable) {
            StatsManager.getInstance().sendEvent("pv", new String[]{"refer:"+getRefer(), "rseq:"+getReferSeq()});
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        StatsManager.getInstance().sendEvent("rse", new String[]{"refer:"+getRefer()});
    }
}
