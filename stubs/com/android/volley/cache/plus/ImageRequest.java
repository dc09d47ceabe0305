// Stand-in for VolleyPlus's ImageRequest (com.android.volley.cache.plus, not served by any registry): a
// GET whose reply is decoded into a BitmapDrawable, scaled down to fit maxWidth x maxHeight (0: no limit).
package com.android.volley.cache.plus;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;

public class ImageRequest extends Request<BitmapDrawable> {
	private final Resources resources;
	private final Response.Listener<BitmapDrawable> listener;
	private final int maxWidth, maxHeight;
	private final Bitmap.Config config;

	public ImageRequest(String url, Resources resources, ContentResolver contentResolver, Response.Listener<BitmapDrawable> listener,
			int maxWidth, int maxHeight, Bitmap.Config decodeConfig, Response.ErrorListener errorListener) {
		super(Method.GET, url, errorListener);
		this.resources = resources;
		this.listener = listener;
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
		this.config = decodeConfig;
	}

	@Override
	protected Response<BitmapDrawable> parseNetworkResponse(NetworkResponse response) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		if (config != null)
			options.inPreferredConfig = config;
		// The whole picture is decoded at full size before any scaling, where Volley first reads
		// only the bounds and decodes with a sample size.
		Bitmap bitmap = BitmapFactory.decodeByteArray(response.data, 0, response.data.length, options);
		if (bitmap == null)
			return Response.error(new VolleyError("not an image"));
		float scale = 1;
		if (maxWidth > 0)
			scale = Math.min(scale, (float) maxWidth / bitmap.getWidth());
		if (maxHeight > 0)
			scale = Math.min(scale, (float) maxHeight / bitmap.getHeight());
		if (scale < 1)
			bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
					Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
		return Response.success(new BitmapDrawable(resources, bitmap));
	}

	@Override
	protected void deliverResponse(BitmapDrawable response) {
		listener.onResponse(response);
	}
}
