// Stand-in for DonManfred's B4A wrapper of Clans' FloatingActionMenu (de.donmanfred, not served by any
// registry): hands everything to com.github.clans.fab.FloatingActionMenu. A tap on the menu button raises
// <EventName>_onClick(Button) instead of opening the menu (the handler toggles it); opening or closing
// raises <EventName>_onMenuToggle(Opened).
package de.donmanfred;

import android.content.Context;
import android.view.View;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class FloatingActionMenuWrapper extends ViewWrapper<FloatingActionMenu> {
	/** The size of the screen the menu is laid out on. */
	public int ActivityHeight, ActivityWidth;

	@Override
	protected FloatingActionMenu createView(Context context) {
		return new FloatingActionMenu(context);
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		if (ba.subExists(eventName + "_onclick"))
			getObject().setOnMenuButtonClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ba.raiseEvent(getObject(), eventName + "_onclick", v);
				}
			});
		if (ba.subExists(eventName + "_onmenutoggle"))
			getObject().setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
				public void onMenuToggle(boolean opened) {
					ba.raiseEvent(getObject(), eventName + "_onmenutoggle", opened);
				}
			});
	}

	public void setActivityHeight(int Height) {
		ActivityHeight = Height;
	}

	public void setActivityWidth(int Width) {
		ActivityWidth = Width;
	}

	public void setAnimated(boolean Animated) {
		getObject().setAnimated(Animated);
	}

	public void setIconAnimated(boolean Animated) {
		getObject().setIconAnimated(Animated);
	}

	public void setClosedOnTouchOutside(boolean Close) {
		getObject().setClosedOnTouchOutside(Close);
	}

	public void setAnimationDelayPerItem(int Delay) {
		getObject().setAnimationDelayPerItem(Delay);
	}

	public void setMenuButtonColorNormal(int Color) {
		getObject().setMenuButtonColorNormal(Color);
	}

	public void setMenuButtonColorPressed(int Color) {
		getObject().setMenuButtonColorPressed(Color);
	}

	public void addMenuButton(FloatingActionButton Button) {
		getObject().addMenuButton(Button);
	}

	/** 0 opens upwards, 1 downwards (Clans sets it only from XML, so it is set on its field). */
	public void setOpenDirection(int Direction) throws Exception {
		setField("mOpenDirection", Direction);
	}

	/** 0 labels on the left, 1 on the right. */
	public void setLabelsPosition(int Position) throws Exception {
		setField("mLabelsPosition", Position);
	}

	private void setField(String name, int value) throws Exception {
		java.lang.reflect.Field f = FloatingActionMenu.class.getDeclaredField(name);
		f.setAccessible(true);
		f.setInt(getObject(), value);
		getObject().requestLayout();
	}

	public void Invalidate() {
		getObject().invalidate();
	}

	public void showMenuButton(boolean Animate) {
		getObject().showMenuButton(Animate);
	}

	public void hideMenuButton(boolean Animate) {
		getObject().hideMenuButton(Animate);
	}

	public void toggle(boolean Animate) {
		getObject().toggle(Animate);
	}
}
