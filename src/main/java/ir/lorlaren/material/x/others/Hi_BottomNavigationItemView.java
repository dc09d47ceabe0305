/*
 * Exposes one item of a Material bottom navigation bar to B4A, forwarding each call to the wrapped
 * BottomNavigationItemView. The view comes from the one-argument constructor or setObject and has
 * to be set before other calls. Get/set names become B4A properties, while SetShortcut stays a
 * method.
 */
package ir.lorlaren.material.x.others;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;

@BA.ShortName("Hi_BottomNavigationItemView")
public class Hi_BottomNavigationItemView extends AbsObjectWrapper<BottomNavigationItemView> {


    /**
     * Integer codes to pass to LabelVisibilityMode. They are literals instead of values read from
     * the library, so they must keep matching the modes it accepts.
     */
    public static int LABEL_VISIBILITY_AUTO = -1;
    public static int LABEL_VISIBILITY_LABELED = 1;
    public static int LABEL_VISIBILITY_SELECTED = 0;
    public static int LABEL_VISIBILITY_UNLABELED = 2;
    
    public Hi_BottomNavigationItemView(){}
    public Hi_BottomNavigationItemView(BottomNavigationItemView object){
        this.setObject(object);
    }
    public int getItemPosition(){
        return getObject().getItemPosition();
    }
    public void setItemPosition(int position){
        getObject().setItemPosition(position);
    }
    public void setCheckable(boolean checkable){
        getObject().setCheckable(checkable);
    }
    public void setChecked(boolean checked){
        getObject().setChecked(checked);
    }
    public void setEnabled(boolean enabled){
        getObject().setEnabled(enabled);
    }
    public void setIcon(Drawable icon){
        getObject().setIcon(icon);
    }
    public void setIconSize(int size){
        getObject().setIconSize(size);
    }
    public void setItemBackground(Drawable background){
        getObject().setItemBackground(background);
    }
    /**
     * The mode is one of the LABEL_VISIBILITY codes above.
     */
    public void setLabelVisibilityMode(int mode){
        getObject().setLabelVisibilityMode(mode);
    }
    public void setShifting(boolean shifting){
        getObject().setShifting(shifting);
    }
    public void setTitle(CharSequence title){
        getObject().setTitle(title);
    }
    /**
     * Read-only ShowsIcon property backed by the item view's showsIcon check.
     */
    public boolean getShowsIcon(){
        return getObject().showsIcon();
    }
    /**
     * Takes two arguments, so B4A exposes it as a method. shortcutKey is the character for the
     * item's keyboard shortcut.
     */
    public void SetShortcut(boolean enabled,char shortcutKey){
        getObject().setShortcut(enabled,shortcutKey);
    }
}
