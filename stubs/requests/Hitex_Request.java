// Stand-in for the Volley wrapper library's Hitex_Request (requests, not served by any registry): a B4A
// wrapper over a Volley request, as the Mellalix_VolleyX request methods return it.
package requests;

import com.android.volley.Request;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Hitex_Request extends AbsObjectWrapper<Request<?>> {
	public Hitex_Request() {
	}

	public Hitex_Request(Request<?> request) {
		setObject(request);
	}

	public void SetShouldCache(boolean shouldCache) {
		getObject().setShouldCache(shouldCache);
	}
}
