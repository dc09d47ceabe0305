// Stand-in for the B4A AppCompat library (de.amberhome.objects.appcompat, not served by any registry): a
// menu item, as handed to a popup menu's ItemClicked event.
package de.amberhome.objects.appcompat;

import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ACMenuItemWrapper extends AbsObjectWrapper<MenuItem> {
	public int getId() {
		return getObject().getItemId();
	}
}
