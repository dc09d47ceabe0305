/*
 * Wraps an Android ViewSwitcher, which shows one of its children at a time, as a B4A custom view.
 * _initialize creates the switcher; children are then added with the AddView variants, and
 * ShowNext and ShowPrevious move between them. The in and out animations played on each switch are
 * loaded by name from the app's anim resources. Get and getSize let B4A code loop over the
 * children.
 */
package ir.mellalix;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

@BA.ShortName("Mellalix_ViewSwitcher")
public class Mellalix_ViewSwitcher extends ViewWrapper<ViewSwitcher> implements Common.DesignerCustomView,BA.IterableList {
	
	public int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;
	public int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;
	/**
	 * Set by _initialize; its context is used when loading animations.
	 */
	public BA  ba;
	private String EventName;

	@Override
	public void Initialize(final BA ba, String EventName) {
		_initialize(ba, null, EventName);
	}
	
	@Override
	public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
		// Relies on _initialize having created the switcher before the designer base panel is
		// replaced.
		CustomViewWrapper.replaceBaseWithView2(base, getObject());
	}
	
	@Override
	public void _initialize(final BA ba, Object Tag, String EventName) {
		this.ba = ba;
		this.EventName=EventName.toLowerCase(BA.cul);
		setObject(new ViewSwitcher(ba.context));
	}
	/**
	 * ShowNext and ShowPrevious wrap around, so with two children each call switches to the other
	 * one and plays the in and out animations if set.
	 */
	public void ShowNext(){
		getObject().showNext();
	}
	public void ShowPrevious(){
		getObject().showPrevious();
	}
	/**
	 * True only while this view and all its ancestors are visible.
	 */
	public Boolean getIsShown(){
		return getObject().isShown();
	}
	/**
	 * Returns the child that is not currently displayed, the one ShowNext would switch to.
	 */
	public ConcreteViewWrapper getGetNextView(){
		ConcreteViewWrapper view = new ConcreteViewWrapper();
		view.setObject(getObject().getNextView());
		return view ;
	}
	public ConcreteViewWrapper getGetCurrentView(){
		ConcreteViewWrapper view = new ConcreteViewWrapper();
		view.setObject(getObject().getCurrentView());
		return view ;
	}
	/**
	 * Both "slide_in.xml" and "slide_in" resolve to the same anim resource; a name that is not
	 * found gives id 0, and loadAnimation then throws Resources.NotFoundException.
	 */
	public void SetInAnimation(String FileName)
	{
		// Resource lookup needs the name without the ".xml" extension
		if (FileName.endsWith(".xml")) {
			FileName = FileName.substring(0, FileName.lastIndexOf(".xml"));
		}
		int resourceId = BA.applicationContext.getResources().getIdentifier(FileName, "anim", BA.packageName);
		Animation animation = AnimationUtils.loadAnimation(ba.context, resourceId);
		getObject().setInAnimation(animation);
	}
	public void SetOutAnimation(String FileName)
	{
		// Resource lookup needs the name without the ".xml" extension
		if (FileName.endsWith(".xml")) {
			FileName = FileName.substring(0, FileName.lastIndexOf(".xml"));
		}
		int resourceId = BA.applicationContext.getResources().getIdentifier(FileName, "anim", BA.packageName);
		Animation animation = AnimationUtils.loadAnimation(ba.context, resourceId);
		getObject().setOutAnimation(animation);
	}

	/**
	 * A ViewSwitcher accepts at most two children; every AddView variant throws
	 * IllegalStateException when a third is added.
	 */
	public void AddView(View view){
		getObject().addView(view);
	}
	public void AddView2(ConcreteViewWrapper View, int Width, int Height){
		getObject().addView(View.getObject(),Width,Height);
	}
	public void AddView3(ConcreteViewWrapper View,int Left , int Top , int Right , int Bottom){
		getObject().addView(View.getObject(), new BALayout.LayoutParams(Left, Top, Right, Bottom));
	}
	public void AddView4(ConcreteViewWrapper View, int Width, int Height, float Weight){
		final LinearLayout.LayoutParams LL=new LinearLayout.LayoutParams(Width, Height,Weight);
		getObject().addView(View.getObject(),LL);

	}
	public void AddViewAt(ConcreteViewWrapper view,int Index){
		getObject().addView(view.getObject(),Index);
	}
	/**
	 * Index inserts the view before the child now at that position, and -1 appends it.
	 */
	public void AddViewAt2(ConcreteViewWrapper View,int Index , int Width, int Height, float Weight){
		final LinearLayout.LayoutParams LL=new LinearLayout.LayoutParams(Width, Height,Weight);
		getObject().addView(View.getObject(),Index,LL);

	}
	public BA.IterableList GetAllViewsRecursive() {
		return new ActivityWrapper.AllViewsIterator(getObject());
	}
	public ConcreteViewWrapper GetView(int Index) {
		ConcreteViewWrapper cvw = new ConcreteViewWrapper();
		cvw.setObject(getObject().getChildAt(Index));
		return cvw;
	}
	/**
	 * Returns the raw child View, or null when index is out of range.
	 */
	public Object Get(int index) { return GetView(index).getObject(); }
	public int getSize() {return getNumberOfViews(); }
	public int getNumberOfViews() {return getObject().getChildCount(); }
	public void RemoveAllViews() { getObject().removeAllViews(); }
	public void RemoveView(ConcreteViewWrapper View){ getObject().removeView(View.getObject()); }
	public void RemoveViewAt(int Index){ getObject().removeViewAt(Index); }
	
}
