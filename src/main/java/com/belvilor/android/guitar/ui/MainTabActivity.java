/*
 * Main screen whose only code supplies its refer string to the AnalyticsActivity base.
 */
package com.belvilor.android.guitar.ui;

import com.belvilor.android.framework.analytics.AnalyticsActivity;

/**
 * The main screen.
 */
public class MainTabActivity extends AnalyticsActivity {

    @Override
    public String getRefer() {
        return "pmain";
    }
}
