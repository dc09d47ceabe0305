package ir.lorlaren.material.x;

import androidx.appcompat.app.ActionBar;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Wraps the support action bar that Mellalix_Toolbar.ActionBar returns.
 */
@BA.ShortName("Mellalix_ActionBar")
public class Mellalix_ActionBar extends AbsObjectWrapper<ActionBar> {

    public Mellalix_ActionBar(ActionBar actionBar) {
        setObject(actionBar);
    }
}
