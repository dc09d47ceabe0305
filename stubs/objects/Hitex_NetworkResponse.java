// Stand-in for the Volley wrapper library's Hitex_NetworkResponse (objects, not served by any registry):
// a B4A wrapper over Volley's NetworkResponse.
package objects;

import com.android.volley.NetworkResponse;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Hitex_NetworkResponse extends AbsObjectWrapper<NetworkResponse> {
	public Hitex_NetworkResponse(NetworkResponse response) {
		setObject(response);
	}
}
