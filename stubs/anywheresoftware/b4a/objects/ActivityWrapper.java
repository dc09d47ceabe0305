// Stand-in for the B4A runtime's ActivityWrapper (anywheresoftware.b4a.objects, not served by any registry):
// the Activity object of a module, wrapping the activity's BALayout.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ActivityWrapper extends ViewGroupWrapper<ViewGroup> {
	public ActivityWrapper() {
	}

	public ActivityWrapper(BA ba, String name) {
		reinitializeForShell(ba, name);
	}

	public void reinitializeForShell(BA ba, String name) {
		setObject(ba.vg);
		innerInitialize(ba, name.toLowerCase(BA.cul));
	}

	public void Finish() {
		ba.activity.finish();
	}

	public void SetBackgroundImageNew(Bitmap bitmap) {
		getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
	}

	/** All the views under a parent, depth first. */
	public static class AllViewsIterator implements BA.IterableList {
		private final ArrayList<View> views = new ArrayList<View>();

		public AllViewsIterator(ViewGroup parent) {
			add(parent);
		}

		private void add(ViewGroup parent) {
			for (int i = 0; i < parent.getChildCount(); i++) {
				View v = parent.getChildAt(i);
				views.add(v);
				if (v instanceof ViewGroup)
					add((ViewGroup) v);
			}
		}

		public View Get(int index) {
			return views.get(index);
		}

		public int getSize() {
			return views.size();
		}
	}
}
