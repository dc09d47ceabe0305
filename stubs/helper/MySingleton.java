// Stand-in for the Volley wrapper library's MySingleton (helper, not served by any registry): the one
// process-wide request queue, made on first use.
package helper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import anywheresoftware.b4a.BA;

public class MySingleton {
	private static MySingleton mInstance;
	private final RequestQueue requestQueue = Volley.newRequestQueue(BA.applicationContext, new HurlStack());

	public static synchronized MySingleton getmInstance() {
		if (mInstance == null)
			mInstance = new MySingleton();
		return mInstance;
	}

	public RequestQueue getGetRequestQueue() {
		return requestQueue;
	}

	public void AddToRequestQueue(Request<?> request) {
		requestQueue.add(request);
	}
}
