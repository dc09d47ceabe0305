/*
 * Wraps an AppCompat Toolbar, or an RtlToolbar for right-to-left, for designer or code use, and
 * can install it as the activity's support action bar. SetTheme builds the toolbar inside a light
 * or dark action-bar theme overlay and replaces the wrapped object, so every setting made before a
 * SetTheme call is lost. Initialize creates a dark, left-to-right toolbar; DesignerCreateView may
 * rebuild it from the designer map and then copies title, colors, background and elevation onto
 * it. Menu and navigation click events are wired only inside SetSupportActionBar. The font and
 * title-size setters locate the title TextViews by comparing each child's text with the current
 * title and subtitle.
 */
package ir.lorlaren.material.x;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.ixlevia.x.RtlToolbar;

import ir.lorlaren.material.x.others.Hi_Menu;
import ir.lorlaren.material.x.others.Hi_MenuItem;

@BA.ShortName("Mellalix_Toolbar")
public class Mellalix_Toolbar extends ViewWrapper<Toolbar> implements Common.DesignerCustomView {


    public static int LAYOUT_DIRECTION_LTR = View.LAYOUT_DIRECTION_LTR;
    public static int LAYOUT_DIRECTION_RTL = View.LAYOUT_DIRECTION_RTL;
    /**
     * Theme selectors read by SetTheme and setPopupTheme; only THEME_LIGHT is tested, so any other
     * number acts as dark.
     */
    public int THEME_LIGHT = 0;
    public int THEME_DARK = 1;
    public BA ba;
    private String EventName;


    @Override
    public void Initialize(BA ba, String EventName) {
        this.ba = ba;
        this.EventName = EventName.toLowerCase(BA.cul);
        // ba must be set first, because SetTheme builds its theme wrapper from ba.context.
        SetTheme(THEME_DARK,LAYOUT_DIRECTION_LTR);
    }

    @Override
    public void DesignerCreateView(PanelWrapper panelWrapper, LabelWrapper lw, Map map) {
        // Direction and Theme must be present in the map, since equals is called on their values;
        // a Theme other than LIGHT or DARK keeps the dark left-to-right toolbar built by
        // Initialize.
        boolean rtl = map.Get("Direction").equals("RTL");
        if (map.Get("Theme").equals("LIGHT")) {
            SetTheme(THEME_LIGHT, rtl ? LAYOUT_DIRECTION_RTL : LAYOUT_DIRECTION_LTR);
        }
        else if (map.Get("Theme").equals("DARK")) {
            SetTheme(THEME_DARK, rtl ? LAYOUT_DIRECTION_RTL : LAYOUT_DIRECTION_LTR);
        }


        // The designer label text is the first title; a non-null Title entry below overwrites it.
        setTitle(lw.getText());
        setTag(panelWrapper.getTag());
        setVisible(panelWrapper.getVisible());
        setEnabled(panelWrapper.getEnabled());

        if (map.Get("Title") != null) setTitle((CharSequence) map.Get("Title"));
        if (map.Get("SubTitle") != null) setSubtitle((CharSequence) map.Get("SubTitle"));
        // Each color entry is applied only when present and not equal to -984833, so that value
        // leaves the toolbar's themed color in place.
        if (map.Get("TitleTextColor") != null && (int)map.Get("TitleTextColor") != -984833) setTitleTextColor((int)map.Get("TitleTextColor"));
        if (map.Get("SubTitleTextColor") != null && ((int)map.Get("SubTitleTextColor") != -984833)) setSubtitleTextColor((int)map.Get("SubTitleTextColor"));

        if (map.Get("PopupTheme") != null) {
            if (map.Get("PopupTheme").equals("LIGHT")) {
                setPopupTheme(THEME_LIGHT);
            }
            else if (map.Get("PopupTheme").equals("DARK")) {
                setPopupTheme(THEME_DARK);
            }
        }
        // The else pairs with the inner if, so the panel background is copied without installing a
        // support action bar only when the key exists and is false; when the key is absent,
        // neither branch runs and the background is not copied.
        if (map.Get("SetSupportActionBar") != null) if ((boolean)map.Get("SetSupportActionBar")) {
            if (panelWrapper.getBackground() != null) setBackground(panelWrapper.getBackground());
            SetSupportActionBar();
        } else {
            setBackground(panelWrapper.getBackground());
        }
        if (map.Get("Elevation") != null) {
            try {
                // The Elevation entry is in dip and converted to pixels; any failure in the
                // reflective call is printed and the remaining setup still runs.
                setElevation(Common.DipToCurrent((int)map.Get("Elevation")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        

        // Runs last so the placeholder is replaced by the fully configured toolbar.
        CustomViewWrapper.replaceBaseWithView2(panelWrapper, getObject());

    }

    /**
     * Uses reflection to call View.setElevation only on API 21 and above; on older APIs the value
     * is ignored, and on newer ones reflection errors reach the caller.
     */
    public void setElevation(float elevation) throws Exception {
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            java.lang.reflect.Method method = android.view.View.class.getDeclaredMethod("setElevation", float.class);
            method.invoke(getObject(), elevation);
        }
    }

    @Override
    public void _initialize(BA ba, Object tag, String EventName) {
        // Delegates to Initialize and ignores the tag, so both entry points build the same dark
        // left-to-right toolbar.
        Initialize(ba,EventName);

    }

    public void SetTheme(int theme,int dir) {
        ContextThemeWrapper cw;
        if (theme == THEME_LIGHT) {
            cw = new ContextThemeWrapper( ba.context, androidx.appcompat.R.style.ThemeOverlay_AppCompat_ActionBar);
        } else {
            cw = new ContextThemeWrapper( ba.context, androidx.appcompat.R.style.ThemeOverlay_AppCompat_Dark_ActionBar);
        }
        // A dir other than the two constants creates no new toolbar and leaves the current object,
        // or none, in place before setPopupTheme runs.
        if (dir == LAYOUT_DIRECTION_LTR) {
            setObject(new Toolbar(cw));
        } else if (dir == LAYOUT_DIRECTION_RTL) {
            setObject(new RtlToolbar(cw));
        }

        // The popup theme matches the bar theme, e.g. THEME_LIGHT gives a light bar with light
        // popups.
        if (theme == THEME_LIGHT) {
            setPopupTheme(THEME_LIGHT);
        } else {
            setPopupTheme(THEME_DARK);
        }


    }

    private void setListener() {
        // A listener is attached only when the matching event sub exists at the time of the call,
        // so a sub added afterwards never fires; this method is called only from
        // SetSupportActionBar.
        if (ba.subExists(EventName + "_menuitemclick")) {
            getObject().setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    ba.raiseEventFromUI(getObject(), EventName + "_menuitemclick", new Hi_MenuItem(menuItem));
                    // Returning true marks every menu click as handled.
                    return true;
                }
            });
        }
        if (ba.subExists(EventName + "_navigationonclick")) {
            getObject().setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ba.raiseEventFromUI(getObject(), EventName + "_navigationonclick");
                }
            });
        }
    }

    public void SetSupportActionBar() {
        // The cast fails unless ba.activity is an AppCompatActivity.
        AppCompatActivity activity = (AppCompatActivity) ba.activity;
        activity.setSupportActionBar(getObject());
        TypedValue typedValue = new TypedValue();

        // Resolves the app's own colorPrimary attribute through ba.context's theme and, when
        // found, sets it as the toolbar color, replacing any background copied from the designer
        // panel.
        int resId = BA.applicationContext.getResources().getIdentifier("colorPrimary", "attr", BA.packageName);
        if (ba.context.getTheme().resolveAttribute(resId, typedValue, true))
            setColor(typedValue.data);
        // Wires the event listeners only after the toolbar is registered as the support action
        // bar.
        setListener();
    }

    public void setTitle(CharSequence title) {
        getObject().setTitle(title);
    }

    public void setSubtitle(CharSequence subtitle) {
        getObject().setSubtitle(subtitle);
    }

    public void setTitleTextColor(int color) {
        getObject().setTitleTextColor(color);
    }
    public void setCollapsible(boolean collapsible) {
        getObject().setCollapsible(collapsible);
    }
    public void setLogo(Drawable drawable) {
        getObject().setLogo(drawable);
    }
    public void setNavigationIcon(Drawable icon) {
        getObject().setNavigationIcon(icon);
    }

    public void setOverflowIcon(Drawable icon) {
        getObject().setOverflowIcon(icon);
    }

    public void SetTitleMargin(int start, int top, int end, int bottom) {
        getObject().setTitleMargin(start, top, end, bottom);
    }

    public void setTitleMarginStart(int start) {
        getObject().setTitleMarginStart(start);
    }

    public void setTitleMarginTop(int top) {
        getObject().setTitleMarginTop(top);
    }

    public void setTitleMarginEnd(int end) {
        getObject().setTitleMarginEnd(end);
    }

    public void setTitleMarginBottom(int bottom) {
        getObject().setTitleMarginBottom(bottom);
    }

    public void setNavigationContentDescription(CharSequence description) {
        getObject().setNavigationContentDescription(description);
    }

    public void setLogoDescription(CharSequence description) {
        getObject().setLogoDescription(description);
    }
    public void setSubtitleTextColor(int color) {
        getObject().setSubtitleTextColor(color);
    }
    public void DismissPopupMenus() {
        getObject().dismissPopupMenus();
    }
    public void CollapseActionView() {
        getObject().collapseActionView();
    }

    public Drawable getLogo() {
        return getObject().getLogo();
    }

    public Drawable getNavigationIcon() {
        return getObject().getNavigationIcon();
    }

    public Drawable getOverflowIcon() {
        return getObject().getOverflowIcon();
    }

    public boolean getIsOverflowMenuShowing() {
        return getObject().isOverflowMenuShowing();
    }

    public void ShowOverflowMenu() {
        getObject().showOverflowMenu();
    }

    public void HideOverflowMenu() {
        getObject().hideOverflowMenu();
    }

    public void InflateMenu(int Menu) {
        getObject().inflateMenu(Menu);
    }

    public CharSequence getTitle() {
        return getObject().getTitle();
    }

    public CharSequence getSubtitle() {
        return getObject().getSubtitle();
    }


    public int getTitleMarginStart() {
        return getObject().getTitleMarginStart();
    }

    public int getTitleMarginTop() {
        return getObject().getTitleMarginTop();
    }

    public int getTitleMarginEnd() {
        return getObject().getTitleMarginEnd();
    }

    public int getTitleMarginBottom() {
        return getObject().getTitleMarginBottom();
    }

    public Hi_Menu getMenu() {
        return new Hi_Menu(getObject().getMenu());
    }

    /**
     * Only THEME_LIGHT selects the light popup style; every other value selects the dark one.
     */
    public void setPopupTheme(int theme) {
        if (theme == THEME_LIGHT) {
            getObject().setPopupTheme(android.R.style.Theme_Material_Light_DarkActionBar);
        } else {
            getObject().setPopupTheme(android.R.style.ThemeOverlay_Material_Dark_ActionBar);
        }
    }


    public Mellalix_ActionBar getActionBar() {
        // Wraps whatever the activity currently reports as its support action bar, which is null
        // until SetSupportActionBar or other code installs one.
        return new Mellalix_ActionBar(((AppCompatActivity)ba.activity).getSupportActionBar());
    }

    public void setTypeface(TypefaceWrapper typefaceWrapper) {
        // A child TextView gets the typeface when its text equals the current title or subtitle;
        // e.g. with title "Home", the child showing "Home" is changed, while a null title matches
        // nothing.
        for (int i = 0; i < getObject().getChildCount();i++) {
            View v = getObject().getChildAt(i);
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                if (tv.getText().equals(getObject().getTitle()) || tv.getText().equals(getObject().getSubtitle())) {
                    tv.setTypeface(typefaceWrapper.getObject());
                }
            }
        }
    }

    public void setTitleTextSize(float textSize) {
        // Stops at the first child whose text equals the title, so the subtitle size is never
        // changed here.
        for (int i = 0; i < getObject().getChildCount();i++) {
            View v = getObject().getChildAt(i);
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                if (tv.getText().equals(getObject().getTitle()) ) {
                    tv.setTextSize(textSize);
                    break;
                }
            }
        }
    }




}
