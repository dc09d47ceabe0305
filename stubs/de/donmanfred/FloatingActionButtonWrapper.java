// Stand-in for DonManfred's B4A wrapper of Clans' FloatingActionButton (de.donmanfred, not served by any
// registry): hands everything to com.github.clans.fab.FloatingActionButton; it raises <EventName>_Click.
package de.donmanfred;

import android.content.Context;

import com.github.clans.fab.FloatingActionButton;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class FloatingActionButtonWrapper extends ViewWrapper<FloatingActionButton> {
	@Override
	protected FloatingActionButton createView(Context context) {
		return new FloatingActionButton(context);
	}

	/** The icon is the app's drawable resource of that name. */
	public void setIconDrawable(String Name) {
		getObject().setImageResource(BA.applicationContext.getResources().getIdentifier(Name, "drawable", BA.packageName));
	}

	public void setColorNormal(int Color) {
		getObject().setColorNormal(Color);
	}

	public void setColorPressed(int Color) {
		getObject().setColorPressed(Color);
	}

	public void setColorRipple(int Color) {
		getObject().setColorRipple(Color);
	}

	/** 0 normal, 1 mini. */
	public void setButtonSize(int Size) {
		getObject().setButtonSize(Size);
	}

	public void setShowShadow(boolean Show) {
		getObject().setShowShadow(Show);
	}

	public void showButtonInMenu(boolean Animate) {
		getObject().showButtonInMenu(Animate);
	}

	public void setLabelVisibility(int Visibility) {
		getObject().setLabelVisibility(Visibility);
	}
}
