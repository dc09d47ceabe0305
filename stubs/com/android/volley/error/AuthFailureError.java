// Stand-in for VolleyPlus's AuthFailureError (com.android.volley.error, not served by any registry):
// thrown where a request cannot supply its headers or body.
package com.android.volley.error;

public class AuthFailureError extends VolleyError {
	public AuthFailureError(String message) {
		super(message);
	}
}
