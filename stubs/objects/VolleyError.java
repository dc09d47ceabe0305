// Stand-in for the Volley wrapper library's VolleyError (objects, not served by any registry): a B4A
// wrapper over Volley's error, as passed to <event>_onerrorresponse.
package objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class VolleyError extends AbsObjectWrapper<com.android.volley.error.VolleyError> {
	public VolleyError(com.android.volley.error.VolleyError error) {
		setObject(error);
	}

	public String getMessage() {
		return getObject().getMessage();
	}
}
