// Stand-in for VolleyPlus's SimpleMultiPartRequest (com.android.volley.request, not served by any
// registry): only the constructor is called here, so it is a text request with no parts added.
package com.android.volley.request;

import com.android.volley.Response;

public class SimpleMultiPartRequest extends StringRequest {
	public SimpleMultiPartRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
	}
}
