// Stand-in for the B4A runtime's CustomViewWrapper (anywheresoftware.b4a.objects, not served by any
// registry): puts a custom view where its designer placeholder was. Only designer layouts reach it.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

public class CustomViewWrapper {
	public static void replaceBaseWithView2(PanelWrapper base, View view) {
		View b = base.getObject();
		ViewGroup parent = (ViewGroup) b.getParent();
		int index = parent.indexOfChild(b);
		ViewGroup.LayoutParams lp = b.getLayoutParams();
		parent.removeViewAt(index);
		parent.addView(view, index, lp);
	}
}
