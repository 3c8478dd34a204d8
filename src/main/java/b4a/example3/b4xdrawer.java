package b4a.example3;

import android.graphics.Color;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * The program's B4XDrawer class: a center panel filling the parent and, over it, a left panel
 * (the drawer) of a given width, hidden until opened.
 */
public class b4xdrawer {
	private B4XViewWrapper center, left;

	public String _initialize(BA _ba, Object _callback, String _eventname, B4XViewWrapper _parent, int _sidewidth) throws Exception {
		int w = _parent.getWidth(), h = _parent.getHeight();
		BALayout c = new BALayout(_ba.context), l = new BALayout(_ba.context);
		l.setBackgroundColor(Color.WHITE);
		l.setClickable(true);
		_parent.AddView(c, 0, 0, w, h);
		_parent.AddView(l, 0, 0, _sidewidth, h);
		center = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), c);
		left = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), l);
		left.setVisible(false);
		return "";
	}

	public B4XViewWrapper _getcenterpanel() throws Exception {
		return center;
	}

	public B4XViewWrapper _getleftpanel() throws Exception {
		return left;
	}

	public String _setleftopen(boolean _b) throws Exception {
		left.setVisible(_b);
		return "";
	}
}
