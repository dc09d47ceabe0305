// Stand-in for the B4A AppCompat library (de.amberhome.objects.appcompat, not served by any registry): a
// popup menu (androidx.appcompat.widget.PopupMenu) anchored on a view; choosing an item raises
// <EventName>_ItemClicked(Item As ACMenuItem).
package de.amberhome.objects.appcompat;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ACPopupMenuWrapper extends AbsObjectWrapper<PopupMenu> {
	public void Initialize(final BA ba, String EventName, View Anchor) {
		final String event = EventName.toLowerCase(BA.cul) + "_itemclicked";
		setObject(new PopupMenu(ba.context, Anchor));
		getObject().setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			public boolean onMenuItemClick(MenuItem item) {
				ba.raiseEvent(getObject(), event, AbsObjectWrapper.ConvertToWrapper(new ACMenuItemWrapper(), item));
				return true;
			}
		});
	}

	public void AddMenuItem(int Id, CharSequence Title, Drawable Icon) {
		getObject().getMenu().add(0, Id, Id, Title).setIcon(Icon);
	}

	public void Show() {
		getObject().show();
	}
}
