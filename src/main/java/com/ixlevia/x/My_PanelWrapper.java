/*
 * Height, width and top setters write straight into the panel's current layout params. setTop
 * requires those params to be BALayout.LayoutParams, or the cast throws.
 */
package com.ixlevia.x;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

public class My_PanelWrapper extends PanelWrapper{
    @Override
    public void setHeight(int height){
        getObject().getLayoutParams().height = height;
    }
    @Override
    public void setWidth(int width){
        getObject().getLayoutParams().width = width;
    }
    @Override
    public void setTop(int top){
        ((BALayout.LayoutParams)getObject().getLayoutParams()).top = top;
    }

}
