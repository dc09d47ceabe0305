// Stand-in for the B4A runtime's PanelWrapper (anywheresoftware.b4a.objects, not served by any registry): a
// Panel is a BALayout; it raises <event>_click, _longclick and _touch(action, x, y).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewGroupWrapper<ViewGroup> implements BA.IterableList {
	@Override
	protected ViewGroup createView(Context context) {
		return new BALayout(context);
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		if (ba.subExists(eventName + "_touch"))
			getObject().setOnTouchListener((view, e) -> {
				Object r = ba.raiseEvent2(view, false, eventName + "_touch", false, e.getAction(), e.getX(), e.getY());
				return !(r instanceof Boolean) || (Boolean) r;
			});
	}

	public View Get(int index) {
		return getObject().getChildAt(index);
	}

	public int getSize() {
		return getObject().getChildCount();
	}
}
