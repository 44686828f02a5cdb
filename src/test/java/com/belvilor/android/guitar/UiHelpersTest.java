package com.belvilor.android.guitar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.belvilor.android.guitar.ui.LaunchActivity;
import com.belvilor.android.guitar.ui.widget.verticalviewpager.ExtendedWebView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AdImageUrls;
import unnamed.BadgeCounter;
import unnamed.FloatingBubble;
import unnamed.Prefs;
import unnamed.ProgressDialogUtils;

@RunWith(RobolectricTestRunner.class)
public class UiHelpersTest {

    private final WaquApplication app = (WaquApplication) RuntimeEnvironment.getApplication();

    @Test
    public void bubbleShowsAndHidesItsCount() {
        Activity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        FloatingBubble bubble = new FloatingBubble(activity);
        TextView tip = (TextView) ((View) bubble.getBubbleImage().getParent()).findViewById(R.id.tv_tip_size);
        bubble.setTipCount(3);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("3", tip.getText().toString());
        bubble.setTipCount(0);
        assertEquals(View.GONE, tip.getVisibility());
        bubble.removeBubble();
    }

    @Test
    public void adPictureSizeFollowsTheDimens() {
        assertEquals("", AdImageUrls.getBigPicUrl(""));
        assertEquals("p_150x150.jpg", AdImageUrls.getBigPicUrl("p"));
        assertEquals("p_60x60.jpg", AdImageUrls.getSmallPicUrl("p"));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void adPictureSizeOnADenseScreen() {
        assertEquals("p_250x250.jpg", AdImageUrls.getBigPicUrl("p"));
        assertEquals("p_120x120.jpg", AdImageUrls.getSmallPicUrl("p"));
    }

    private Intent badge(String maker) {
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", maker);
        BadgeCounter.updateBadgeCount(app);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return sent.get(sent.size() - 1);
    }

    @Test
    public void badgeCountIsStoredAndBroadcastThenReset() {
        Intent samsung = badge("samsung");
        assertEquals("android.intent.action.BADGE_COUNT_UPDATE", samsung.getAction());
        assertEquals(1, samsung.getIntExtra("badge_count", -1));
        assertEquals(LaunchActivity.class.getName(), samsung.getStringExtra("badge_count_class_name"));
        Intent htc = badge("HTC");
        assertEquals("com.htc.launcher.action.UPDATE_SHORTCUT", htc.getAction());
        assertEquals("2", htc.getStringExtra("count"));
        assertEquals(app.getPackageName(), htc.getStringExtra("packagename"));
        assertEquals(2, Prefs.getInt("flag_push_number", 0));
        BadgeCounter.resetBadgeCount(app);
        assertEquals(0, Prefs.getInt("flag_push_number", -5));
    }

    @Test
    public void progressDialogsShowCancelableOrNotAndDismiss() {
        Activity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ProgressDialog dialog = ProgressDialogUtils.showProgressDialog(activity, "wait");
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).isCancelable());
        ProgressDialogUtils.dismissProgressDialog(dialog);
        assertFalse(dialog.isShowing());
        ProgressDialog fixed = ProgressDialogUtils.showNonCancelableProgressDialog(activity, "wait");
        assertFalse(shadowOf(fixed).isCancelable());
        assertTrue(ShadowDialog.getLatestDialog() == fixed);
    }

    @Test
    public void webViewScrollsOnlyWithinItsContent() {
        ExtendedWebView view = new ExtendedWebView(app) {
            @Override
            protected int computeVerticalScrollRange() {
                return 300;
            }

            @Override
            protected int computeVerticalScrollExtent() {
                return 100;
            }

            @Override
            protected int computeVerticalScrollOffset() {
                return 0;
            }
        };
        assertFalse(view.canScrollVertical(-1));
        assertTrue(view.canScrollVertical(1));
    }
}
