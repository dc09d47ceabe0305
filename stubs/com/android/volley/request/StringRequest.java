// Stand-in for VolleyPlus's StringRequest (com.android.volley.request, not served by any registry): a
// request whose response body is read as text (the charset of its Content-Type, else UTF-8).
package com.android.volley.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class StringRequest extends Request<String> {
	private final Response.Listener<String> listener;

	public StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		this.listener = listener;
	}

	static String text(NetworkResponse response) {
		String type = response.headers.getOrDefault("Content-Type", "");
		int i = type.indexOf("charset=");
		Charset charset = i < 0 ? StandardCharsets.UTF_8 : Charset.forName(type.substring(i + 8).split(";")[0].trim());
		return new String(response.data, charset);
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		return Response.success(text(response));
	}

	@Override
	protected void deliverResponse(String response) {
		listener.onResponse(response);
	}
}
