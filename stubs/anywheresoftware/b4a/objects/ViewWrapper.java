// Stand-in for the B4A runtime's ViewWrapper (anywheresoftware.b4a.objects, not served by any registry): the
// base of the view wrappers. Every member works on getObject() alone, so wrappers that create their view
// themselves and call setObject can use them; geometry is in pixels, kept in the view's layout params.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	/** The id of the last view Initialize made; reset by every activity when its layout is ready. */
	public static int lastId;
	protected BA ba;
	protected String eventName;

	/** Creates the view on ba.context; events go to the subs named eventName_xxx ("" = none). */
	public void Initialize(BA ba, String eventName) {
		setObject(createView(ba.context));
		getObject().setId(++lastId);
		innerInitialize(ba, eventName.toLowerCase(BA.cul));
	}

	/** The view Initialize creates; each wrapper returns its own kind. */
	@SuppressWarnings("unchecked")
	protected T createView(Context context) {
		return (T) new View(context);
	}

	/** Keeps ba and the event name and attaches the listeners of the events whose subs exist. */
	public void innerInitialize(final BA ba, final String eventName) {
		this.ba = ba;
		this.eventName = eventName;
		View v = getObject();
		if (ba.subExists(eventName + "_click"))
			v.setOnClickListener(view -> ba.raiseEvent(view, eventName + "_click"));
		if (ba.subExists(eventName + "_longclick"))
			v.setOnLongClickListener(view -> {
				ba.raiseEvent(view, eventName + "_longclick");
				return true;
			});
	}

	private ViewGroup.LayoutParams params() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp != null ? lp : new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	/** The absolute-layout params of the view; other params are replaced, keeping width and height. */
	private BALayout.LayoutParams absolute() {
		ViewGroup.LayoutParams lp = params();
		if (lp instanceof BALayout.LayoutParams)
			return (BALayout.LayoutParams) lp;
		return new BALayout.LayoutParams(getObject().getLeft(), getObject().getTop(), lp.width, lp.height);
	}

	public int getLeft() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).left : getObject().getLeft();
	}

	public void setLeft(int left) {
		BALayout.LayoutParams lp = absolute();
		lp.left = left;
		getObject().setLayoutParams(lp);
	}

	public int getTop() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).top : getObject().getTop();
	}

	public void setTop(int top) {
		BALayout.LayoutParams lp = absolute();
		lp.top = top;
		getObject().setLayoutParams(lp);
	}

	/** The width that was set; the measured one when it is -1 or -2. */
	public int getWidth() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp != null && lp.width >= 0 ? lp.width : getObject().getWidth();
	}

	public void setWidth(int width) {
		ViewGroup.LayoutParams lp = params();
		lp.width = width;
		getObject().setLayoutParams(lp);
	}

	public int getHeight() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp != null && lp.height >= 0 ? lp.height : getObject().getHeight();
	}

	public void setHeight(int height) {
		ViewGroup.LayoutParams lp = params();
		lp.height = height;
		getObject().setLayoutParams(lp);
	}

	public void SetLayout(int left, int top, int width, int height) {
		BALayout.LayoutParams lp = absolute();
		lp.left = left;
		lp.top = top;
		lp.width = width;
		lp.height = height;
		getObject().setLayoutParams(lp);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public Drawable getBackground() {
		return getObject().getBackground();
	}

	public void setBackground(Drawable background) {
		getObject().setBackground(background);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/** Fades the view in or out over duration ms. */
	public void SetVisibleAnimated(int duration, boolean visible) {
		final View v = getObject();
		v.animate().cancel();
		if (visible) {
			if (v.getVisibility() != View.VISIBLE) {
				v.setAlpha(0);
				v.setVisibility(View.VISIBLE);
			}
			v.animate().alpha(1).setDuration(duration);
		} else if (v.getVisibility() == View.VISIBLE) {
			v.animate().alpha(0).setDuration(duration).withEndAction(() -> {
				v.setVisibility(View.GONE);
				v.setAlpha(1);
			});
		}
	}

	public boolean getEnabled() {
		return getObject().isEnabled();
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public void RemoveView() {
		ViewParent parent = getObject().getParent();
		if (parent instanceof ViewGroup)
			((ViewGroup) parent).removeView(getObject());
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public boolean RequestFocus() {
		return getObject().requestFocus();
	}
}
