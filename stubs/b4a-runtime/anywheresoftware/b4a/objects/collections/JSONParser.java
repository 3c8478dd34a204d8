// Stand-in for the app's runtime: JSON text to lists and maps (Android's org.json does the parsing).
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}

	public List NextArray() throws JSONException {
		List list = new List();
		list.setObject(toList(new JSONArray(text)));
		return list;
	}

	private static java.util.List<Object> toList(JSONArray a) throws JSONException {
		ArrayList<Object> list = new ArrayList<Object>();
		for (int i = 0; i < a.length(); i++) {
			list.add(convert(a.get(i)));
		}
		return list;
	}

	private static Object convert(Object o) throws JSONException {
		if (o instanceof JSONArray) {
			return toList((JSONArray) o);
		}
		if (o instanceof JSONObject) {
			JSONObject j = (JSONObject) o;
			HashMap<Object, Object> map = new HashMap<Object, Object>();
			for (Iterator<String> keys = j.keys(); keys.hasNext(); ) {
				String k = keys.next();
				map.put(k, convert(j.get(k)));
			}
			return map;
		}
		return o == JSONObject.NULL ? null : o;
	}
}
