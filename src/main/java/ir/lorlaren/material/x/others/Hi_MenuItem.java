package ir.lorlaren.material.x.others;

import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Wraps a MenuItem. Menu click events carry one.
 */
@BA.ShortName("Hi_MenuItem")
public class Hi_MenuItem extends AbsObjectWrapper<MenuItem> {

    public Hi_MenuItem(MenuItem item) {
        setObject(item);
    }

    public int getItemId() {
        return getObject().getItemId();
    }

    /**
     * Use Hi_Menu.SHOW_AS_ACTION_ALWAYS to show the item in the bar, SHOW_AS_ACTION_NEVER to keep it
     * in the overflow menu.
     */
    public void SetShowAsAction(int action) {
        getObject().setShowAsAction(action);
    }
}
