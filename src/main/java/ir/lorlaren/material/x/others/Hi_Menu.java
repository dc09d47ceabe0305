package ir.lorlaren.material.x.others;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Wraps a Menu (the options menu, a toolbar's or a bottom navigation's menu).
 */
@BA.ShortName("Hi_Menu")
public class Hi_Menu extends AbsObjectWrapper<Menu> {

    /**
     * Values for Hi_MenuItem.SetShowAsAction.
     */
    public static int SHOW_AS_ACTION_ALWAYS = MenuItem.SHOW_AS_ACTION_ALWAYS;
    public static int SHOW_AS_ACTION_NEVER = MenuItem.SHOW_AS_ACTION_NEVER;

    public Hi_Menu(Menu menu) {
        setObject(menu);
    }

    /**
     * Adds an item to the group GroupId. ItemId is what Hi_MenuItem.ItemId returns when the item is
     * clicked. A null Icon adds the item without an icon.
     */
    public Hi_MenuItem Add2(int GroupId, int ItemId, CharSequence Title, Drawable Icon) {
        MenuItem item = getObject().add(GroupId, ItemId, Menu.NONE, Title);
        if (Icon != null) {
            item.setIcon(Icon);
        }
        return new Hi_MenuItem(item);
    }
}
