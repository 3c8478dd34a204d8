package b4a.example3;

import android.app.DatePickerDialog;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The program's AnotherDatePicker custom view: the text view placed in the layout shows the date
 * (yyyy-MM-dd); a tap opens a date dialog. Dates are ticks (ms) at local midnight. Raises
 * <name>_datechanged(date) on each change, the first time with today just after the layout loads.
 */
public class anotherdatepicker {
	public B4XViewWrapper _mbase = new B4XViewWrapper();
	private BA ba;
	private String event;
	private long date;
	private DatePickerDialog dialog;

	public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
		ba = _ba;
		event = _eventname.toLowerCase(Locale.ROOT) + "_datechanged";
		return "";
	}

	public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
		_mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
		final TextView tv = (TextView) _base;
		date = midnight(System.currentTimeMillis());
		show();
		tv.setOnClickListener(v -> {
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(date);
			dialog = new DatePickerDialog(ba.act() != null ? ba.act() : tv.getContext(), (p, y, m, d) -> {
				Calendar n = Calendar.getInstance();
				n.clear();
				n.set(y, m, d);
				change(n.getTimeInMillis());
			}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
			dialog.show();
		});
		BA.handler.post(() -> ba.raiseEvent(this, event, date));
		return "";
	}

	public long _getdate() throws Exception {
		return date;
	}

	public String _setdate(long _d) throws Exception {
		change(midnight(_d));
		return "";
	}

	/** Closes an open date dialog; true when there was one. */
	public boolean _closealldialogs() throws Exception {
		if (dialog == null || !dialog.isShowing()) {
			return false;
		}
		dialog.dismiss();
		dialog = null;
		return true;
	}

	private void change(long d) {
		date = d;
		show();
		ba.raiseEvent(this, event, d);
	}

	private void show() {
		((TextView) _mbase.getObject()).setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date));
	}

	private static long midnight(long t) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(t);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}
}
