// Stand-in for VolleyPlus's JsonObjectRequest (com.android.volley.request, not served by any registry):
// a request whose reply is a JSON object.
package com.android.volley.request;

import com.android.volley.Response;

import org.json.JSONObject;

public class JsonObjectRequest extends JsonRequest<JSONObject> {
	public JsonObjectRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		super(method, url, jsonRequest, listener, errorListener);
	}

	@Override
	JSONObject parse(String json) throws Exception {
		return new JSONObject(json);
	}
}
