/*
 * Launcher screen whose only code supplies its refer string to the AnalyticsActivity base.
 */
package com.belvilor.android.guitar.ui;

import com.belvilor.android.framework.analytics.AnalyticsActivity;

/**
 * The launcher screen.
 */
public class LaunchActivity extends AnalyticsActivity {

    @Override
    public String getRefer() {
        return "plaunch";
    }
}
