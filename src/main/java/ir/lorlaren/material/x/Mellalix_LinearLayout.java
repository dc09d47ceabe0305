/*
 * Wraps an Android LinearLayout so B4A code can use it, together with a second PanelWrapper that
 * is attached on first use and used to load B4A layout files. _initialize creates the layout and
 * initializes that panel. It registers click and long-click listeners only for the subs that exist
 * at that point. Children can be added with default, weighted or B4A absolute params, and Get and
 * getSize expose the direct children by index for iteration. Include and setContentView inflate a
 * layout resource named "include", looked up by name, and put a given panel inside its
 * RelativeLayout with id "rl".
 */
package ir.lorlaren.material.x;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

@BA.ShortName("Mellalix_LinearLayout")

public class Mellalix_LinearLayout extends anywheresoftware.b4a.objects.ViewWrapper<android.widget.LinearLayout>
implements Common.DesignerCustomView, BA.IterableList {
	
	/**
	 * Public copies of framework constants, so B4A code can pass them to the size, orientation and
	 * divider setters below.
	 */
	public int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;
	public int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;
	public int HORIZONTAL = LinearLayout.HORIZONTAL;
	public int VERTICAL = LinearLayout.VERTICAL;
	public int SHOW_DIVIDER_BEGINNING = LinearLayout.SHOW_DIVIDER_BEGINNING;
	public int SHOW_DIVIDER_END = LinearLayout.SHOW_DIVIDER_END;
	public int SHOW_DIVIDER_MIDDLE = LinearLayout.SHOW_DIVIDER_MIDDLE;
	public int SHOW_DIVIDER_NONE = LinearLayout.SHOW_DIVIDER_NONE;
    public BA ba;
    private String EventName;
    
    /**
     * Leaves the object unset; Initialize or _initialize must run before any other member is used.
     */
    public Mellalix_LinearLayout() {
	}
    
    /**
     * Wraps an existing LinearLayout; ba, EventName and Panel stay uninitialized and no listeners
     * are set.
     */
    public Mellalix_LinearLayout(LinearLayout layout) {
        setObject(layout);
    }
    
    public void Initialize(final BA ba, String EventName) {
        _initialize(ba, null, EventName);
    }
    
    /**
     * Holder for loaded layout files; LoadLayout adds it to this layout the first time and reuses
     * it afterwards.
     */
    PanelWrapper Panel = new PanelWrapper();
    
    public void DesignerCreateView(PanelWrapper panelwrapper, LabelWrapper lw, Map props) {
        CustomViewWrapper.replaceBaseWithView2(panelwrapper, getObject());
    }

    @Override
    public void _initialize(BA ba, Object tag, String EventName) {
        this.ba = ba;
        this.EventName = EventName.toLowerCase(BA.cul);
        setObject(new android.widget.LinearLayout(ba.context));
        // Panel must be initialized here, because LoadLayout both adds it and loads into it.
        Panel.Initialize(ba, "q123");
        setListener();
    }
 	
 	private void setListener() {
        if (ba.subExists(EventName + "_click")) {
			getObject().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ba.raiseEvent(getObject(), EventName + "_click");
				}
			});
		}
		if (ba.subExists(EventName + "_longclick")) {
			getObject().setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					ba.raiseEvent(getObject(), EventName + "_longclick");
					return true;
				}
			});
		}
	}
	
  	/**
  	 * Adds the view at the end, using the default params that LinearLayout generates for its
  	 * orientation.
  	 */
  	public void AddView(android.view.View view) {
		getObject().addView(view);
	}  
	
  	public void AddView2(ConcreteViewWrapper view, int Width, int Height) {
		getObject().addView(view.getObject(), Width, Height);
	}  
	
  	public void AddView3(ConcreteViewWrapper view, int Left, int Top, int Width, int Height) {
		// LinearLayout converts params that are not its own type and keeps only width and height;
		// it places children in order, not by Left and Top.
		getObject().addView(view.getObject(), new BALayout.LayoutParams(Left, Top, Width, Height));
	}  
	
  	public void AddView4(ConcreteViewWrapper view, int Width, int Height, float Weight) {
		// Weight divides the leftover space along the orientation. Example: two children of width
		// 0 with weights 1 and 2 in a horizontal layout get one third and two thirds of the width.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Width, Height, Weight);
		getObject().addView(view.getObject(), params);
	}  
	
	  // Resource ids looked up by name at runtime.
	  private static class R { 
			  
	  	static final class layout { 
	  		/**
	  		 * Resolved from the app package when R.layout is first used; getIdentifier yields 0 if
	  		 * no such resource exists.
	  		 */
	  		static int include = BA.applicationContext.getResources().getIdentifier("include", "layout", BA.packageName); 
	  		}
	 	
	 	static final class id {
	 		/**
	 		 * Id of the RelativeLayout inside the include layout that receives the panel in
	 		 * Include and setContentView; it is 0 if the app defines no such id.
	 		 */
	 		static int rl = BA.applicationContext.getResources().getIdentifier("rl", "id", BA.packageName);
	  		}  
	   }
	
 	/**
 	 * Inflates the include layout with this layout as parent, so its layout params apply, but does
 	 * not attach it there. It then inserts the layout at index 0, ahead of existing children.
 	 * findViewById searches children in order, so after a second Include the newest copy at index
 	 * 0 is found first and its rl receives the panel.
 	 */
 	public void Include(PanelWrapper Panel) {
 		LayoutInflater inflater = (LayoutInflater) BA.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
 		getObject().addView(inflater.inflate(R.layout.include, getObject(), false), 0);
 		RelativeLayout rl = (RelativeLayout) getObject().findViewById(R.id.rl);
 		rl.addView(Panel.getObject());
	}
 	
 	/**
 	 * Inflating with a null parent drops the root's own layout_ attributes, so addView gives it
 	 * default params. The inflated root must be a LinearLayout, or the cast fails. The lookup of
 	 * rl covers only this new copy, which is then added at the end.
 	 */
 	public void setContentView(PanelWrapper Panel) {
 		LayoutInflater inflater = (LayoutInflater) BA.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
 		LinearLayout root = getObject();
 	    LinearLayout root2 = (LinearLayout) inflater.inflate(R.layout.include, null);
 		RelativeLayout rl = (RelativeLayout) root2.findViewById(R.id.rl);
	    rl.addView(Panel.getObject());
	    root.addView(root2);
	}
 	
  	/**
  	 * The view must already sit in a LinearLayout, because its params are cast to
  	 * LinearLayout.LayoutParams. setLayoutParams is called again so the new margins trigger a
  	 * layout pass.
  	 */
  	public void SetMargins(ConcreteViewWrapper view, int left, int top, int right, int bottom) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getObject().getLayoutParams();
		params.setMargins(left, top, right, bottom);
		view.getObject().setLayoutParams(params); 
  	}

	public void setOrientation(int value) {
		getObject().setOrientation(value);
	} 
	 
	public void setShowDividers(int Shows) {
		getObject().setShowDividers(Shows);
	}
	
	public void setDividerPadding(int Padding) {
		getObject().setDividerPadding(Padding);
	}
	
	public void setDividerDrawable(Drawable Drawable) {
		getObject().setDividerDrawable(Drawable);
	}
	
	/**
	 * Replaces this layout's own params with wrap-content width and match-parent height plus the
	 * gravity, so any size or weight set earlier is lost. The gravity positions this layout inside
	 * a LinearLayout parent.
	 */
	public void setLayoutGravity(int Gravity) {
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		param.gravity = Gravity;
		getObject().setLayoutParams(param);
	}
	
    public void LoadLayout(String LayoutFile) throws Exception {
        // Panel is added only while it has no parent, so later calls reuse it.
        if (Panel.getObject().getParent() == null) {
          AddView(Panel.getObject());
        }
        // Loads with the ba stored in _initialize, so the layout file is loaded in this wrapper's
        // context.
        Panel.LoadLayout(LayoutFile, ba);
    }
	
	public BA.IterableList GetAllViewsRecursive() {
		return new ActivityWrapper.AllViewsIterator(getObject());
	}
	
	/**
	 * Get and getSize make the direct children iterable from B4A; Get returns the raw View, not a
	 * wrapper.
	 */
	public Object Get(int index) {
		return GetView(index).getObject();
	}
	
	public int getSize() {
		return getNumberOfViews();
	}
	
	public ConcreteViewWrapper GetView(int Index) {
		ConcreteViewWrapper CView = new ConcreteViewWrapper();
		CView.setObject(getObject().getChildAt(Index));
		return CView;
	}
	
	public void setGravity(int Gravity) {
		getObject().setGravity(Gravity);
	}
	
	public void setRotationY(float Rotation) {
		    getObject().setRotationY(Rotation);
		}
	
	public int getMeasuredHeightOfView(int Index) {
		// Measured heights stay 0 until a layout pass has run.
		return getObject().getChildAt(Index).getMeasuredHeight();
	}
	
	public int getMeasuredHeight() {
		return getObject().getMeasuredHeight();
	}
	
	public int getNumberOfViews() {
		return getObject().getChildCount();
	}
	
	public void RemoveAllViews() {
		getObject().removeAllViews();
	}
	
	public void RemoveView(ConcreteViewWrapper View) {
		getObject().removeView(View.getObject());
	}
	
	public void RemoveViewAt(int Index) {
		getObject().removeViewAt(Index);
	}
}
