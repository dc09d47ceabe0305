// Stand-in for the B4A runtime's SpinnerWrapper (anywheresoftware.b4a.objects, not served by any registry):
// a Spinner whose item text size (sp) is kept on the view.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {
	@Override
	protected B4ASpinner createView(Context context) {
		return new B4ASpinner(context);
	}

	public float getTextSize() {
		return getObject().textSize;
	}

	public void setTextSize(float size) {
		getObject().textSize = size;
		View v = getObject().getSelectedView();
		if (v instanceof TextView)
			((TextView) v).setTextSize(size);
	}

	public static class B4ASpinner extends Spinner {
		public float textSize = 16;

		public B4ASpinner(Context context) {
			super(context);
		}
	}
}
