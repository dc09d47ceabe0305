// Stand-in for the Volley wrapper library's VolleyMultipartRequest (helper, not served by any registry):
// a request whose body is multipart/form-data made of getParams() and the files of getByteData(); the
// listener gets the raw NetworkResponse.
package helper;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class VolleyMultipartRequest extends Request<NetworkResponse> {
	private final String boundary = "volley-" + System.currentTimeMillis();
	private final Response.Listener<NetworkResponse> listener;

	public static class DataPart {
		final String fileName;
		final byte[] content;

		public DataPart(String fileName, byte[] content) {
			this.fileName = fileName;
			this.content = content;
		}
	}

	public VolleyMultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		this.listener = listener;
	}

	protected Map<String, DataPart> getByteData() throws AuthFailureError {
		return null;
	}

	@Override
	public String getBodyContentType() {
		return "multipart/form-data;boundary=" + boundary;
	}

	@Override
	public byte[] getBody() throws AuthFailureError {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		Map<String, String> params = getParams();
		if (params != null)
			for (Map.Entry<String, String> p : params.entrySet())
				write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + p.getKey() + "\"\r\n\r\n" + p.getValue() + "\r\n");
		Map<String, DataPart> data = getByteData();
		if (data != null)
			for (Map.Entry<String, DataPart> d : data.entrySet()) {
				write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + d.getKey() + "\"; filename=\""
						+ d.getValue().fileName + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
				body.write(d.getValue().content, 0, d.getValue().content.length);
				write(body, "\r\n");
			}
		write(body, "--" + boundary + "--\r\n");
		return body.toByteArray();
	}

	private static void write(ByteArrayOutputStream out, String s) {
		out.writeBytes(s.getBytes(StandardCharsets.UTF_8));
	}

	@Override
	protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
		return Response.success(response);
	}

	@Override
	protected void deliverResponse(NetworkResponse response) {
		listener.onResponse(response);
	}
}
