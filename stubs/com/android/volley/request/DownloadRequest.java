// Stand-in for VolleyPlus's DownloadRequest (com.android.volley.request, not served by any registry):
// a GET whose body is saved to a file; the listener gets the file's path.
package com.android.volley.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;

import java.io.FileOutputStream;
import java.io.IOException;

public class DownloadRequest extends Request<String> {
	private final String path;
	private final Response.Listener<String> listener;
	private Response.ProgressListener progressListener;

	public DownloadRequest(String url, String path, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(Method.GET, url, errorListener);
		this.path = path;
		this.listener = listener;
	}

	public void setOnProgressListener(Response.ProgressListener listener) {
		progressListener = listener;
	}

	@Override
	public void onProgress(long transferred, long total) {
		if (progressListener != null)
			progressListener.onProgress(transferred, total);
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		try (FileOutputStream out = new FileOutputStream(path)) {
			out.write(response.data);
			return Response.success(path);
		} catch (IOException e) {
			return Response.error(new VolleyError(e));
		}
	}

	@Override
	protected void deliverResponse(String response) {
		listener.onResponse(response);
	}
}
