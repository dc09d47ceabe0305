// Stand-in for the B4A runtime's AutoCompleteEditTextWrapper (anywheresoftware.b4a.objects, not served by
// any registry): an EditText that suggests items; picking one raises <event>_itemclick(text).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/**
 * B4A's AutoCompleteEditText also has SetItems, ShowDropDown and DismissDropDown, which this stub
 * lacks.
 */
public class AutoCompleteEditTextWrapper extends EditTextWrapper {
	@Override
	protected EditText createView(Context context) {
		return new AutoCompleteTextView(context);
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		if (ba.subExists(eventName + "_itemclick"))
			((AutoCompleteTextView) getObject()).setOnItemClickListener(
					(parent, view, position, id) -> ba.raiseEvent(getObject(), eventName + "_itemclick", getText()));
	}

	/** The suggestions, shown with the given font, text colour, size (sp) and background colour. */
	public void SetItems2(BA ba, List items, final Typeface typeface, final int textColor, final float textSize,
			final int backgroundColor) {
		ArrayList<String> l = new ArrayList<String>();
		for (int i = 0; i < items.getSize(); i++)
			l.add(String.valueOf(items.Get(i)));
		((AutoCompleteTextView) getObject()).setAdapter(
				new ArrayAdapter<String>(ba.context, android.R.layout.simple_dropdown_item_1line, l) {
					@Override
					public View getView(int position, View convertView, ViewGroup parent) {
						TextView tv = (TextView) super.getView(position, convertView, parent);
						tv.setTypeface(typeface);
						tv.setTextColor(textColor);
						tv.setTextSize(textSize);
						tv.setBackgroundColor(backgroundColor);
						return tv;
					}
				});
	}

	public String getHint() {
		CharSequence h = getObject().getHint();
		return h == null ? "" : h.toString();
	}

	public void setHint(String hint) {
		getObject().setHint(hint);
	}

	public void setHintColor(int color) {
		getObject().setHintTextColor(color);
	}
}
