// Stand-in for the app's runtime: a list of one- or two-line rows, each with a return value.
package anywheresoftware.b4a.objects;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {
	public static class TwoLinesLayout {
		public LabelWrapper Label = new LabelWrapper();
		public LabelWrapper SecondLabel = new LabelWrapper();
	}

	private static class Row {
		CharSequence first, second;
		Object value;
	}

	private static class Adapter extends BaseAdapter {
		final ArrayList<Row> rows = new ArrayList<Row>();
		final TwoLinesLayout twoLines = new TwoLinesLayout();

		Adapter(ListView lv) {
			twoLines.Label.setObject(new TextView(lv.getContext()));
			twoLines.SecondLabel.setObject(new TextView(lv.getContext()));
		}

		public int getCount() {
			return rows.size();
		}

		public Object getItem(int position) {
			return rows.get(position).value;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			Row row = rows.get(position);
			LinearLayout view = new LinearLayout(parent.getContext());
			view.setOrientation(LinearLayout.VERTICAL);
			view.addView(line(twoLines.Label.getObject(), row.first));
			if (row.second != null) {
				view.addView(line(twoLines.SecondLabel.getObject(), row.second));
			}
			return view;
		}

		private static TextView line(TextView style, CharSequence text) {
			TextView t = new TextView(style.getContext());
			t.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getTextSize());
			t.setTextColor(style.getTextColors());
			t.setText(text);
			return t;
		}
	}

	@Override
	public void setObject(ListView lv) {
		super.setObject(lv);
		if (!(lv.getAdapter() instanceof Adapter)) {
			lv.setAdapter(new Adapter(lv));
		}
	}

	private Adapter adapter() {
		return (Adapter) getObject().getAdapter();
	}

	private void add(CharSequence first, CharSequence second, Object value) {
		Row row = new Row();
		row.first = first;
		row.second = second;
		row.value = value;
		adapter().rows.add(row);
		adapter().notifyDataSetChanged();
	}

	public void AddSingleLine(CharSequence text) {
		add(text, null, text);
	}

	public void AddTwoLines2(CharSequence first, CharSequence second, Object value) {
		add(first, second, value);
	}

	public Object GetItem(int position) {
		return adapter().getItem(position);
	}

	public void Clear() {
		adapter().rows.clear();
		adapter().notifyDataSetChanged();
	}

	public TwoLinesLayout getTwoLinesLayout() {
		return adapter().twoLines;
	}
}
