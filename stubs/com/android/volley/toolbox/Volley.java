// Stand-in for VolleyPlus's Volley (com.android.volley.toolbox, not served by any registry): makes a
// RequestQueue over the given HTTP stack.
package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.RequestQueue;

public class Volley {
	public static RequestQueue newRequestQueue(Context context, HurlStack stack) {
		return new RequestQueue(stack);
	}
}
