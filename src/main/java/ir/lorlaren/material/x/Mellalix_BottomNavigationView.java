/*
 * Wraps a Material BottomNavigationView so B4A code can use it. _initialize, reached through
 * Initialize, creates the view and stores the BA. It also stores a lower-cased event prefix and
 * sets a listener that sends each selected item, wrapped as Hi_MenuItem, to the
 * <prefix>_navigationitemselected sub. The other members call straight through to the view,
 * wrapping menus, item views and badges in the library's own types. DesignerCreateView only swaps
 * the designer panel for the view that already exists, so it relies on _initialize having set the
 * object first.
 */
package ir.lorlaren.material.x;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ir.lorlaren.material.x.others.Hi_BadgeDrawable;
import ir.lorlaren.material.x.others.Hi_BottomNavigationItemView;
import ir.lorlaren.material.x.others.Hi_Menu;
import ir.lorlaren.material.x.others.Hi_MenuItem;

@BA.ShortName("Mellalix_BottomNavigationView")

public class Mellalix_BottomNavigationView extends anywheresoftware.b4a.objects.ViewWrapper<com.google.android.material.bottomnavigation.BottomNavigationView>
implements Common.DesignerCustomView {

	/**
	 * Lower-cased with BA.cul in _initialize; the listener adds the event suffix to it to build
	 * the sub name.
	 */
	private String EventName;
	public BA ba;

	public void Initialize(final BA ba, String EventName) {
		_initialize(ba, null, EventName);
	}
	
	public void DesignerCreateView(PanelWrapper panelwrapper, LabelWrapper lw, Map props)
	{
		CustomViewWrapper.replaceBaseWithView2(panelwrapper, getObject());
	}	

	@Override
	public void _initialize(BA ba, Object tag, String EventName) {
		this.ba = ba;
		this.EventName = EventName.toLowerCase(BA.cul);
		setObject(new BottomNavigationView(ba.context));
		setListener();
	}

	/**
	 * Item views are read from the first child of the navigation view, which is cast to
	 * BottomNavigationMenuView. Index runs from 0 to getNumberOfViews() - 1; an index outside that
	 * range hands a null child to the wrapper.
	 */
	public Hi_BottomNavigationItemView GetItemView(int Index) {
		com.google.android.material.bottomnavigation.BottomNavigationMenuView parent = (com.google.android.material.bottomnavigation.BottomNavigationMenuView) getObject().getChildAt(0);
		return new Hi_BottomNavigationItemView((com.google.android.material.bottomnavigation.BottomNavigationItemView)parent.getChildAt(Index));
	}

	/**
	 * Counts the item views under the same first child that GetItemView reads, so it is the upper
	 * bound for GetItemView's Index.
	 */
	public int getNumberOfViews() {
		com.google.android.material.bottomnavigation.BottomNavigationMenuView parent = (com.google.android.material.bottomnavigation.BottomNavigationMenuView) getObject().getChildAt(0);
		return parent.getChildCount();
	}
	
	/**
	 * itemId is a menu item id, not a position. The first call creates the badge, and later calls
	 * return that same badge.
	 */
	public Hi_BadgeDrawable GetOrCreateBadge(int itemId) {
		return new Hi_BadgeDrawable(getObject().getOrCreateBadge(itemId));
	}
	
	/**
	 * Unlike GetOrCreateBadge this creates nothing; for an item without a badge the library
	 * returns null, and that null is what gets wrapped.
	 */
	public Hi_BadgeDrawable GetBadge(int itemId) {
		return new Hi_BadgeDrawable(getObject().getBadge(itemId));
	}

	public void RemoveBadge(int itemId) {
		getObject().removeBadge(itemId);
	}
	
	private void setListener() {
		getObject().setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
			@Override
			public boolean onNavigationItemSelected(MenuItem item) {
				// The view is passed as sender, and the item arrives in B4A wrapped as
				// Hi_MenuItem.
				ba.raiseEvent2(getObject(), true, EventName+ "_navigationitemselected", false, new Hi_MenuItem(item));
				// Returning true makes the view show the item as selected, whatever the B4A
				// handler does.
				return true;
			}
		});
	}

	public void setItemBackground(Drawable Drawable) {
		getObject().setItemBackground(Drawable);
	}

	public void setItemHorizontalTranslationEnabled(boolean Enabled) {
		getObject().setItemHorizontalTranslationEnabled(Enabled);
	}

	public void setItemIconSize(int iconSize) {
		getObject().setItemIconSize(iconSize);
	}

	public void setLabelVisibilityMode(boolean labelVisibilityMode) {
		// true passes the selected mode and false the unlabeled one, so no other mode can be set from here.
		getObject().setLabelVisibilityMode(labelVisibilityMode ? Hi_BottomNavigationItemView.LABEL_VISIBILITY_SELECTED : Hi_BottomNavigationItemView.LABEL_VISIBILITY_UNLABELED);
	}

	public void setSelectedItemId(int id) {
		getObject().setSelectedItemId(id);
	}

	public int getItemIconSize() {
		return getObject().getItemIconSize();
	}

	public int getMaxItemCount() {
		return getObject().getMaxItemCount();
	}
	
	public int getSelectedItemId() {
		return getObject().getSelectedItemId();
	}

	public Hi_Menu getMenu() {
		return new Hi_Menu(getObject().getMenu());
	}
	
	public void InflateMenu(int menuRes) {
		getObject().inflateMenu(menuRes);
	}
	
	/**
	 * Builds a two-entry ColorStateList: Color1 for the checked item, and Color2 for every other
	 * item, because the second state set matches anything not checked. Example:
	 * SetItemIconTintList(white, gray) draws the selected icon white and the rest gray.
	 */
	public void SetItemIconTintList(int Color1, int Color2) {
		int[][] states = new int[][] {
				new int[] { android.R.attr.state_checked },
				new int[] { -android.R.attr.state_checked }
		};
		
		int[] colors = new int[] {
				Color1,
				Color2
		};
		
		ColorStateList list = new ColorStateList(states, colors);
		getObject().setItemIconTintList(list);
	}
	
	/**
	 * Uses the same state order as SetItemIconTintList but colors the labels: Color1 when checked,
	 * Color2 otherwise.
	 */
	public void SetItemTextColor(int Color1, int Color2) {
		int[][] states = new int[][] {
				new int[] { android.R.attr.state_checked },
				new int[] { -android.R.attr.state_checked }
		};
		
		int[] colors = new int[] {
				Color1,
				Color2
		};
		
		ColorStateList list = new ColorStateList(states, colors);
		getObject().setItemTextColor(list);
	}
	
	public void setBackgroundColor(int Color) {
		getObject().setBackgroundColor(Color);
	}
}
