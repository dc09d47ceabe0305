// Stand-in for the B4A runtime (anywheresoftware.b4a.objects, not served by any registry): the members that
// Panel and Activity share, placing children at absolute positions.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewGroupWrapper<T extends ViewGroup> extends ViewWrapper<T> {
	/** Adds view at left, top with width, height in pixels (-1 fills, -2 wraps). */
	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public ConcreteViewWrapper GetView(int index) {
		ConcreteViewWrapper w = new ConcreteViewWrapper();
		w.setObject(getObject().getChildAt(index));
		return w;
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}

	/** Designer layout files (.bal) are not part of this runtime; nothing in the app loads one. */
	public Object LoadLayout(String layoutFile, BA ba) {
		throw new UnsupportedOperationException("Designer layouts are not supported: " + layoutFile);
	}
}
