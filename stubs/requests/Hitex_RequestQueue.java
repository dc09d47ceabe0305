// Stand-in for the Volley wrapper library's Hitex_RequestQueue (requests, not served by any registry): a
// B4A wrapper over Volley's RequestQueue.
package requests;

import com.android.volley.RequestQueue;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Hitex_RequestQueue extends AbsObjectWrapper<RequestQueue> {
	public Hitex_RequestQueue(RequestQueue queue) {
		setObject(queue);
	}
}
