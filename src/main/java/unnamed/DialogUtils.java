/*
 * Helpers that build and show dialogs: a custom two-button dialog, a standard alert whose message
 * sits in a scroll view, and a simple one-button dialog. Each returns null without building
 * anything when the context is an activity that is finishing. Otherwise it returns the dialog it
 * created.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belvilor.android.guitar.ui.widget.CustomDialog;

public class DialogUtils {
	
	/**
	 * The right and left buttons take the listeners in the same order, and the dialog is always
	 * cancelable.
	 */
	public static CustomDialog showCustomDialog(Context c, String title, String rightStr, String leftStr,
			DialogInterface.OnClickListener rightListener, DialogInterface.OnClickListener leftListener) {
		if(c instanceof Activity && ((Activity)c).isFinishing()) {
			return null;
		}
		
		CustomDialog.Builder builder = new CustomDialog.Builder(c);
		builder.setTitle(title);
		builder.setCancelable(true);
		builder.setRightButton(rightStr, rightListener);
		builder.setLeftButton(leftStr, leftListener);

		CustomDialog alertDialog = builder.create();
		alertDialog.show();
		return alertDialog;
	}
	
	public static AlertDialog showAlertDialog(Context c, String title, CharSequence message, 
			String positiveStr, DialogInterface.OnClickListener yesListener,
			String negativeStr, DialogInterface.OnClickListener noListener) {
		// Shortcut that makes the alert cancelable.
		return showAlertDialog(c, title, message, true, positiveStr, yesListener, negativeStr, noListener);
	}

	public static AlertDialog showAlertDialog(Context c, String title, CharSequence message, boolean cancelable,
			String positiveStr, DialogInterface.OnClickListener yesListener,
			String negativeStr, DialogInterface.OnClickListener noListener) {
		if(c instanceof Activity && ((Activity)c).isFinishing()) {
			return null;
		}
		final AlertDialog.Builder dlg = new AlertDialog.Builder(c);
		// This setting is replaced below by the cancelable argument, which is the one that takes
		// effect.
		dlg.setCancelable(true);
		LinearLayout ly = new LinearLayout(c);
		ly.setOrientation(LinearLayout.VERTICAL);
		ScrollView scrollView = new ScrollView(c);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the scroll view fills the dialog while the
		// text keeps its natural height, so long messages scroll.
		scrollView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
		TextView tv = new TextView(c);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
		tv.setPadding(30, 30, 20, 20);
		tv.setText(message);
		tv.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
		scrollView.addView(tv);
		ly.addView(scrollView);
		dlg.setView(ly);
		dlg.setTitle(title);
		dlg.setCancelable(cancelable);
		// A button is added only when its label is non-empty, so null for both labels gives a
		// dialog with no buttons.
		if(StringUtils.isNotEmpty(positiveStr)) {
			dlg.setPositiveButton(positiveStr, yesListener);
		}
		if(StringUtils.isNotEmpty(negativeStr)) {
			dlg.setNegativeButton(negativeStr, noListener);
		}
		AlertDialog alertDialog = dlg.create();
		// Shown only for a non-finishing Activity. Any other context gets the dialog back unshown.
		if(c instanceof Activity && !((Activity)c).isFinishing()) {
			alertDialog.show();
		}
		return alertDialog;
	}
	
	/**
	 * Built through SimpleDialogBuilder with one positive button, given as text and as a resource;
	 * always cancelable.
	 */
	public static SimpleDialog showSimpleDialog(Context c, String title, String messageStr, int mesRes,
			String positiveStr, int positiveRes, DialogInterface.OnClickListener listener) {
		if(c instanceof Activity && ((Activity)c).isFinishing()) {
			return null;
		}
		SimpleDialogBuilder builder = new SimpleDialogBuilder(c);
		builder.setTitle(title);
		builder.setMessage(messageStr);
		builder.setPositiveText(positiveStr);
		builder.setPositiveRes(positiveRes);
		builder.setCancelable(true);
		builder.setOnClickListener(mesRes, listener);
		SimpleDialog dialog = builder.create();
		dialog.show();
		return dialog;
	}
}
