/*
 * Wraps an Android RelativeLayout as a B4A custom view, exposing child management, click events
 * and the relative positioning rules for its children. After _initialize creates the layout,
 * children are added with AddView, which gives each a generated id so that other children can be
 * placed against it. Each rule method reads the child's RelativeLayout.LayoutParams, adds one rule
 * and writes the params back. Below API 17 the start/end variants fall back to left/right rules,
 * and designer layout files are loaded into an inner panel that is attached on the first
 * LoadLayout call.
 */
package ir.mellalix;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Get and getSize fulfil BA.IterableList, so B4A code can loop over the direct children;
 * GetAllViewsRecursive covers nested ones as well.
 */
@BA.ShortName("Mellalix_RelativeLayout")
public class Mellalix_RelativeLayout extends ViewWrapper<RelativeLayout> implements Common.DesignerCustomView,BA.IterableList {
	
	/**
	 * Instance copies of the platform sizes (-1 and -2), so B4A code can pass them as Width or
	 * Height to AddView2.
	 */
	public int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;
	public int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;
	/**
		* Direction that RTL start/end should inherit its direction from context
	*/
	public static final int LAYOUT_DIRECTION_INHERIT = 2;
	/**
	* Direction that RTL start/end should be for locale languages
	*/
	public static final int LAYOUT_DIRECTION_LOCALE = 3;
	/**
		* Horizontal layout direction of this view is from Left to Right.
		* Use with {@link #setLayoutDirection}.
	*/
	public static final int LAYOUT_DIRECTION_LTR = 0;
	/**
		* Horizontal layout direction of this view is from Right to Left.
		* Use with {@link #setLayoutDirection}.
	*/
	public static final int LAYOUT_DIRECTION_RTL = 1;
	
	/**
	 * Set by _initialize and used to look up and raise events and to load layouts; stays null when
	 * the instance comes from the constructor that takes an existing layout.
	 */
	public BA  ba;
	private String EventName;
	/**
	 * Container for designer layouts; it is created here, initialized in _initialize and added as
	 * a child only on the first LoadLayout.
	 */
	PanelWrapper Panel = new PanelWrapper();
	public Mellalix_RelativeLayout() {
	}
	/**
	 * Wraps an existing layout without calling _initialize, so ba and EventName stay unset and no
	 * click listeners are attached.
	 */
	public Mellalix_RelativeLayout(RelativeLayout obj) {
		setObject(obj);
	}
	
	@Override
	public void Initialize(final BA ba, String EventName) {
		_initialize(ba, null, EventName);
	}
	
	/**
	 * Swaps the designer's placeholder base panel for the RelativeLayout, so getObject must
	 * already return the layout created in _initialize.
	 */
	@Override
	public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
		CustomViewWrapper.replaceBaseWithView2(base, getObject());
	}
	
	/**
	 * Order matters: ba and the lowercase event name must be set before setListener checks for
	 * handler subs, and the layout must exist before listeners are attached to it; a null
	 * EventName throws NullPointerException.
	 */
	@Override
	public void _initialize(final BA ba, Object Tag, String EventName) {
		this.ba = ba;
		this.EventName=EventName.toLowerCase(BA.cul);
		setObject(new RelativeLayout(ba.context));
		Panel.Initialize(ba, "q123");
		setListener();
	}
	/**
	 * Listeners are attached only if the matching sub exists at this moment, e.g. with EventName
	 * "rl" only a sub named rl_click enables clicks; a sub that did not exist here is never raised
	 * later.
	 */
	private void setListener(){
		if (ba.subExists(EventName + "_click")) {
			getObject().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					ba.raiseEvent(getObject(), EventName+"_click");
				}
			});
		}
		if (ba.subExists(EventName + "_longclick")) {
			getObject().setOnLongClickListener(new View.OnLongClickListener(){
				@Override
				public boolean onLongClick(View view){
					ba.raiseEvent(getObject(), EventName+"_longclick");
					// Returning true consumes the long press, so the click event is not also
					// raised for it.
					return true;
				}
			});
		}

	}
/**
 * Takes one of the LAYOUT_DIRECTION_ constants; below API 17 the call only logs a message and the
 * direction stays unchanged.
 */
public void setLayoutDirection(int layoutDirection){
	if(Build.VERSION.SDK_INT>=17){
		getObject().setLayoutDirection(layoutDirection);
	}else{
		BA.LogInfo("LayoutDirection is not supported in this sdk version !");
	}

}

	public int getLayoutDirection(){

			return getObject().getLayoutDirection();
	}
	public void setGravity(int gravity){
		getObject().setGravity(gravity);
	}
	public int getGravity(){
		return getObject().getGravity();
	}
	/**
	 * As in every rule method below, the child must already sit in a RelativeLayout so its params
	 * are RelativeLayout.LayoutParams; other params throw ClassCastException. Writing the params
	 * back with setLayoutParams makes the layout re-measure with the new rule.
	 */
	public void CenterVertical(ConcreteViewWrapper view){
		final RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) view.getObject().getLayoutParams();
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
		view.getObject().setLayoutParams(layoutParams);
	}
	public void CenterHorizontal(ConcreteViewWrapper view){
		final RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) view.getObject().getLayoutParams();
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
		view.getObject().setLayoutParams(layoutParams);
	}
	public void CenterInParent(ConcreteViewWrapper view){
		final RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) view.getObject().getLayoutParams();
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
		view.getObject().setLayoutParams(layoutParams);
	}
	//Rules Relative To Particular Control
	public void ToAboveOf(ConcreteViewWrapper view, ConcreteViewWrapper Controlview){
		// The rule stores the anchor's id, not the view, so the anchor must carry an id that is
		// unique among this layout's children, which AddView ensures by generating one.
		final RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) view.getObject().getLayoutParams();
		layoutParams.addRule(RelativeLayout.ABOVE,Controlview.getObject().getId());
		view.getObject().setLayoutParams(layoutParams);
	}
	/**
	 * Same as ToAboveOf, but places the view under the anchor.
	 */
	public void ToBellowOf(ConcreteViewWrapper view, ConcreteViewWrapper Controlview){
		final RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) view.getObject().getLayoutParams();
		layoutParams.addRule(RelativeLayout.BELOW,Controlview.getObject().getId());
		view.getObject().setLayoutParams(layoutParams);
	}
	//Rules Relative To Particular Control
	public void ToRightOf(ConcreteViewWrapper view, ConcreteViewWrapper Controlview){
		final RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) view.getObject().getLayoutParams();
		layoutParams.addRule(RelativeLayout.RIGHT_OF,Controlview.getObject().getId());
		view.getObject().setLayoutParams(layoutParams);
	}
	/**
	 * On API 17 and up END_OF follows layout direction: in LTR the view goes to the anchor's
	 * right, in RTL to its left; older levels always use RIGHT_OF.
	 */
	public void ToEndOf(ConcreteViewWrapper view, ConcreteViewWrapper Controlview){
		final RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) view.getObject().getLayoutParams();
		if(Build.VERSION.SDK_INT>=17) {
			layoutParams.addRule(RelativeLayout.END_OF, Controlview.getObject().getId());
		}else{
			layoutParams.addRule(RelativeLayout.RIGHT_OF, Controlview.getObject().getId());
		}
		view.getObject().setLayoutParams(layoutParams);
	}
	//Rules Relative To Particular Control
	public void ToLeftOf(ConcreteViewWrapper view, ConcreteViewWrapper Controlview){
		final RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) view.getObject().getLayoutParams();
		layoutParams.addRule(RelativeLayout.LEFT_OF,Controlview.getObject().getId());
		view.getObject().setLayoutParams(layoutParams);
	}
	/**
	 * Mirror of ToEndOf: START_OF is the anchor's left in LTR and its right in RTL, with LEFT_OF
	 * below API 17.
	 */
	public void ToStartOf(ConcreteViewWrapper view, ConcreteViewWrapper Controlview){
		final RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) view.getObject().getLayoutParams();
		if(Build.VERSION.SDK_INT>=17) {
			layoutParams.addRule(RelativeLayout.START_OF, Controlview.getObject().getId());
		}else{
			layoutParams.addRule(RelativeLayout.LEFT_OF, Controlview.getObject().getId());
		}
		view.getObject().setLayoutParams(layoutParams);
	}
	
	// Position the left edge of this view with the left edge of the given anchor view ID.
	public void AlignLEFT(ConcreteViewWrapper view, ConcreteViewWrapper Controlview){
		final RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) view.getObject().getLayoutParams();
		layoutParams.addRule(RelativeLayout.ALIGN_LEFT,Controlview.getObject().getId());
		view.getObject().setLayoutParams(layoutParams);
	}
	// Position the start edge of this view with the start edge of the given anchor view ID.
	public void AlignSTART(ConcreteViewWrapper view, ConcreteViewWrapper Controlview){
		final RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) view.getObject().getLayoutParams();
		// Below API 17 start is treated as left, as it is for the other start rules here.
		if(Build.VERSION.SDK_INT>=17) {
			layoutParams.addRule(RelativeLayout.ALIGN_START, Controlview.getObject().getId());
		}else{
			layoutParams.addRule(RelativeLayout.ALIGN_LEFT, Controlview.getObject().getId());
		}
		view.getObject().setLayoutParams(layoutParams);
	}
	// Position the end edge of this view with the end edge of the given anchor view ID.
	public void AlignEND(ConcreteViewWrapper view, ConcreteViewWrapper Controlview){
		final RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) view.getObject().getLayoutParams();
		if(Build.VERSION.SDK_INT>=17) {
			layoutParams.addRule(RelativeLayout.ALIGN_END, Controlview.getObject().getId());
		}else{
			layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, Controlview.getObject().getId());
		}
		view.getObject().setLayoutParams(layoutParams);
	}
	// Position the right edge of this view with the right edge of the given anchor view ID.
	public void AlignRIGHT(ConcreteViewWrapper view, ConcreteViewWrapper Controlview){
		final RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) view.getObject().getLayoutParams();
		layoutParams.addRule(RelativeLayout.ALIGN_RIGHT,Controlview.getObject().getId());
		view.getObject().setLayoutParams(layoutParams);
	}
	
	// Position the bottom edge of this view with the bottom edge of the given anchor view ID.
	public void AlignBOTTOM(ConcreteViewWrapper view, ConcreteViewWrapper Controlview){
		final RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) view.getObject().getLayoutParams();
		layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,Controlview.getObject().getId());
		view.getObject().setLayoutParams(layoutParams);
	}
	// Position the top edge of this view with the top edge of the given anchor view ID.
	public void AlignTOP(ConcreteViewWrapper view, ConcreteViewWrapper Controlview){
		final RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) view.getObject().getLayoutParams();
		layoutParams.addRule(RelativeLayout.ALIGN_TOP,Controlview.getObject().getId());
		view.getObject().setLayoutParams(layoutParams);
	}
	
	//Toward bottom
	public void BottomInParent(ConcreteViewWrapper view){
		final RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) view.getObject().getLayoutParams();
		// The one-argument addRule sets the rule to RelativeLayout.TRUE, the same value
		// CenterVertical passes explicitly.
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		view.getObject().setLayoutParams(layoutParams);
	}
	//Toward up
	public void TopInParent(ConcreteViewWrapper view){
		final RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) view.getObject().getLayoutParams();
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		view.getObject().setLayoutParams(layoutParams);
	}
	//Toward Right
	public void RightInParent(ConcreteViewWrapper view){
		final RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) view.getObject().getLayoutParams();
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		view.getObject().setLayoutParams(layoutParams);
	}
	//Toward end
	public void EndInParent(ConcreteViewWrapper view){
		final RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) view.getObject().getLayoutParams();
		if(Build.VERSION.SDK_INT>=17){
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
		}else{
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		}
		view.getObject().setLayoutParams(layoutParams);
	}
	//Toward left
	public void LeftInParent(ConcreteViewWrapper view){
		final RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) view.getObject().getLayoutParams();
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		view.getObject().setLayoutParams(layoutParams);
	}
	//Toward start
	public void StartInParent(ConcreteViewWrapper view){
		final RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) view.getObject().getLayoutParams();
		if(Build.VERSION.SDK_INT>=17) {
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
		}else{
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		}
		view.getObject().setLayoutParams(layoutParams);
	}
	/**
	 * Values are in pixels and replace all four previous margins.
	 */
	public void SetMargins(ConcreteViewWrapper view, int Left, int Top, int Right, int Bottom){
		final RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) view.getObject().getLayoutParams();
		layoutParams.setMargins(Left,Top,Right,Bottom);
		view.getObject().setLayoutParams(layoutParams);
	}
	public void AddView(View view){
		// A fresh generated id replaces any id the view had, so it can serve as an anchor for
		// ToAboveOf and the other anchor rules.
		view.setId(ViewCompat.generateViewId());
		getObject().addView(view);
	}
	/**
	 * Width and Height may be pixel sizes or MATCH_PARENT / WRAP_CONTENT; the layout wraps them in
	 * its own LayoutParams.
	 */
	public void AddView2(View view,int Width,int Height){
		view.setId(ViewCompat.generateViewId());
		getObject().addView(view,Width,Height);
	}
	public void AddViewAt(ConcreteViewWrapper view,int Index){
		// Keeps the view's existing id, unlike AddView; Index places it among the children, and -1
		// appends it.
		getObject().addView(view.getObject(),Index);
	}
	
	public void LoadLayout(String FileName)throws Exception {
		// Panel is attached only while it has no parent. A later LoadLayout loads into the
		// panel already attached, because adding it again would throw since it already has a
		// parent.
		if(Panel.getObject().getParent()==null){
			// Added without explicit params, the panel gets the RelativeLayout defaults, which are
			// WRAP_CONTENT in both directions.
			AddView(Panel.getObject());
		}
		Panel.LoadLayout(FileName,ba);
	}
	/**
	 * Walks every descendant, not only the direct children that Get and getSize cover.
	 */
	public BA.IterableList GetAllViewsRecursive() {
		return new ActivityWrapper.AllViewsIterator(getObject());
	}
	/**
	 * Wraps and then unwraps, so the raw child View is returned, or null for an index out of
	 * range.
	 */
	public Object Get(int index) { return GetView(index).getObject(); }
	public int getSize() {return getNumberOfViews(); }
	public ConcreteViewWrapper GetView(int Index) {
		ConcreteViewWrapper cvw = new ConcreteViewWrapper();
		cvw.setObject(getObject().getChildAt(Index));
		return cvw;
	}
	public void setRotationY(float Degrees){
		getObject().setRotationY(Degrees);
	}
	/**
	 * Measured height in pixels from the last measure pass, 0 before the first; an index out of
	 * range gives null from getChildAt and so a NullPointerException.
	 */
	public int GetMeasuredHeightOfView(int Index){
		return getObject().getChildAt(Index).getMeasuredHeight();
	}
	/**
	 * The get prefix makes B4A expose this as a read-only property named GetMeasuredHeight.
	 */
	public int getGetMeasuredHeight(){
		return getObject().getMeasuredHeight();
	}
	
	public int getNumberOfViews() {return getObject().getChildCount(); }
	public void RemoveAllViews() { getObject().removeAllViews(); }
	public void RemoveView(ConcreteViewWrapper View){ getObject().removeView(View.getObject()); }
	/**
	 * Removing a child shifts the index of every later child down by one.
	 */
	public void RemoveViewAt(int Index){ getObject().removeViewAt(Index); }
	
}
