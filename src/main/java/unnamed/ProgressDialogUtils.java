/*
 * Thin wrappers over ProgressDialog.show. Each creates and shows an indeterminate progress dialog,
 * in cancelable and non-cancelable variants, from either strings or string resource ids. A dismiss
 * helper accepts null and logs failures.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogUtils {

	/**
	 * Show a progress dialog which can be cancelled.
	 * 
	 * @param c
	 *            Context activity
	 * @param msg
	 *            Message to show on the dialog
	 * @return A ProgressDialog
	 */
	public static ProgressDialog showProgressDialog(Context c, String msg) {
		// The fourth argument makes the progress indeterminate, and the fifth sets whether the
		// user can cancel the dialog. A null title shows none.
		return ProgressDialog.show(c, null, msg, true, true);
	}
	
	public static ProgressDialog showProgressDialog(Context c, String title, String msg) {
		return ProgressDialog.show(c, title, msg, true, true);
	}

	public static ProgressDialog showProgressDialog(Context c, int msg) {
		// The int overloads resolve resource ids through getString, so an unknown id throws
		// Resources.NotFoundException.
		return ProgressDialog.show(c, null, c.getString(msg), true, true);
	}
	
	public static ProgressDialog showProgressDialog(Context c, int title, int msg) {
		return ProgressDialog.show(c, c.getString(title), c.getString(msg), true, true);
	}
	
	public static ProgressDialog showNonCancelableProgressDialog(Context c, String msg) {
		return ProgressDialog.show(c, null, msg, true, false);
	}
	
	public static ProgressDialog showNonCancelableProgressDialog(Context c, String title, String msg) {
		return ProgressDialog.show(c, title, msg, true, false);
	}

	public static ProgressDialog showNonCancelableProgressDialog(Context c, int msg) {
		return ProgressDialog.show(c, null, c.getString(msg), true, false);
	}
	
	public static ProgressDialog showNonCancelableProgressDialog(Context c, int title, int msg) {
		return ProgressDialog.show(c, c.getString(title), c.getString(msg), true, false);
	}

	/**
	 * Dismiss the progress dialog.
	 * 
	 * @param progressDialog
	 */
	public static void dismissProgressDialog(ProgressDialog progressDialog) {
		// Exceptions from dismiss, such as when its window is already gone, are logged instead of
		// propagated.
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		} catch (Exception e) {
			Logger.error(e);
		}
	}
}
