// Stand-in for the Volley wrapper library's Hitex_JSONObject (objects, not served by any registry): a
// B4A wrapper over org.json's JSONObject. An absent key reads as "" (Get, GetString) or False.
package objects;

import org.json.JSONException;
import org.json.JSONObject;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Hitex_JSONObject extends AbsObjectWrapper<JSONObject> {
	public Hitex_JSONObject() {
	}

	public Hitex_JSONObject(JSONObject object) {
		setObject(object);
	}

	public void Initialize2(String json) throws JSONException {
		setObject(new JSONObject(json));
	}

	public Object Get(String key) {
		return getObject().opt(key) == null ? "" : getObject().opt(key);
	}

	public String GetString(String key) {
		return getObject().optString(key);
	}

	public boolean GetBoolean(String key) {
		return getObject().optBoolean(key);
	}
}
