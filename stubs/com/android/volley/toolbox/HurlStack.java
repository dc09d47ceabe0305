// Stand-in for VolleyPlus's HurlStack (com.android.volley.toolbox, not served by any registry): performs
// a request over HttpURLConnection; subclasses may set up the connection in createConnection.
package com.android.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.error.AuthFailureError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class HurlStack {
	private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE", "PATCH"};
	private static final int TIMEOUT_MS = 10000;

	protected HttpURLConnection createConnection(URL url) throws IOException {
		return (HttpURLConnection) url.openConnection();
	}

	public NetworkResponse performRequest(Request<?> request) throws IOException, AuthFailureError {
		HttpURLConnection connection = createConnection(new URL(request.getUrl()));
		// A fixed 10-second connect and read timeout, where Volley takes the timeout from the
		// request's retry policy.
		connection.setConnectTimeout(TIMEOUT_MS);
		connection.setReadTimeout(TIMEOUT_MS);
		connection.setUseCaches(false);
		int method = request.getMethod();
		connection.setRequestMethod(METHODS[method]);
		for (Map.Entry<String, String> h : request.getHeaders().entrySet())
			connection.setRequestProperty(h.getKey(), h.getValue());
		byte[] body = request.getBody();
		// like Volley, only POST, PUT and PATCH carry a body
		if (body != null && (method == Request.Method.POST || method == Request.Method.PUT || method == Request.Method.PATCH)) {
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", request.getBodyContentType());
			try (OutputStream out = connection.getOutputStream()) {
				out.write(body);
			}
		}
		// Unlike Volley, which throws an IOException when the code is -1 (no valid HTTP reply),
		// this stub goes on with it.
		int status = connection.getResponseCode();
		Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
		for (Map.Entry<String, List<String>> h : connection.getHeaderFields().entrySet())
			if (h.getKey() != null)
				headers.put(h.getKey(), h.getValue().get(0));
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		try (InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream()) {
			long total = connection.getContentLengthLong();
			byte[] buf = new byte[8192];
			for (int n; in != null && (n = in.read(buf)) != -1;) {
				data.write(buf, 0, n);
				request.onProgress(data.size(), total);
			}
		} finally {
			connection.disconnect();
		}
		return new NetworkResponse(status, data.toByteArray(), headers);
	}
}
