// Stand-in for the app's runtime: loads layout "N" (res/layout/_N.xml) into a panel, binds its views
// to the activity's fields, wires their events, creates the custom views and runs the layout's script.
package anywheresoftware.b4a.keywords;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class LayoutBuilder {
	private static double scaleRate;
	private static LayoutValues current;

	public static class ViewWrapperAndAnchor {
		public final B4XViewWrapper vw;

		public ViewWrapperAndAnchor(B4XViewWrapper vw) {
			this.vw = vw;
		}
	}

	public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
		String pkg = ba.context.getPackageName();
		int id = ba.context.getResources().getIdentifier("_" + name, "layout", pkg);
		int first = parent.getChildCount();
		LayoutInflater.from(ba.context).inflate(id, parent, true);
		HashMap<String, ViewWrapperAndAnchor> views = new HashMap<String, ViewWrapperAndAnchor>();
		for (int i = first; i < parent.getChildCount(); i++) {
			bind(ba, parent.getChildAt(i), views);
		}
		ViewGroup.LayoutParams lp = parent.getLayoutParams();
		current = new LayoutValues(lp.width, lp.height, BALayout.scale);
		Class<?> script;
		try {
			script = Class.forName(pkg + ".designerscripts.LS_" + name);
		} catch (ClassNotFoundException e) {
			return;
		}
		script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, java.util.Map.class, java.util.Map.class, int.class, int.class,
				float.class).invoke(null, ba, parent, current, new HashMap<String, Object>(), views, lp.width, lp.height, current.Scale);
	}

	@SuppressWarnings("unchecked")
	private static void bind(BA ba, View v, HashMap<String, ViewWrapperAndAnchor> views) throws Exception {
		if (v.getId() != View.NO_ID) {
			String name = v.getResources().getResourceEntryName(v.getId());
			views.put(name, new ViewWrapperAndAnchor((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), v)));
			Field f = field(ba.activity.getClass(), "_" + name);
			Method create = f == null ? null : method(f.getType(), "_designercreateview");
			if (create != null) {
				Object custom = f.getType().getDeclaredConstructor().newInstance();
				method(f.getType(), "_initialize").invoke(custom, ba, ba.activity, name);
				LabelWrapper label = new LabelWrapper();
				label.setObject(v instanceof TextView ? (TextView) v : new TextView(ba.context));
				Map props = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), new HashMap<Object, Object>());
				create.invoke(custom, v, label, props);
				f.set(ba.activity, custom);
			} else {
				ViewWrapper.setEvents(ba, v, name);
				if (f != null && AbsObjectWrapper.class.isAssignableFrom(f.getType())) {
					f.set(ba.activity, AbsObjectWrapper.ConvertToWrapper((AbsObjectWrapper) f.getType().getDeclaredConstructor().newInstance(), v));
				}
			}
		}
		if (v instanceof ViewGroup && !(v instanceof android.widget.AdapterView)) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				bind(ba, g.getChildAt(i), views);
			}
		}
	}

	private static Field field(Class<?> c, String name) {
		try {
			Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			return f;
		} catch (NoSuchFieldException e) {
			return null;
		}
	}

	private static Method method(Class<?> c, String name) {
		for (Method m : c.getMethods()) {
			if (m.getName().equals(name)) {
				return m;
			}
		}
		return null;
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales every view's place and size from the standard 320 x 480 screen (at scale 1) to this one. */
	public static void scaleAll(java.util.Map<String, ViewWrapperAndAnchor> views) {
		double factor = 1 + scaleRate * ((current.Width + current.Height) / (current.Scale * 800) - 1);
		for (ViewWrapperAndAnchor a : views.values()) {
			B4XViewWrapper v = a.vw;
			v.setLeft((int) (v.getLeft() * factor));
			v.setTop((int) (v.getTop() * factor));
			if (v.getWidth() > 0) {
				v.setWidth((int) (v.getWidth() * factor));
			}
			if (v.getHeight() > 0) {
				v.setHeight((int) (v.getHeight() * factor));
			}
		}
	}
}
