// Stand-in for VolleyPlus's JsonArrayRequest (com.android.volley.request, not served by any registry):
// a request whose reply is a JSON array.
package com.android.volley.request;

import com.android.volley.Response;

import org.json.JSONArray;

public class JsonArrayRequest extends JsonRequest<JSONArray> {
	public JsonArrayRequest(int method, String url, JSONArray jsonRequest, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
		super(method, url, jsonRequest, listener, errorListener);
	}

	@Override
	JSONArray parse(String json) throws Exception {
		return new JSONArray(json);
	}
}
