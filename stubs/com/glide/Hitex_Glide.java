// Stand-in for the B4A Glide wrapper (com.glide, not served by any registry): hands every load to Glide
// (com.bumptech.glide). Paths in B4A's assets folder (File.DirAssets) become file:///android_asset/ URIs.
package com.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Hitex_Glide {
	/** A URL, a file path, or a path under File.DirAssets as Glide's asset URI. */
	static Object model(String path) {
		String assets = File.getDirAssets() + "/";
		if (path.startsWith(assets))
			return "file:///android_asset/" + path.substring(assets.length());
		return path;
	}

	public Request Load2(BA ba, String Url) {
		return new Request(Glide.with(ba.context).load(model(Url)));
	}

	public Request Load(BA ba, String Dir, String FileName) {
		return Load2(ba, File.Combine(Dir, FileName));
	}

	public Options getRO() {
		return new Options();
	}

	/** Downloads the picture and raises <EventName>_OnGetBitmap(Url, Bitmap). Nothing is raised on a failure. */
	public void GetBitmap(final BA ba, String EventName, final String Url) {
		final String event = EventName.toLowerCase(BA.cul) + "_ongetbitmap";
		Glide.with(ba.context).asBitmap().load(model(Url)).into(new CustomTarget<Bitmap>() {
			@Override
			public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
				ba.raiseEventFromUI(Hitex_Glide.this, event, Url,
						AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), resource));
			}

			@Override
			public void onLoadCleared(Drawable placeholder) {
			}
		});
	}

	/** A load being set up; every setting returns the same request, so they chain in any order. */
	public static class Request {
		RequestBuilder<Drawable> builder;

		Request(RequestBuilder<Drawable> builder) {
			this.builder = builder;
		}

		/** Shows the (animated) picture at Path until the load ends. */
		public Request PlaceholderGif(BA ba, String Path) {
			builder = builder.thumbnail(Glide.with(ba.context).load(model(Path)));
			return this;
		}

		/** The load shown instead when this one fails. */
		public Request Error(Request ErrorRequest) {
			builder = builder.error(ErrorRequest.builder);
			return this;
		}

		public Request Apply(Options Options) {
			builder = builder.apply(Options.options);
			return this;
		}

		public void Into(ImageViewWrapper ImageView) {
			builder.into(ImageView.getObject());
		}
	}

	public static class Options {
		RequestOptions options = new RequestOptions();

		public Options CenterCrop() {
			options = options.centerCrop();
			return this;
		}
	}
}
