// Stand-in for VolleyPlus's NetworkResponse (com.android.volley, not served by any registry): the status,
// body and headers of an HTTP response.
package com.android.volley;

import java.util.Map;

public class NetworkResponse {
	public final int statusCode;
	public final byte[] data;
	public final Map<String, String> headers;

	public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers) {
		this.statusCode = statusCode;
		this.data = data;
		this.headers = headers;
	}
}
