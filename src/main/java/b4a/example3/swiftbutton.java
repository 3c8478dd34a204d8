package b4a.example3;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/** The program's SwiftButton custom view: the button placed in the layout; a click raises <name>_click. */
public class swiftbutton {
	public B4XViewWrapper _mbase = new B4XViewWrapper();
	private BA ba;
	private String event;

	public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
		ba = _ba;
		event = _eventname.toLowerCase(java.util.Locale.ROOT);
		return "";
	}

	public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
		_mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
		((View) _base).setOnClickListener(v -> ba.raiseEvent(this, event + "_click"));
		return "";
	}
}
