/*
 * Adds a small overlay view to an activity's window at construction, anchored to the bottom-right
 * corner. Its count label and bubble image both start hidden. Callers then show the image, set the
 * count and toggle the whole layout. removeBubble detaches the view from the window manager.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvilor.android.guitar.R;

@SuppressLint("InflateParams")
public class FloatingBubble {

	private WindowManager windowManager;
	private RelativeLayout bubbleLayout;
	private TextView tipText;
	private ImageView bubbleImage;

	private Activity activity;

	public FloatingBubble(Activity activity) {
		this.activity = activity;
		addBubbleToWindow();
	}

	private void addBubbleToWindow() {
		windowManager = activity.getWindowManager();
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		// An application-level, non-focusable window: it sits over the activity without taking key
		// focus from it.
		params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
		params.format = PixelFormat.RGBA_8888;
		params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		
		params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
		params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		// With bottom-right gravity, x and y are offsets from the right and bottom edges,
		// converted by DisplayUtils.dip2px from 10 and 80.
		params.x = DisplayUtils.dip2px(activity, 10);
		params.y = DisplayUtils.dip2px(activity, 80);

		bubbleLayout = (RelativeLayout) LayoutInflater.from(activity).inflate(
				R.layout.include_fb_floating_ws, null);
		tipText = bubbleLayout.findViewById(R.id.tv_tip_size);
		bubbleImage = bubbleLayout.findViewById(R.id.iv_bubble);
		tipText.setVisibility(View.GONE);
		bubbleImage.setVisibility(View.GONE);
		windowManager.addView(bubbleLayout, params);
	}

	public ImageView getBubbleImage() {
		return bubbleImage;
	}

	public void setTipCount(int count) {
		// Zero hides the label; any other value, negatives included, is shown as text.
		if (count == 0) {
			tipText.setVisibility(View.GONE);
		} else {
			tipText.setVisibility(View.VISIBLE);
			tipText.setText(String.valueOf(count));
		}
	}

	public void setBubbleVisibility(int visibility) {
		bubbleLayout.setVisibility(visibility);
	}

	public void showBubble() {
		bubbleImage.setVisibility(View.VISIBLE);
	}

	/**
	 * Removal errors, such as when the view is no longer attached, are logged rather than thrown.
	 */
	public void removeBubble() {
		if (bubbleLayout != null) {
			try {
				windowManager.removeView(bubbleLayout);
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}
}
