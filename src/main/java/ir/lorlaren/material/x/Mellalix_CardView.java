/*
 * Wraps CustomCardView so B4A code can use it. _initialize builds the card from the BA and a
 * lower-cased event prefix. It then attaches click and long-click listeners to the card's inner
 * panel, but only for the <prefix>_click and <prefix>_longclick subs that exist at that moment.
 * The other members pass card settings such as radius, elevation and content padding through to
 * the card. getDeviceName is a separate static helper that builds a readable device name from
 * Build fields.
 */
package ir.lorlaren.material.x;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.ixlevia.x.CustomCardView;

@BA.ShortName("Mellalix_CardView")

public class Mellalix_CardView extends anywheresoftware.b4a.objects.ViewWrapper<CustomCardView>
implements Common.DesignerCustomView {

	public BA ba;

	/**
	 * If the model already starts with the manufacturer string, only the capitalized model is
	 * returned. Otherwise it returns the capitalized manufacturer and the model joined by a space;
	 * in that case the model is left as it is.
	 */
	public static String getDeviceName() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		if (model.startsWith(manufacturer)) {
			return capitalize(model);
		}
		return capitalize(manufacturer) + " " + model;
	}

	/**
	 * Upper-cases the first letter at the start and the first letter after any whitespace, and
	 * copies every other character unchanged. Null or empty input is returned as is. Example: "foo
	 * bar" gives "Foo Bar", and "1abc" gives "1Abc", because the digit neither is a letter nor
	 * clears the flag.
	 */
	private static String capitalize(String s) {
		if (TextUtils.isEmpty(s)) {
			return s;
		}
		char[] arr = s.toCharArray();
		boolean capitalizeNext = true;
		StringBuilder phrase = new StringBuilder();
		for (char c : arr) {
			if (capitalizeNext && Character.isLetter(c)) {
				phrase.append(Character.toUpperCase(c));
				capitalizeNext = false;
				continue;
			} else if (Character.isWhitespace(c)) {
				capitalizeNext = true;
			}
			phrase.append(c);
		}
		return phrase.toString();
	}
	
	public void Initialize(final BA ba, String EventName) {
		_initialize(ba, null, EventName);
	}
	
	public void DesignerCreateView(PanelWrapper panelwrapper, LabelWrapper lw, Map props)
	{
		CustomViewWrapper.replaceBaseWithView2(panelwrapper, getObject());
	}	

	@Override
	public void _initialize(final BA ba, Object tag, String EventName) {
		this.ba = ba;
		final String finalEventName = EventName.toLowerCase(BA.cul);
		setObject(new CustomCardView(ba.context, ba, finalEventName));
		
		// Listeners go on the inner panel, not on the card, and only when the sub exists at
		// initialization; a sub added later gets no listener.
		if (ba.subExists(finalEventName + "_click")) {
			getObject().getPanel().getObject().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ba.raiseEvent(getObject(), finalEventName + "_click");
				}
			});
		}
		
		if (ba.subExists(finalEventName + "_longclick")) {
			getObject().getPanel().getObject().setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					ba.raiseEvent(getObject(), finalEventName + "_longclick");
					// Returning true consumes the long press, so no click follows it.
					return true;
				}
			});
		}
	}

	public PanelWrapper getPanel() {
		return getObject().getPanel();
	}

	public void setMaxElevation(float maxElevation) {
		getObject().setMaxCardElevation(maxElevation);
	}
	
	public void setRadius(float radius) {
		getObject().setRadius(radius);
	}
	
	public void setBackgroundColor(int Color) {
		getObject().setBackgroundColor(Color);
	}
	
	public void setElevation(float Elevation) {
		getObject().setCardElevation(Elevation);
	}
	
	public void Invalidate2() {}
	
	public void Invalidate3() {}
	
	public void setUseCompatPadding(boolean useCompatPadding) {
		getObject().setUseCompatPadding(useCompatPadding);
	}
	
	public void setPreventCornerOverlap(boolean Prevent) {
		getObject().setPreventCornerOverlap(Prevent);
	}
	
	public float getMaxElevation() {
		return getObject().getMaxCardElevation();
	}

	public float getRadius() {
		return getObject().getRadius();
	}

	public float getElevation() {
		return getObject().getCardElevation();
	}
	
	/**
	 * Padding must hold at least four values, in left, top, right, bottom order; a shorter array
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public void ContentPadding(int[] Padding) {
		getObject().setContentPadding(Padding[0], Padding[1], Padding[2], Padding[3]);
	}
}
