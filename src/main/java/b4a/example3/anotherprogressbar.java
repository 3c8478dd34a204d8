package b4a.example3;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/** The program's AnotherProgressBar custom view: the busy indicator placed in the layout, shown or hidden. */
public class anotherprogressbar {
	public B4XViewWrapper _mbase = new B4XViewWrapper();

	public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
		return "";
	}

	public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
		_mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
		return "";
	}

	public String _setvisible(boolean _b) throws Exception {
		_mbase.setVisible(_b);
		return "";
	}
}
