package ir.lorlaren.material.x.others;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.google.android.material.tabs.TabLayout;

/**
 * Wraps a tab of Mellalix_TabLayout. Tab events carry one.
 */
@BA.ShortName("Hi_Tab")
public class Hi_Tab extends AbsObjectWrapper<TabLayout.Tab> {

    public Hi_Tab(TabLayout.Tab tab) {
        setObject(tab);
    }
}
