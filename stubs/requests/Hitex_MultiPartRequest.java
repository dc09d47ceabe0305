// Stand-in for the Volley wrapper library's Hitex_MultiPartRequest (requests, not served by any
// registry): a B4A wrapper over a SimpleMultiPartRequest and the event name it raises.
package requests;

import com.android.volley.Request;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Hitex_MultiPartRequest extends AbsObjectWrapper<Request<?>> {
	final String eventName;

	public Hitex_MultiPartRequest(Request<?> request, String eventName) {
		setObject(request);
		this.eventName = eventName;
	}
}
