// Stand-in for the Volley wrapper library's Hitex_JSONArray (objects, not served by any registry): a B4A
// wrapper over org.json's JSONArray.
package objects;

import org.json.JSONArray;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Hitex_JSONArray extends AbsObjectWrapper<JSONArray> {
	public Hitex_JSONArray(JSONArray array) {
		setObject(array);
	}
}
