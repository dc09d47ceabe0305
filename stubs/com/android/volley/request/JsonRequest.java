// Stand-in for VolleyPlus's JsonRequest (com.android.volley.request, not served by any registry): sends
// an optional JSON body and parses the JSON reply.
package com.android.volley.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;

import java.nio.charset.StandardCharsets;

public abstract class JsonRequest<T> extends Request<T> {
	private final Response.Listener<T> listener;
	private final String requestBody;

	JsonRequest(int method, String url, Object jsonRequest, Response.Listener<T> listener, Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		this.listener = listener;
		this.requestBody = jsonRequest == null ? null : jsonRequest.toString();
	}

	abstract T parse(String json) throws Exception;

	@Override
	public String getBodyContentType() {
		return "application/json; charset=utf-8";
	}

	@Override
	public byte[] getBody() {
		return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			return Response.success(parse(StringRequest.text(response)));
		} catch (Exception e) {
			// A reply that is not valid JSON gives a plain VolleyError here, where Volley gives a
			// ParseError.
			return Response.error(new VolleyError(e));
		}
	}

	@Override
	protected void deliverResponse(T response) {
		listener.onResponse(response);
	}
}
