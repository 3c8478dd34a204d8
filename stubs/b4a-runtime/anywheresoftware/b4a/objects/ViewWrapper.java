// Stand-in for the app's runtime: the wrapper of any view, and the events a layout's views raise.
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** Wires the events of view v named name: those whose sub exists are raised. */
	public static void setEvents(final BA ba, final View v, String name) {
		final String click = name + "_click", longClick = name + "_longclick", focus = name + "_focuschanged";
		final String text = name + "_textchanged", checked = name + "_checkedchange", item = name + "_itemclick";
		if (ba.subExists(click) && !(v instanceof AdapterView)) {
			v.setOnClickListener(x -> ba.raiseEvent(v, click));
		}
		if (ba.subExists(longClick)) {
			v.setOnLongClickListener(x -> {
				ba.raiseEvent(v, longClick);
				return true;
			});
		}
		if (ba.subExists(focus)) {
			v.setOnFocusChangeListener((x, hasFocus) -> ba.raiseEvent(v, focus, hasFocus));
		}
		if (ba.subExists(text) && v instanceof EditText) {
			((EditText) v).addTextChangedListener(new TextWatcher() {
				String old;

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					old = s.toString();
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				public void afterTextChanged(Editable s) {
					ba.raiseEvent(v, text, old, s.toString());
				}
			});
		}
		if (v instanceof CompoundButton) {
			((CompoundButton) v).setOnCheckedChangeListener((x, isChecked) -> {
				if (isChecked && v instanceof RadioButton) {
					ViewGroup parent = (ViewGroup) v.getParent();
					for (int i = 0; i < parent.getChildCount(); i++) {
						View other = parent.getChildAt(i);
						if (other != v && other instanceof RadioButton) {
							((RadioButton) other).setChecked(false);
						}
					}
				}
				ba.raiseEvent(v, checked, isChecked);
			});
		}
		if (ba.subExists(item) && v instanceof AdapterView) {
			((AdapterView<?>) v).setOnItemClickListener((parent, row, position, id) -> ba.raiseEvent(v, item, position,
					parent.getItemAtPosition(position)));
		}
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public boolean RequestFocus() {
		return getObject().requestFocus();
	}

	/** The view's place in its absolute-position parent. */
	private AbsoluteLayout.LayoutParams place() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (!(lp instanceof AbsoluteLayout.LayoutParams)) {
			lp = lp == null ? new AbsoluteLayout.LayoutParams(0, 0, 0, 0) : new AbsoluteLayout.LayoutParams(lp.width, lp.height, 0, 0);
			getObject().setLayoutParams(lp);
		}
		return (AbsoluteLayout.LayoutParams) lp;
	}

	public void setLeft(int left) {
		place().x = left;
		getObject().requestLayout();
	}

	public int getLeft() {
		return place().x;
	}

	public void setTop(int top) {
		place().y = top;
		getObject().requestLayout();
	}

	public int getTop() {
		return place().y;
	}

	public void setWidth(int width) {
		place().width = width;
		getObject().requestLayout();
	}

	public int getWidth() {
		return getObject().getLayoutParams().width;
	}

	public void setHeight(int height) {
		place().height = height;
		getObject().requestLayout();
	}

	public int getHeight() {
		return getObject().getLayoutParams().height;
	}
}
