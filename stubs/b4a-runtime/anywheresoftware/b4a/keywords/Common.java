// Stand-in for the app's runtime: the language's keywords (dialogs, toasts, number formats, ...).
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Common {
	public static final Object Null = null;
	public static float Density = 1;

	/**
	 * The id and colour are ignored in this stub, unlike B4A, which uses the colour for the line
	 * in the IDE's log.
	 */
	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", message);
	}

	public static double Sqrt(double value) {
		return Math.sqrt(value);
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	/** Modal: returns -1 (positive), -3 (cancel) or -2 (negative). */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		final int[] result = {DialogInterface.BUTTON_NEUTRAL};
		AlertDialog dialog = buildDialog(message, title, positive, cancel, negative, ba, false, (d, which) -> result[0] = which);
		Msgbox.showModal(dialog);
		return result[0];
	}

	/** Not modal: raises msgbox_result(result) when a button is clicked. */
	public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			CanvasWrapper.BitmapWrapper icon, BA ba, boolean cancelable) {
		AlertDialog dialog = buildDialog(message, title, positive, cancel, negative, ba, cancelable,
				(d, which) -> ba.raiseEventFromUI(d, "msgbox_result", which));
		dialog.show();
		return dialog;
	}

	private static AlertDialog buildDialog(CharSequence message, CharSequence title, String positive, String cancel, String negative, BA ba,
			boolean cancelable, DialogInterface.OnClickListener listener) {
		AlertDialog.Builder b = new AlertDialog.Builder(ba.act()).setMessage(message).setTitle(title).setCancelable(cancelable);
		if (positive.length() > 0) {
			b.setPositiveButton(positive, listener);
		}
		if (cancel.length() > 0) {
			b.setNeutralButton(cancel, listener);
		}
		if (negative.length() > 0) {
			b.setNegativeButton(negative, listener);
		}
		return b.create();
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void ProgressDialogHide() {
		// this program never shows a progress dialog, so there is none to hide
	}

	public static void StartActivity(BA ba, Object activityClass) {
		Context c = ba.act() != null ? ba.act() : BA.applicationContext;
		c.startActivity(new Intent(c, (Class<?>) activityClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}

	public static String NumberFormat(double number, int minInt, int maxFrac) {
		return NumberFormat2(number, minInt, maxFrac, 0, true);
	}

	public static String NumberFormat2(double number, int minInt, int maxFrac, int minFrac, boolean grouping) {
		DecimalFormat f = new DecimalFormat("", DecimalFormatSymbols.getInstance(BA.cul));
		f.setMinimumIntegerDigits(minInt);
		f.setMaximumFractionDigits(maxFrac);
		f.setMinimumFractionDigits(minFrac);
		f.setGroupingUsed(grouping);
		f.setGroupingSize(3);
		return f.format(number);
	}

	public static String SmartStringFormatter(String format, Object value) {
		return format.equals("date") ? DateTime.Date((long) BA.ObjectToNumber(value)) : BA.ObjectToString(value);
	}

	/** Runs the main thread's messages that are already due; never waits. */
	public static void DoEvents() {
		while (Msgbox.runOne()) {
		}
	}
}
