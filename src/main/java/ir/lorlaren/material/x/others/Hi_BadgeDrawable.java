/*
 * Exposes a Material BadgeDrawable to B4A code, with every method forwarding straight to the
 * wrapped badge returned by getObject. The badge is assigned by the one-argument constructor or by
 * setObject, and the no-argument constructor assigns nothing, so a badge must be set before any
 * other call. The get/set pairs appear in B4A as properties such as Alpha or Number, while
 * SetVisible2 and ClearNumber stay plain methods.
 */
package ir.lorlaren.material.x.others;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.google.android.material.badge.BadgeDrawable;

@BA.ShortName("Hi_BadgeDrawable")
public class Hi_BadgeDrawable extends AbsObjectWrapper<BadgeDrawable> {
    
	/**
	 * Copies of BadgeDrawable's corner positions, read once when the class loads, for use as
	 * BadgeGravity values.
	 */
	public static int GRAVITY_BOTTOM_END = BadgeDrawable.BOTTOM_END;
	public static int GRAVITY_BOTTOM_START = BadgeDrawable.BOTTOM_START;
	public static int GRAVITY_TOP_END = BadgeDrawable.TOP_END;
	public static int GRAVITY_TOP_START = BadgeDrawable.TOP_START;
	
	public Hi_BadgeDrawable(){}
    public Hi_BadgeDrawable(BadgeDrawable badge){
        this.setObject(badge);
    }
    
	/**
	 * Same as calling SetVisible2 with Restart set to false, which is what the one-argument
	 * Drawable.setVisible passes.
	 */
	public void setVisible(boolean Visible){
        getObject().setVisible(Visible);
    }
    /**
     * Restart goes to Drawable.setVisible's restart flag, which restarts any animation from its
     * first frame when the badge turns visible.
     */
    public void SetVisible2(boolean Visible, boolean Restart){
        getObject().setVisible(Visible, Restart);
    }
    /**
     * Alpha follows the Drawable range of 0 to 255.
     */
    public void setAlpha(int Alpha){
        getObject().setAlpha(Alpha);
    }
    public void setBackgroundColor(int BackgroundColor){
        getObject().setBackgroundColor(BackgroundColor);
    }
    public void setBadgeGravity(int BadgeGravity){
        getObject().setBadgeGravity(BadgeGravity);
    }
    public void setBadgeTextColor(int BadgeTextColor){
        getObject().setBadgeTextColor(BadgeTextColor);
    }
    public void setMaxCharacterCount(int MaxCharacterCount){
        getObject().setMaxCharacterCount(MaxCharacterCount);
    }
    public void setHorizontalOffset(int HorizontalOffset){
        getObject().setHorizontalOffset(HorizontalOffset);
    }
    public void setVerticalOffset(int VerticalOffset){
        getObject().setVerticalOffset(VerticalOffset);
    }
    public void setNumber(int Number){
        getObject().setNumber(Number);
    }


    public int getAlpha(){
        return getObject().getAlpha();
    }
    public int getBackgroundColor(){
        return getObject().getBackgroundColor();
    }
    public int getBadgeGravity(){
        return getObject().getBadgeGravity();
    }
    public int getHorizontalOffset(){
        return getObject().getHorizontalOffset();
    }
    public int getVerticalOffset(){
        return getObject().getVerticalOffset();
    }
    public int getBadgeTextColor(){
        return getObject().getBadgeTextColor();
    }
    /**
     * Returns a PixelFormat constant that describes transparency, not the value set through Alpha.
     */
    public int getOpacity(){
        return getObject().getOpacity();
    }
    public int getMaxCharacterCount(){
        return getObject().getMaxCharacterCount();
    }
    public int getIntrinsicWidth(){
        return getObject().getIntrinsicWidth();
    }
    public int getIntrinsicHeight(){
        return getObject().getIntrinsicHeight();
    }
    public int getNumber(){
        return getObject().getNumber();
    }
    public boolean getHasNumber(){
        return getObject().hasNumber();
    }
    /**
     * Removes the number so the badge is drawn without a count, after which HasNumber reads false.
     */
    public void ClearNumber(){
        getObject().clearNumber();
    }

}
