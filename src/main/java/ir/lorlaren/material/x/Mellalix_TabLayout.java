/*
 * Wraps a Material TabLayout as a designer-placeable view and reports tab selection changes as
 * events. _initialize creates the TabLayout, stores the lower-cased event prefix and attaches the
 * one selection listener, so it must run before any other member touches getObject(). Tabs go in
 * as Hi_Tab wrappers and come back out as new Hi_Tab wrappers around the same TabLayout.Tab. The
 * font and text-size setters walk the tab views that exist at call time, so tabs added later keep
 * their own styling.
 */
package ir.lorlaren.material.x;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.google.android.material.tabs.TabLayout;

import ir.lorlaren.material.x.others.Hi_Tab;

@BA.ShortName("Mellalix_TabLayout")
public class Mellalix_TabLayout extends ViewWrapper<TabLayout> implements Common.DesignerCustomView {


    public BA ba;
    /**
     * Instance copies of the TabLayout mode constants, so callers can pass them to setTabMode or
     * compare them with getTabMode.
     */
    public int MODE_SCROLLABLE = TabLayout.MODE_SCROLLABLE;
    public int MODE_FIXED = TabLayout.MODE_FIXED;
    private String EventName;


    @Override
    public void Initialize(BA ba, String EventName) {
        // Passes a null tag, which _initialize never reads.
        _initialize(ba, null, EventName);
    }

    @Override
    public void DesignerCreateView(PanelWrapper panelWrapper, LabelWrapper lw, Map map) {
        // Only swaps the designer placeholder panel for the TabLayout already built in
        // _initialize; the designer map and label are not read.
        CustomViewWrapper.replaceBaseWithView2(panelWrapper, getObject());
    }

    public void _initialize(BA ba, Object tag, String EventName) {

        this.ba = ba;
        // Lower-cased with BA.cul so the event names built in setListener look like
        // "tabs1_tabselected"; a null EventName throws here before any view exists.
        this.EventName = EventName.toLowerCase(BA.cul);

        setObject(new TabLayout(ba.context));
        // Must follow setObject, because the listener is registered on the TabLayout just created.
        setListener();

    }

    public void setInlineLabel(boolean inLineLabel) {
        getObject().setInlineLabel(inLineLabel);
    }

    public void SetScrollPosition(int position , float positionOffset , boolean updateSelectedText) {
        getObject().setScrollPosition(position, positionOffset, updateSelectedText);
    }

    public void setSelectedTabIndicator(Drawable drawable) {
        getObject().setSelectedTabIndicator(drawable);
    }
    public void setSelectedTabIndicatorGravity(int gravity) {
        getObject().setSelectedTabIndicatorGravity(gravity);
    }

    public void setSelectedTabIndicatorColor(int color) {
        getObject().setSelectedTabIndicatorColor(color);
    }

    public void setTabGravity(int gravity) {
        getObject().setTabGravity(gravity);
    }

    public void setTabMode(int mode) {
        getObject().setTabMode(mode);
    }

    public void setTabIndicatorFullWidth(boolean FullWidth) {
        getObject().setTabIndicatorFullWidth(FullWidth);
    }

    public void SetTabTextColors(int normalTextColor , int selectedTabTextColor) {
        getObject().setTabTextColors(normalTextColor, selectedTabTextColor);
    }

    public void setUnboundedRipple(boolean hasUnboundedRipple) {
        getObject().setUnboundedRipple(hasUnboundedRipple);
    }

    public void SetupWithViewPager(ViewPager viewPager) {
        getObject().setupWithViewPager(viewPager);
    }

    public void AddTab(Hi_Tab tab) {
        getObject().addTab(tab.getObject());
    }

    public void AddTab2(Hi_Tab tab ,int position) {
        getObject().addTab(tab.getObject(), position);
    }

    public void AddTab3(Hi_Tab tab , boolean setSelected) {
        getObject().addTab(tab.getObject(), setSelected);
    }

    public void AddTab4(Hi_Tab tab , int position ,boolean setSelected) {
        getObject().addTab(tab.getObject(), position, setSelected);
    }

    public Hi_Tab GetTabAt(int position) {
        // TabLayout.getTabAt returns null for an out-of-range position, and that null is still
        // passed into a new Hi_Tab.
        return new Hi_Tab(getObject().getTabAt(position));
    }

    public int getTabCount() {
        return getObject().getTabCount();
    }

    public int getTabGravity() {
        return getObject().getTabGravity();
    }

    public int getTabMode() {
        return getObject().getTabMode();
    }

    public void RemoveAllTabs() {
        getObject().removeAllTabs();
    }

    public void RemoveTab(Hi_Tab tab) {
        getObject().removeTab(tab.getObject());
    }

    public void RemoveTabAt(int position) {
        getObject().removeTabAt(position);
    }

    public boolean getShouldDelayChildPressedState() {
        return getObject().shouldDelayChildPressedState();
    }

    public Hi_Tab getNewTab() {
        // The new tab is not yet part of the layout; it must go through one of the AddTab methods
        // to appear.
        return new Hi_Tab(getObject().newTab());
    }

    public void setTypeface(TypefaceWrapper typefaceWrapper) {
        // Reads child 0 as the ViewGroup holding one view per tab, then gives every TextView
        // directly inside each tab view the typeface; a tab with two tabs and one TextView each
        // gets two calls.
        ViewGroup vg = (ViewGroup)getObject().getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup)vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView)tabViewChild).setTypeface(typefaceWrapper.getObject());
                }
            }
        }
    }

    /**
     * Same walk as setTypeface; TextView.setTextSize(float) treats the value as scaled pixels
     * (sp).
     */
    public void setTextSize(float textSize) {
        ViewGroup vg = (ViewGroup)getObject().getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup)vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView)tabViewChild).setTextSize(textSize);
                }
            }
        }
    }

    

    private void setListener() {
        // One listener handles all three callbacks, and each passes a fresh Hi_Tab wrapping the
        // affected tab as the event argument.
        getObject().addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ba.raiseEvent2(getObject(), true, EventName + "_tabselected" , false,new Hi_Tab(tab));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ba.raiseEvent2(getObject(), true, EventName + "_tabunselected" , false,new Hi_Tab(tab));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                ba.raiseEvent2(getObject(), true, EventName + "_tabreselected" , false,new Hi_Tab(tab));
            }
        });
    }
}
