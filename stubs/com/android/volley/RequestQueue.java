// Stand-in for VolleyPlus's RequestQueue (com.android.volley, not served by any registry): runs each
// added request on a worker thread through its HurlStack and hands the result or the error to the
// request on the main looper.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.error.VolleyError;
import com.android.volley.toolbox.HurlStack;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
	private final HurlStack stack;
	private final ExecutorService workers = Executors.newFixedThreadPool(4, r -> {
		Thread t = new Thread(r, "Volley");
		t.setDaemon(true);
		return t;
	});

	public RequestQueue(HurlStack stack) {
		this.stack = stack;
	}

	public <T> Request<T> add(final Request<T> request) {
		workers.execute(() -> {
			Response<T> response;
			try {
				NetworkResponse nr = stack.performRequest(request);
				response = nr.statusCode < 300 ? request.parseNetworkResponse(nr) : Response.error(new VolleyError(nr));
			} catch (VolleyError e) {
				response = Response.error(e);
			} catch (Exception e) {
				response = Response.error(new VolleyError(e));
			}
			final Response<T> r = response;
			new Handler(Looper.getMainLooper()).post(() -> {
				if (r.isSuccess())
					request.deliverResponse(r.result);
				else
					request.deliverError(r.error);
			});
		});
		return request;
	}
}
