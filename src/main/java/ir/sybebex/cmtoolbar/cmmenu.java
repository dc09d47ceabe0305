/*
 * Builds a popup menu of rows and shows it over a parent panel inside a full-size transparent
 * overlay. Each row can have a title, an optional icon glyph, an optional checkbox and an optional
 * divider below it. Items are kept as maps in _itemslist, with parallel lists for icon codes,
 * checkable flags and row tops that always share its indexes. _addtoparent creates the views that
 * _build and _show work on, so it is called first, and most setters rebuild the rows once the menu
 * is built. _show picks the sender's screen quadrant, positions and clips the base panel, then
 * runs one of three animation types through a resumable routine. Animator end handlers call
 * _onshow or _ondismiss, which update the shown and in-process flags and raise callback subs named
 * from the event prefix.
 */
package ir.sybebex.cmtoolbar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

import com.nineoldandroids_b4a.animation.AnimatorSet;
import com.nineoldandroids_b4a.animation.ObjectAnimator;
import com.nineoldandroids_b4a.animation.ValueAnimator;

import de.amberhome.objects.appcompat.ACCheckBoxWrapper;

import ir.solleren.projects.colorutils;
import ir.solleren.projects.materialcolors;
import ir.solleren.projects.projectconfig;
import ir.solleren.projects.projectutils;
import ir.solleren.projects.securityutils;
import ir.solleren.projects.textutils;
import ir.solleren.projects.viewutils;
import ir.solleren.projectssupport.T8ProjectsSupport;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Menu instance bound to a BA runtime. callSub only records the sender and reports the sub as not
 * found, so event subs such as TopBtn_Click, Checkbox_CheckedChange and TransparentPanel_Click are
 * reached through the method table that innerInitialize loads.
 */
public class cmmenu extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;

    /**
     * Target object and prefix for raised subs: prefix plus "_ItemClick", "_ItemCheckedChange",
     * "_Show" and "_Dismiss", each called only when SubExists finds it on the callback.
     */
    public Object _vcallback = null;
    public String _veventname = "";

    /**
     * Menu width is _menu_x times this value in _build. _initialize sets it to 2, and
     * _setwidthmultiplier never lets it go below 1.5.
     */
    public float _vwidthmultiplier = 0;
    public int _vmenugravity = 0;
    public int _vanimationtype = 0;
    /**
     * Becomes true on the first _build and false again in _remove. Every item and appearance
     * setter checks it to decide whether to rebuild the rows at once.
     */
    public boolean _visbuilt = false;
    public int _vtheme = 0;
    /**
     * When true, a clicked or explicitly selected row keeps a solid touch-color background instead
     * of only a pressed effect.
     */
    public boolean _vselectable = false;

    /**
     * Overlay sized to the whole parent. It is hidden while the menu is closed, dismisses the menu
     * when clicked, and its alpha is what the smooth and material animations fade.
     */
    public PanelWrapper _transparentpanel = null;

    /**
     * Holds the scroll view. Its size and position are set by _setposition and animated, and it
     * carries the theme's nine-patch background.
     */
    public PanelWrapper _basepanel = null;

    /**
     * The scroll view's inner panel holds row panels and divider labels in on-screen order.
     * _noa_alpha_start relies on that order when it staggers the item fades.
     */
    public ScrollViewWrapper _menusv = null;

    /**
     * Used only to attach Menu_Touch as the scroll view's touch listener.
     */
    public Reflection _r = null;

    public boolean _istablet = false;
    public boolean _visaddedtoparent = false;
    public float _onedip = 0;
    /**
     * Fixed codes set in _class_globals. The _mode_top and _mode_bottom codes are also used for
     * horizontal sides, where _mode_top means the left edge and _mode_bottom the right edge.
     */
    public int _theme_light = 0;
    public int _theme_dark = 0;
    public int _gravity_lefttoright = 0;
    public int _gravity_righttoleft = 0;
    public int _mode_top = 0;
    public int _mode_bottom = 0;
    public int _animation_none = 0;
    public int _animation_smooth = 0;
    public int _animation_material = 0;
    /**
     * Item maps, with keys such as Title, fonts, IconCode, Checkable, Checked, Enabled, Selected,
     * WithDivider and ItemHeight, plus Panel, Button and the read-back Title once built. The next
     * three lists are inserted into and removed from at the same index.
     */
    public List _itemslist = null;
    public List _iconslist = null;
    public List _checkablelist = null;
    public List _itemstoplist = null;
    /**
     * Total items and items flagged WithDivider. Add and remove paths keep these in step with the
     * flags, which is why the divider setters return early when the flag is already in the
     * requested state.
     */
    public int _itemscount = 0;
    public int _dividerscount = 0;
    /**
     * Button of the currently selected row. An uninitialized wrapper means no row is selected, and
     * IsInitialized is the test used everywhere.
     */
    public ButtonWrapper _selectedbutton = null;
    public String _item_default_title_english_font_name = "";
    public int _item_default_title_english_text_size = 0;
    public String _item_default_iconic_font_name = "";
    public int _item_default_icon_size = 0;
    public int _menu_horizontalmargin = 0;
    public int _menu_horizontalmarginiconic = 0;
    public int _menu_x = 0;
    public int _menu_verticalmargin = 0;
    public int _menu_width = 0;
    public int _menu_height = 0;
    public int _menu_titlewidth = 0;
    public int _menu_titlewidthiconic = 0;
    public int _menu_itemheight = 0;
    /**
     * Margin added on every side of the base panel by _resizemenubaselayout, which leaves room
     * around the scroll view for the panel's background.
     */
    public int _additionalxy = 0;
    /**
     * Set by _givememenuitempanel from the row's WithDivider flag and read by _build right after
     * that row is added. It carries the flag from one method to the other.
     */
    public boolean _isdividerexisttoadd = false;
    public int _item_default_enable_text_color_light = 0;
    public int _item_default_enable_text_color_dark = 0;
    public int _item_default_enable_icon_color_light = 0;
    public int _item_default_enable_icon_color_dark = 0;
    public int _item_default_disable_text_color_light = 0;
    public int _item_default_disable_text_color_dark = 0;
    public int _item_default_disable_icon_color_light = 0;
    public int _item_default_disable_icon_color_dark = 0;
    public int _item_default_divider_color_light = 0;
    public int _item_default_divider_color_dark = 0;
    public int _item_default_touch_color_light = 0;
    public int _item_default_touch_color_dark = 0;
    public int _item_default_checkbox_checkedcolor = 0;
    public int _item_default_checkbox_enabledcolor = 0;
    public int _item_default_checkbox_disabledcolor = 0;
    /**
     * Rows and dividers that fit on screen for the current show. They are reset to 0 by _show,
     * filled by _roundheight when the menu is clipped, or set to the totals by _setposition
     * otherwise.
     */
    public int _itemscounttoshow = 0;
    public int _dividerscounttoshow = 0;
    /**
     * Sender view and placement mode saved by _show for _setposition, together with the enter and
     * exit delays used by the animation routines.
     */
    public ConcreteViewWrapper _vsenderview = null;
    public int _vmode = 0;
    public int _venterdelay = 0;
    public int _vexitdelay = 0;
    /**
     * Hidden 1-dip label on the overlay. _show2 moves it to given coordinates and uses it as the
     * sender, so the menu can be opened at a point instead of over a view.
     */
    public LabelWrapper _dummysenderview = null;
    /**
     * Row index to scroll to once the menu is fully shown, or -1 for none. It is applied and
     * cleared in _onshow, and cleared by _build and _clear.
     */
    public int _jumptoitemonshow = 0;
    /**
     * _ismenushow is true between the end of the enter animation and the start of dismissal.
     * _isinprocess is true while either animation runs, and _show, _dismiss and row clicks do
     * nothing while it is set.
     */
    public boolean _ismenushow = false;
    public boolean _isinprocess = false;
    /**
     * Animators for the material style. They are created in _class_globals and reinitialized on
     * each material enter, and exit reverses some of them.
     */
    public ObjectAnimator _noa_alpha = null;
    public ObjectAnimator _noa_l = null;
    public ObjectAnimator _noa_t = null;
    public ValueAnimator _noa_x = null;
    public ValueAnimator _noa_y = null;
    /**
     * Material timings in milliseconds, set through _setmaterialanimationvalues.
     */
    public int _vmenualphaduration = 0;
    public int _vmenuxduration = 0;
    public int _vmenuyduration = 0;
    public int _vitemsalphaduration = 0;
    public int _vitemsalphastartdelay = 0;
    public int _vitemsalphadelayconst = 0;
    public int _vitemstranslateduration = 0;
    public int _vitemstranslatedelay = 0;
    /**
     * Target geometry captured at the start of a material enter. _starttop is also used by _build
     * as its running y position while laying out rows.
     */
    public int _startleft = 0;
    public int _starttop = 0;
    public int _startwidth = 0;
    public int _startheight = 0;
    /**
     * Index of the next scroll-panel child to reveal in _itemsanim_start. _noa_alpha_start resets
     * it to 0 before starting the item fades.
     */
    public int _animationsenderitemindex = 0;
    public boolean _isenteranimation = false;
    public ObjectAnimator _itemsanim2 = null;
    /**
     * Scroll view top saved before the material enter nudges it upward. The ItemsAnim2 slide
     * returns the view to this value.
     */
    public int _firsttop = 0;
    /**
     * Fade and scale animators for the smooth style. Exit reverses the same instances, so they
     * must have been initialized by an earlier enter.
     */
    public ObjectAnimator _noa_alpha2 = null;
    public ObjectAnimator _noa_scale_x = null;
    public ObjectAnimator _noa_scale_y = null;
    /**
     * Wraps the base panel so setPivotX and setPivotY can be called on it before the smooth scale
     * animation.
     */
    public JavaObject _pivotseter = null;
    public float _pivotx = 0;
    public float _pivoty = 0;

    public T8ProjectsSupport _cmlibrariessupport = null;

    public projectconfig _projectconfig = null;
    public projectutils _projectutils = null;
    public materialcolors _materialcolors = null;
    public textutils _textutils = null;
    public colorutils _colorutils = null;
    public securityutils _securityutils = null;
    public viewutils _viewutils = null;
    public cmcommoncodes _cmcommoncodes = null;
    /**
     * Method table shared by all instances. The first instance to initialize fills it and later
     * instances reuse it.
     */
    private static HashMap<String, Method> htSubs;

    /**
     * Creates this instance's BA only once. It loads the method table only when the static map is
     * still empty, then runs _class_globals to reset every field, either by direct reflection in
     * shell mode or through raiseEvent2.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ir.sybebex.cmtoolbar.cmmenu");
            if(htSubs == null) {
                Class cls = this.getClass();
                ba.loadHtSubs(cls);
                htSubs = ba.htSubs;
            }
        }

        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", ir.sybebex.cmtoolbar.cmmenu.class).invoke(this, new Object[] {null});
        }
        else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }


    /**
     * Gives a view a pressed-state color over the given background through the support library's
     * state-color helper, passing transparent for its two middle color slots. Used to restore the
     * normal click look on row buttons that are not selected.
     */
    public String  _addclickeffect(ConcreteViewWrapper _view,int _touchcolor,int _backgroundcolor) throws Exception{
        _cmlibrariessupport.SetClickableViewStatesColor((View)(_view.getObject()),_touchcolor,__c.Colors.Transparent,__c.Colors.Transparent,_backgroundcolor);
        return "";
    }
    /**
     * Marks an item as having a divider below it and raises its stored ItemHeight to the row
     * height plus two vertical margins and one dip. With the defaults that is 48 + 16 + 1 = 65
     * dip. Returns at once if the flag is already set, so _dividerscount is not counted twice, and
     * rebuilds when built. Returns the menu for chaining.
     */
    public ir.sybebex.cmtoolbar.cmmenu  _adddividerat(int _position) throws Exception{
        Map _item = new Map();
        if (_position>(_itemslist.getSize()-1)) {
            __c.Log("Can not add divider at this position.The position is invalid");
        };
        _item.setObject((Map.MyMap)(_itemslist.Get(_position)));
        if (_item.Get((Object)("WithDivider")).equals(true)) {
            return this;
        };
        _item.Put((Object)("WithDivider"),(Object)(__c.True));
        _item.Put((Object)("ItemHeight"),(Object)((_menu_verticalmargin*2)+_onedip+_menu_itemheight));
        _dividerscount++;
        if (_visbuilt==true) {
            _build();
        };
        return ir.sybebex.cmtoolbar.cmmenu.this;
    }
    /**
     * Shorthand overloads that pass empty names and zero sizes, which _additem4 replaces with the
     * defaults. Icon code 0 means no icon, and all checkbox and divider flags are false.
     */
    public String  _additem(int _position,String _title) throws Exception{
        _additem4(_position,_title,"",(float)(0),(int)(0),"",(int)(0),__c.False,__c.False,__c.False);
        return "";
    }
    public String  _additem2(int _position,String _title,String _titlefontname,float _titletextsize) throws Exception{
        _additem4(_position,_title,_titlefontname,_titletextsize,(int)(0),"",(int)(0),__c.False,__c.False,__c.False);
        return "";
    }
    public String  _additem3(int _position,String _title,String _titlefontname,float _titletextsize,int _iconunicodechar,String _iconicfontname,int _iconsize) throws Exception{
        _additem4(_position,_title,_titlefontname,_titletextsize,_iconunicodechar,_iconicfontname,_iconsize,__c.False,__c.False,__c.False);
        return "";
    }
    /**
     * Normalizes the arguments, stores them in a new map, and inserts it at the position in
     * _itemslist and its three parallel lists. InsertAt shifts later items up by one, so their
     * indexes change. The method increments _itemscount and rebuilds if the menu is already built.
     */
    public String  _additem4(int _position,String _title,String _titlefontname,float _titletextsize,int _iconunicodechar,String _iconicfontname,int _iconsize,boolean _ischeckable,boolean _ischecked,boolean _withdivider) throws Exception{
        Map _item = new Map();
        if (_position>_itemslist.getSize()) {
            __c.Log("Can not add item at this position.The position is invalid");
        };
        // Blank or non-positive arguments fall back to the default title font, text size, iconic
        // font and icon size from _class_globals.
        if (_titlefontname.trim().equals("")) {
            _titlefontname = _item_default_title_english_font_name;
        };
        if (_titletextsize<=0) {
            _titletextsize = _item_default_title_english_text_size;
        };
        // Negative codes become 0. _build and _givememenuitempanel only treat codes above 0 as
        // icons.
        if (_iconunicodechar<=0) {
            _iconunicodechar = 0;
        };
        if (_iconicfontname.trim().equals("")) {
            _iconicfontname = _item_default_iconic_font_name;
        };
        if (_iconsize<=0) {
            _iconsize = _item_default_icon_size;
        };
        _item = new Map();
        _item.Initialize();
        _item.Put((Object)("Title"),(Object)(_title));
        _item.Put((Object)("TitleFontName"),(Object)(_titlefontname.trim()));
        _item.Put((Object)("TitleTextSize"),(Object)(_titletextsize));
        _item.Put((Object)("IconCode"),(Object)(_iconunicodechar));
        _item.Put((Object)("IconicFontName"),(Object)(_iconicfontname.trim()));
        _item.Put((Object)("IconSize"),(Object)(_iconsize));
        _item.Put((Object)("Checkable"),(Object)(_ischeckable));
        _item.Put((Object)("Checked"),(Object)(_ischecked));
        // New items always start enabled and unselected. _setitemenabled and _setitemselected
        // change these flags later.
        _item.Put((Object)("Enabled"),(Object)(__c.True));
        _item.Put((Object)("Selected"),(Object)(__c.False));
        // ItemHeight is the height _roundheight adds up when it clips the menu. A divided row also
        // counts the divider gap of two vertical margins plus one dip.
        if (_withdivider==true) {
            _item.Put((Object)("WithDivider"),(Object)(__c.True));
            _item.Put((Object)("ItemHeight"),(Object)((_menu_verticalmargin*2)+_onedip+_menu_itemheight));
            _dividerscount++;
        }
        else {
            _item.Put((Object)("WithDivider"),(Object)(__c.False));
            _item.Put((Object)("ItemHeight"),(Object)(_menu_itemheight));
        };
        _itemslist.InsertAt(_position,(Object)(_item.getObject()));
        _iconslist.InsertAt(_position,(Object)(_iconunicodechar));
        _checkablelist.InsertAt(_position,(Object)(_ischeckable));
        // Placeholder top of 0. _build overwrites it with the row's real y, which _jumptoitem
        // scrolls to.
        _itemstoplist.InsertAt(_position,(Object)(0));
        _itemscount++;
        if (_visbuilt==true) {
            _build();
        };
        return "";
    }
    /**
     * Creates the overlay, the base panel, the scroll view and the dummy sender once per parent,
     * and returns early when already added. The base panel starts as a 100-dip square at (100,100)
     * dip. The scroll view fills it for now, and both are resized later by _build and _show.
     */
    public ir.sybebex.cmtoolbar.cmmenu  _addtoparent(PanelWrapper _parent) throws Exception{
        if (_visaddedtoparent) {
            return this;
        };
        _transparentpanel.Initialize(ba,"TransparentPanel");
        _parent.AddView((View)(_transparentpanel.getObject()),(int)(0),(int)(0),_parent.getWidth(),_parent.getHeight());
        _transparentpanel.setColor(__c.Colors.Transparent);
        _transparentpanel.setVisible(false);
        _basepanel.Initialize(ba,"");
        // The base panel is a child of the overlay, so hiding or fading the overlay hides or fades
        // the whole menu with it.
        _transparentpanel.AddView((View)(_basepanel.getObject()),__c.DipToCurrent((int)(100)),__c.DipToCurrent((int)(100)),__c.DipToCurrent((int)(100)),__c.DipToCurrent((int)(100)));
        _menusv.Initialize(ba,(int)(0));
        _basepanel.AddView((View)(_menusv.getObject()),(int)(0),(int)(0),_basepanel.getWidth(),_basepanel.getHeight());
        _menusv.setColor(__c.Colors.Transparent);
        _menusv.getPanel().setColor(__c.Colors.Transparent);
        _r.Target = (Object)(_menusv.getObject());
        _r.SetOnTouchListener(ba,"Menu_Touch");
        _dummysenderview.Initialize(ba,"");
        _transparentpanel.AddView((View)(_dummysenderview.getObject()),(int)(0),(int)(0),(int)(_onedip),(int)(_onedip));
        _dummysenderview.setVisible(false);
        _dummysenderview.setColor(__c.Colors.Transparent);
        // _class_globals leaves _vtheme at 0, which equals _theme_light, so _settheme(light) would
        // hit its equality early return. Setting -1 first makes it apply the light nine-patch
        // background.
        _vtheme = -1;
        _settheme(ir.sybebex.cmtoolbar.cmmenu.this._theme_light);
        _visaddedtoparent = true;
        return ir.sybebex.cmtoolbar.cmmenu.this;
    }
    /**
     * Rebuilds every row from the item maps. Width comes from _menu_x times the multiplier, so on
     * a phone 56 dip times 2 gives 112 dip. The plain title width is 112 - 16 - 16 = 80 dip, and
     * the iconic title width is 112 - 16 - 72 = 24 dip. _jumptoitemonshow and the selected button
     * are reset, because the row views they referred to are replaced.
     */
    public String  _build() throws Exception{
        int _i = 0;
        boolean _iconfounding = false;
        boolean _checkablefounding = false;
        PanelWrapper _panel = new PanelWrapper();
        _visbuilt = true;
        _jumptoitemonshow = -1;
        _selectedbutton = new ButtonWrapper();
        _menu_width = (int)(_menu_x*_vwidthmultiplier);
        _menu_titlewidth = _menu_width-_menu_horizontalmargin-_menu_horizontalmargin;
        _menu_titlewidthiconic = _menu_width-_menu_horizontalmargin-_menu_horizontalmarginiconic;
        // Drops the old rows and dividers from the scroll panel. Each item map's Panel and Button
        // keys are overwritten when its row is created again below.
        _menusv.getPanel().RemoveAllViews();
        // If any item has an icon, every title uses the wider iconic left margin, so titles line
        // up whether or not their own row shows a glyph.
        _iconfounding = false;
        {
            final int step8 = 1;
            final int limit8 = (int)(_iconslist.getSize()-1);
            _i = 0 ;
            for (;_i <= limit8 ;_i = _i + step8 ) {
                if (BA.ObjectToNumber(_iconslist.Get(_i))>0) {
                    _iconfounding = true;
                }
            }
        };
        // If any item is checkable, every title is narrowed for the checkbox column, again to keep
        // rows aligned.
        _checkablefounding = false;
        {
            final int step12 = 1;
            final int limit12 = (int)(_checkablelist.getSize()-1);
            _i = 0 ;
            for (;_i <= limit12 ;_i = _i + step12 ) {
                if (_checkablelist.Get(_i).equals(true)) {
                    _checkablefounding = true;
                }
            }
        };
        // Running y starts one vertical margin below the top. Each row is placed at it and then
        // advances it by one row height.
        _starttop = _menu_verticalmargin;
        {
            final int step18 = 1;
            final int limit18 = (int)(_itemslist.getSize()-1);
            _i = 0 ;
            for (;_i <= limit18 ;_i = _i + step18 ) {
                _panel = _givememenuitempanel(_i,_iconfounding,_checkablefounding);
                _menusv.getPanel().AddView((View)(_panel.getObject()),(int)(0),_starttop,_menu_width,_menu_itemheight);
                // Records the row's real top so _jumptoitem can scroll to it later.
                _itemstoplist.Set(_i,(Object)(_starttop));
                _starttop = _starttop+_menu_itemheight;
                // Adds a divider only after a row that asked for one, when there is more than one
                // item and the row is not the last. The divider sits in a gap of two vertical
                // margins and does not advance y by its own one dip. Example with three rows and a
                // divider after the first: rows land at 8, 72 and 120 dip, the divider at 64 dip,
                // and the final height is 176 dip.
                if (_isdividerexisttoadd==true) {
                    if ((_itemscount>1 && _i<(_itemslist.getSize()-1))) {
                        _starttop += _menu_verticalmargin;
                        _menusv.getPanel().AddView((View)(_givemedivider().getObject()),(int)(0),_starttop,_menu_width,(int)(_onedip));
                        _starttop += _menu_verticalmargin;
                        _isdividerexisttoadd = false;
                    }
                }
            }
        };
        // A trailing margin closes the content. The scroll panel, the scroll view and the base
        // panel all take the full height, and _menu_height keeps it so _show can restore the size
        // before clipping.
        _starttop = _starttop+_menu_verticalmargin;
        _menusv.getPanel().setHeight(_starttop);
        _menusv.setHeight(_starttop);
        _basepanel.setHeight(_starttop);
        _menu_height = _basepanel.getHeight();
        _menusv.setWidth(_menu_width);
        _basepanel.setWidth(_menu_width);
        // Hands the scroll view and gravity to the shared helper with the same false and 0
        // arguments that _ondismiss uses. _menu_touch calls it with true and 250 while dragging.
        _cmcommoncodes._setscrollviewproperties(ba,_menusv,_vmenugravity,__c.False,(int)(0));
        return "";
    }
    /**
     * Runs for a row checkbox. Its tag is the item index set in _givememenuitempanel. The callback
     * gets that index and the new state first, and the state is then saved in the item map so a
     * later rebuild keeps the checkbox as the user left it.
     */
    public String  _checkbox_checkedchange(boolean _checked) throws Exception{
        ACCheckBoxWrapper _checkbox = new ACCheckBoxWrapper();
        Map _item = new Map();
        _checkbox.setObject((CheckBox)(__c.Sender(ba)));
        if (__c.SubExists(ba,_vcallback,_veventname+"_ItemCheckedChange")) {
            __c.CallSubNew3(ba,_vcallback,_veventname+"_ItemCheckedChange",_checkbox.getTag(),(Object)(_checked));
        };
        _item = new Map();
        _item.setObject((Map.MyMap)(_itemslist.Get((int)(BA.ObjectToNumber(_checkbox.getTag())))));
        _item.Put((Object)("Checked"),(Object)(_checked));
        return "";
    }
    /**
     * Resets every field to its default and creates fresh wrapper and animator objects.
     * innerInitialize runs it before _initialize assigns the run-time values. Sizes are converted
     * to pixels here with DipToCurrent.
     */
    public String  _class_globals() throws Exception{
        _vcallback = new Object();
        _veventname = "";
        _vwidthmultiplier = 0f;
        _vmenugravity = 0;
        _vanimationtype = 0;
        _visbuilt = false;
        _vtheme = 0;
        _vselectable = false;
        _transparentpanel = new PanelWrapper();
        _basepanel = new PanelWrapper();
        _menusv = new ScrollViewWrapper();
        _r = new Reflection();
        _istablet = false;
        _visaddedtoparent = false;
        _onedip = 0f;
        _theme_light = 0;
        _theme_dark = 1;
        _gravity_lefttoright = 0;
        _gravity_righttoleft = 1;
        _mode_top = 0;
        _mode_bottom = 1;
        _animation_none = 0;
        _animation_smooth = 1;
        _animation_material = 2;
        _itemslist = new List();
        _iconslist = new List();
        _checkablelist = new List();
        _itemstoplist = new List();
        _itemscount = 0;
        _dividerscount = 0;
        _selectedbutton = new ButtonWrapper();
        // Font names are asset files loaded with Typeface.LoadFromAssets in _givememenuitempanel.
        // Text and icon sizes are in the units setTextSize takes, before the user font-scale
        // division.
        _item_default_title_english_font_name = "roboto_regular.ttf";
        _item_default_title_english_text_size = (int)(16);
        _item_default_iconic_font_name = "material-design-iconic-font-v2.2.0.ttf";
        _item_default_icon_size = (int)(24);
        _menu_horizontalmargin = 0;
        _menu_horizontalmarginiconic = 0;
        _menu_x = 0;
        _menu_verticalmargin = __c.DipToCurrent((int)(8));
        _menu_width = 0;
        _menu_height = 0;
        _menu_titlewidth = 0;
        _menu_titlewidthiconic = 0;
        _menu_itemheight = __c.DipToCurrent((int)(48));
        _additionalxy = __c.DipToCurrent((int)(8));
        _isdividerexisttoadd = false;
        // ARGB colors in light and dark pairs for enabled and disabled text and icons, dividers
        // and touch feedback. Each use picks one of the pair by _vtheme.
        _item_default_enable_text_color_light = (int)(0xde000000);
        _item_default_enable_text_color_dark = (int)(0xffffffff);
        _item_default_enable_icon_color_light = (int)(0x61000000);
        _item_default_enable_icon_color_dark = (int)(0x80ffffff);
        _item_default_disable_text_color_light = (int)(0x61000000);
        _item_default_disable_text_color_dark = (int)(0x80ffffff);
        _item_default_disable_icon_color_light = (int)(0x1f000000);
        _item_default_disable_icon_color_dark = (int)(0x1fffffff);
        _item_default_divider_color_light = (int)(0x1f000000);
        _item_default_divider_color_dark = (int)(0x1fffffff);
        _item_default_touch_color_light = (int)(0x1f000000);
        _item_default_touch_color_dark = (int)(0x1fffffff);
        // A checked color of 0 means no custom checkbox coloring. _givememenuitempanel calls the
        // color helper only when it is non-zero.
        _item_default_checkbox_checkedcolor = 0;
        _item_default_checkbox_enabledcolor = 0;
        _item_default_checkbox_disabledcolor = 0;
        _itemscounttoshow = 0;
        _dividerscounttoshow = 0;
        _vsenderview = new ConcreteViewWrapper();
        _vmode = 0;
        _venterdelay = 0;
        _vexitdelay = 0;
        _dummysenderview = new LabelWrapper();
        _jumptoitemonshow = -1;
        _ismenushow = false;
        _isinprocess = false;
        _noa_alpha = new ObjectAnimator();
        _noa_l = new ObjectAnimator();
        _noa_t = new ObjectAnimator();
        _noa_x = new ValueAnimator();
        _noa_y = new ValueAnimator();
        _vmenualphaduration = 0;
        _vmenuxduration = 0;
        _vmenuyduration = 0;
        _vitemsalphaduration = 0;
        _vitemsalphastartdelay = 0;
        _vitemsalphadelayconst = 0;
        _vitemstranslateduration = 0;
        _vitemstranslatedelay = 0;
        _startleft = 0;
        _starttop = 0;
        _startwidth = 0;
        _startheight = 0;
        _animationsenderitemindex = 0;
        _isenteranimation = false;
        _itemsanim2 = new ObjectAnimator();
        _firsttop = 0;
        _noa_alpha2 = new ObjectAnimator();
        _noa_scale_x = new ObjectAnimator();
        _noa_scale_y = new ObjectAnimator();
        _pivotseter = new JavaObject();
        _pivotx = 0f;
        _pivoty = 0f;
        _cmlibrariessupport = new T8ProjectsSupport();
        return "";
    }
    /**
     * Removes every row panel from the scroll view and empties all four lists and counters. It
     * reads each item's Panel key, which exists only after a build, and returns at once when there
     * are no items. The overlay, the parent link and _visbuilt are left as they are.
     */
    public String  _clear() throws Exception{
        Map _item = new Map();
        PanelWrapper _panel = new PanelWrapper();
        int _i = 0;
        if (_itemscount<=0) {
            return "";
        };
        {
            final int step4 = 1;
            final int limit4 = (int)(_itemscount-1);
            _i = 0 ;
            for (;_i <= limit4 ;_i = _i + step4 ) {
                _item = new Map();
                _item.setObject((Map.MyMap)(_itemslist.Get(_i)));
                _panel = new PanelWrapper();
                _panel.setObject((ViewGroup)(_item.Get((Object)("Panel"))));
                _panel.RemoveAllViews();
                _panel.RemoveView();
                _item.Clear();
            }
        };
        _itemslist.Clear();
        _iconslist.Clear();
        _checkablelist.Clear();
        _itemstoplist.Clear();
        _itemscount = 0;
        _dividerscount = 0;
        _itemscounttoshow = 0;
        _dividerscounttoshow = 0;
        _menusv.getPanel().RemoveAllViews();
        _menusv.getPanel().setHeight((int)(0));
        _selectedbutton = new ButtonWrapper();
        _jumptoitemonshow = -1;
        return "";
    }
    /**
     * Starts the exit animation only when the menu is fully shown and idle. _isinprocess blocks
     * repeats until _ondismiss clears it, and the zero side arguments are not read by any exit
     * path.
     */
    public String  _dismiss() throws Exception{
        if ((_ismenushow==true && _isinprocess==false)) {
            _isinprocess = true;
            _isenteranimation = false;
            _playanimation(__c.False,(int)(0),(int)(0));
        };
        return "";
    }
    /**
     * Hides the menu at once with no animation. It calls _ondismiss only if the overlay was
     * visible, so calling it twice raises _Dismiss once.
     */
    public String  _dismiss2() throws Exception{
        _isenteranimation = false;
        if (_transparentpanel.getVisible()) {
            _transparentpanel.setVisible(false);
            _ondismiss();
        };
        return "";
    }
    public int  _getanimationtype() throws Exception{
        return _vanimationtype;
    }
    public PanelWrapper  _getbasepanel() throws Exception{
        return _basepanel;
    }
    public ScrollViewWrapper  _getcontentscrollview() throws Exception{
        return _menusv;
    }
    public int  _getgravity() throws Exception{
        return _vmenugravity;
    }
    /**
     * Current base panel height. This changes with _show, clipping, _resizemenubaselayout and the
     * material animation, so it can differ from _menu_height.
     */
    public int  _getheight() throws Exception{
        return _basepanel.getHeight();
    }
    public boolean  _getisshow() throws Exception{
        return _ismenushow;
    }
    /**
     * Returns the row panel that _build stored for the position. For a position past the last item
     * it logs and returns a wrapper around null.
     */
    public PanelWrapper  _getitemaspanel(int _position) throws Exception{
        PanelWrapper _panel = new PanelWrapper();
        Map _item = new Map();
        if (_position>(_itemslist.getSize()-1)) {
            __c.Log("Can not return any panel.The position is invalid");
            return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(_panel, (ViewGroup)(__c.Null));
        };
        _item = new Map();
        _item.setObject((Map.MyMap)(_itemslist.Get(_position)));
        PanelWrapper _result = new PanelWrapper();
        _result.setObject((ViewGroup)(_item.Get((Object)("Panel"))));
        return _result;
    }
    public boolean  _getselectableitems() throws Exception{
        return _vselectable;
    }
    public int  _getsize() throws Exception{
        return _itemscount;
    }
    public int  _gettheme() throws Exception{
        return _vtheme;
    }
    /**
     * Both visible counts are only meaningful after _show has positioned the menu. _show resets
     * them to 0 at its start.
     */
    public int  _getvisibledividerscount() throws Exception{
        return _dividerscounttoshow;
    }
    public int  _getvisibleitemscount() throws Exception{
        return _itemscounttoshow;
    }
    public float  _getwidthmultiplier() throws Exception{
        return _vwidthmultiplier;
    }
    /**
     * Creates a new one-dip-high label for each divider, colored by the current theme. A theme
     * value other than light or dark leaves the label's default color.
     */
    public LabelWrapper  _givemedivider() throws Exception{
        LabelWrapper _divider = new LabelWrapper();
        _divider.Initialize(ba,"");
        _divider.setText(BA.ObjectToCharSequence(""));
        if (_vtheme==ir.sybebex.cmtoolbar.cmmenu.this._theme_light) {
            _divider.setColor(_item_default_divider_color_light);
        }
        else if (_vtheme==ir.sybebex.cmtoolbar.cmmenu.this._theme_dark) {
            _divider.setColor(_item_default_divider_color_dark);
        };
        return _divider;
    }
    /**
     * Builds one row panel. Its children are added in a fixed order: icon label when present,
     * title, full-row button, then checkbox when present. _setitemenabled finds views by that
     * order. The panel, button and checkbox are tagged with the item index so click and change
     * events can find their map. Example with an icon and a checkbox: icon at 0, title at 1,
     * button at 2, checkbox at 3.
     */
    public PanelWrapper  _givememenuitempanel(int _itemindex,boolean _iconfound,boolean _checkablefound) throws Exception{
        PanelWrapper _panel = new PanelWrapper();
        LabelWrapper _lblicon = new LabelWrapper();
        LabelWrapper _title = new LabelWrapper();
        ButtonWrapper _topbtn = new ButtonWrapper();
        ACCheckBoxWrapper _checkbox = new ACCheckBoxWrapper();
        Map _item = new Map();
        boolean _isenable = false;
        _item.setObject((Map.MyMap)(_itemslist.Get(_itemindex)));
        _isenable = BA.ObjectToBoolean(_item.Get((Object)("Enabled")));
        _panel = new PanelWrapper();
        _panel.Initialize(ba,"");
        _panel.setColor(__c.Colors.Transparent);
        _panel.setTag((Object)(_itemindex));
        // Only rows whose own code is above 0 get a glyph, but the title still uses the iconic
        // margin whenever any row has an icon.
        if ((_iconfound==true && BA.ObjectToNumber(_item.Get((Object)("IconCode")))>0)) {
            _lblicon = new LabelWrapper();
            _lblicon.Initialize(ba,"");
            _panel.AddView((View)(_lblicon.getObject()),_menu_horizontalmargin,(int)(0),__c.DipToCurrent((int)(48)),_menu_itemheight);
            _lblicon.setText(BA.ObjectToCharSequence(__c.Chr((int)(BA.ObjectToNumber(_item.Get((Object)("IconCode")))))));
            // The stored size is divided by the font-scale value from projectutils before it is
            // applied. The title below gets the same treatment.
            _lblicon.setTextSize((float)(BA.ObjectToNumber(_item.Get((Object)("IconSize")))/(double)(_projectutils._getuserfontscale(ba))));
            _lblicon.setTypeface(__c.Typeface.LoadFromAssets(BA.ObjectToString(_item.Get((Object)("IconicFontName")))));
            _lblicon.setColor(__c.Colors.Transparent);
            if (_isenable==true) {
                if (_vtheme==ir.sybebex.cmtoolbar.cmmenu.this._theme_light) {
                    _lblicon.setTextColor(_item_default_enable_icon_color_light);
                }
                else {
                    _lblicon.setTextColor(_item_default_enable_icon_color_dark);
                }
            }
            else {
                if (_vtheme==ir.sybebex.cmtoolbar.cmmenu.this._theme_light) {
                    _lblicon.setTextColor(_item_default_disable_icon_color_light);
                }
                else {
                    _lblicon.setTextColor(_item_default_disable_icon_color_dark);
                }
            };
            _lblicon.setGravity((int)(__c.Gravity.CENTER_VERTICAL|__c.Gravity.LEFT));
            // Right-to-left mirrors the label inside the row: newLeft = width - left - labelWidth.
            // For a 112-dip menu with a 16-dip margin and a 48-dip icon box, left moves from 16 to
            // 48 dip.
            if (_vmenugravity==_gravity_righttoleft) {
                _lblicon.setGravity((int)(__c.Gravity.CENTER_VERTICAL|__c.Gravity.RIGHT));
                _lblicon.setLeft(_menu_width-_lblicon.getLeft()-_lblicon.getWidth());
            };
        };
        _title = new LabelWrapper();
        _title.Initialize(ba,"");
        if (_iconfound==true) {
            _panel.AddView((View)(_title.getObject()),_menu_horizontalmarginiconic,(int)(0),_menu_titlewidthiconic,_menu_itemheight);
        }
        else {
            _panel.AddView((View)(_title.getObject()),_menu_horizontalmargin,(int)(0),_menu_titlewidth,_menu_itemheight);
        };
        // Takes 32 dip for the checkbox plus one more margin off the title. On the 80-dip phone
        // width that leaves 80 - 32 - 16 = 32 dip.
        if (_checkablefound==true) {
            _title.setWidth((int)(_title.getWidth()-__c.DipToCurrent((int)(32))-_menu_horizontalmargin));
        };
        _title.setText(BA.ObjectToCharSequence(_item.Get((Object)("Title"))));
        _title.setTextSize((float)(BA.ObjectToNumber(_item.Get((Object)("TitleTextSize")))/(double)(_projectutils._getuserfontscale(ba))));
        _title.setTypeface(__c.Typeface.LoadFromAssets(BA.ObjectToString(_item.Get((Object)("TitleFontName")))));
        _title.setColor(__c.Colors.Transparent);
        // Passes the title to the shared helper with false and true, which the helper's name ties
        // to end ellipsizing and a single line.
        _cmcommoncodes._ellipsizeendandsingleline(ba,(View)(_title.getObject()),__c.False,__c.True);
        if (_isenable==true) {
            if (_vtheme==ir.sybebex.cmtoolbar.cmmenu.this._theme_light) {
                _title.setTextColor(_item_default_enable_text_color_light);
            }
            else {
                _title.setTextColor(_item_default_enable_text_color_dark);
            }
        }
        else {
            if (_vtheme==ir.sybebex.cmtoolbar.cmmenu.this._theme_light) {
                _title.setTextColor(_item_default_disable_text_color_light);
            }
            else {
                _title.setTextColor(_item_default_disable_text_color_dark);
            }
        };
        _title.setGravity((int)(__c.Gravity.CENTER_VERTICAL|__c.Gravity.LEFT));
        // Mirrors the title the same way as the icon, so in right-to-left its right edge sits
        // where its left edge was.
        if (_vmenugravity==_gravity_righttoleft) {
            _title.setGravity((int)(__c.Gravity.CENTER_VERTICAL|__c.Gravity.RIGHT));
            _title.setLeft(_menu_width-_title.getWidth()-_title.getLeft());
        };
        // A text-less button covers the whole row and raises TopBtn_Click. It is disabled with the
        // item, which makes a disabled row ignore clicks.
        _topbtn = new ButtonWrapper();
        _topbtn.Initialize(ba,"TopBtn");
        _panel.AddView((View)(_topbtn.getObject()),(int)(0),(int)(0),_menu_width,_menu_itemheight);
        _topbtn.setText(BA.ObjectToCharSequence(""));
        _topbtn.setEnabled(_isenable);
        _topbtn.setTag((Object)(_itemindex));
        // With selectable items, a selected row gets a solid touch-color background and becomes
        // _selectedbutton. Other rows get the normal pressed effect, and _selectedbutton is
        // cleared if its tag matches this unselected row. Without selectable items every row gets
        // only the pressed effect.
        if (_vselectable==true) {
            if (_item.Get((Object)("Selected")).equals(true)) {
                if (_vtheme==ir.sybebex.cmtoolbar.cmmenu.this._theme_light) {
                    _topbtn.setColor(_item_default_touch_color_light);
                }
                else if (_vtheme==ir.sybebex.cmtoolbar.cmmenu.this._theme_dark) {
                    _topbtn.setColor(_item_default_touch_color_dark);
                };
                _selectedbutton = _topbtn;
            }
            else {
                if (_vtheme==ir.sybebex.cmtoolbar.cmmenu.this._theme_light) {
                    _addclickeffect((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_topbtn.getObject())),_item_default_touch_color_light,__c.Colors.Transparent);
                }
                else if (_vtheme==ir.sybebex.cmtoolbar.cmmenu.this._theme_dark) {
                    _addclickeffect((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_topbtn.getObject())),_item_default_touch_color_dark,__c.Colors.Transparent);
                };
                if (_selectedbutton.IsInitialized()==true) {
                    if (_itemindex==BA.ObjectToNumber(_selectedbutton.getTag())) {
                        _selectedbutton = new ButtonWrapper();
                    }
                };
            }
        }
        else {
            if (_vtheme==ir.sybebex.cmtoolbar.cmmenu.this._theme_light) {
                _addclickeffect((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_topbtn.getObject())),_item_default_touch_color_light,__c.Colors.Transparent);
            }
            else if (_vtheme==ir.sybebex.cmtoolbar.cmmenu.this._theme_dark) {
                _addclickeffect((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_topbtn.getObject())),_item_default_touch_color_dark,__c.Colors.Transparent);
            }
        };
        if (_checkablefound==true) {
            if (_item.Get((Object)("Checkable")).equals(true)) {
                _checkbox = new ACCheckBoxWrapper();
                _checkbox.Initialize(ba,"Checkbox");
                // Places the 32-dip checkbox one margin from the right edge, shifted 4 dip right.
                // For a 112-dip phone menu x = 112 - 16 - 32 + 4 = 68 dip. BringToFront puts it
                // above the full-row button so it receives its own touches.
                _panel.AddView((View)(_checkbox.getObject()),_menu_width-_menu_horizontalmargin-__c.DipToCurrent((int)(32))+__c.DipToCurrent((int)(4)),(int)(0),__c.DipToCurrent((int)(32)),_menu_itemheight);
                _checkbox.setEnabled(_isenable);
                _checkbox.setColor(__c.Colors.Transparent);
                _checkbox.setTag((Object)(_itemindex));
                _checkbox.setText(BA.ObjectToCharSequence(""));
                _checkbox.setChecked((boolean)(BA.ObjectToBoolean(_item.Get((Object)("Checked")))));
                _checkbox.BringToFront();
                if (_vmenugravity==_gravity_righttoleft) {
                    // Mirrors the checkbox to the left side in right-to-left using the same width
                    // - left - w formula.
                    _checkbox.setLeft(_menu_width-_checkbox.getWidth()-_checkbox.getLeft());
                };
                if (_item_default_checkbox_checkedcolor!=0) {
                    _cmcommoncodes._setcheckboxcolor(ba,_checkbox,_item_default_checkbox_checkedcolor,_item_default_checkbox_enabledcolor,_item_default_checkbox_disabledcolor);
                };
            }
        };
        // Hands this row's divider flag to _build's loop, which reads it right after adding the
        // panel.
        _isdividerexisttoadd = BA.ObjectToBoolean(_item.Get((Object)("WithDivider")));
        // Stores the live panel and button in the map for later lookups by position, and stores
        // the title as read back from the label.
        _item.Put((Object)("Panel"),(Object)(_panel.getObject()));
        _item.Put((Object)("Title"),(Object)(_title.getText()));
        _item.Put((Object)("Button"),(Object)(_topbtn.getObject()));
        return _panel;
    }
    /**
     * innerInitialize runs first because it resets every field through _class_globals. The
     * run-time settings are then applied on top. Defaults are a 2x width multiplier, left-to-right
     * gravity, smooth animation and no selection. Returns the menu for chaining.
     */
    public ir.sybebex.cmtoolbar.cmmenu  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
        innerInitialize(_ba);
        _vcallback = _callback;
        _veventname = _eventname;
        _vwidthmultiplier = (float)(2);
        _vmenugravity = _gravity_lefttoright;
        _vanimationtype = _animation_smooth;
        _visbuilt = false;
        _vselectable = false;
        _itemscount = 0;
        _dividerscount = 0;
        // An approximate screen size above 6.5 selects the larger tablet margins and base width:
        // 24/80/64 dip instead of 16/72/56 dip.
        if (__c.GetDeviceLayoutValues(ba).getApproximateScreenSize()>6.5) {
            _istablet = true;
        }
        else {
            _istablet = false;
        };
        if (_istablet==true) {
            _menu_horizontalmargin = __c.DipToCurrent((int)(24));
            _menu_horizontalmarginiconic = __c.DipToCurrent((int)(80));
            _menu_x = __c.DipToCurrent((int)(64));
            // Initial width is twice the base. _build recomputes it from the current multiplier.
            _menu_width = (int)(__c.DipToCurrent((int)(64))*2);
        }
        else {
            _menu_horizontalmargin = __c.DipToCurrent((int)(16));
            _menu_horizontalmarginiconic = __c.DipToCurrent((int)(72));
            _menu_x = __c.DipToCurrent((int)(56));
            _menu_width = (int)(__c.DipToCurrent((int)(56))*2);
        };
        _itemslist.Initialize();
        _iconslist.Initialize();
        _checkablelist.Initialize();
        _itemstoplist.Initialize();
        // If one dip rounds to 0 pixels, the raw density is used instead, so dividers and size
        // adjustments are never zero-sized.
        _onedip = __c.DipToCurrent((int)(1));
        if (_onedip==0) {
            _onedip = (float)(__c.Density*1);
        };
        // Material defaults in milliseconds, in parameter order: menu fade 125, width 125, height
        // 300, item fade 250, first item delay 60, per-row step 60, slide 350 and slide delay 30.
        _setmaterialanimationvalues((int)(125),(int)(125),(int)(300),(int)(250),(int)(60),(int)(60),(int)(350),(int)(30));
        return ir.sybebex.cmtoolbar.cmmenu.this;
    }
    /**
     * Start handler for each item fade animator, all named ItemsAnim. The fades are started in
     * child order with rising delays, so each start reveals the next scroll-panel child and moves
     * the index forward.
     */
    public String  _itemsanim_start() throws Exception{
        ConcreteViewWrapper _startview = new ConcreteViewWrapper();
        _menusv.getPanel().GetView(_animationsenderitemindex).setVisible(true);
        _animationsenderitemindex++;
        return "";
    }
    /**
     * Start handler for the ItemsAnim2 slide. It copies the animator's current value into the
     * scroll view's top.
     */
    public String  _itemsanim2_start() throws Exception{
        _menusv.setTop((int)(BA.ObjectToNumber(_itemsanim2.getAnimatedValue())));
        return "";
    }
    /**
     * Only acts when the last positioning clipped the menu, so fewer rows are visible than exist.
     * It scrolls to the row top recorded by _build and stores the index, so _onshow scrolls there
     * again once the menu is visible. _show3 and _show4 call it before _show, so it sees the
     * visible count left by the previous show.
     */
    public ir.sybebex.cmtoolbar.cmmenu  _jumptoitem(int _position) throws Exception{
        if (_itemscounttoshow<_itemscount) {
            if (_position>(_itemslist.getSize()-1)) {
                __c.Log("Can not jump to this item.The position is invalid");
            };
            _menusv.setScrollPosition((int)(BA.ObjectToNumber(_itemstoplist.Get(_position))));
            _jumptoitemonshow = _position;
        };
        return ir.sybebex.cmtoolbar.cmmenu.this;
    }
    /**
     * On a move action it calls the scroll helper with true and a 250 value. It returns false so
     * the scroll view still handles the touch and scrolls normally.
     */
    public boolean  _menu_touch(Object _ignored,int _action,float _x,float _y,Object _motionevent) throws Exception{
        // 2 = MotionEvent.ACTION_MOVE
        if (_action==2) {
            _cmcommoncodes._setscrollviewproperties(ba,_menusv,_vmenugravity,__c.True,(int)(250));
        };
        return false;
    }
    /**
     * When the material menu fade ends, the overlay's visibility follows the animation's
     * direction. Show and dismiss completion for this style is signalled by _noa_y_end instead.
     */
    public String  _noa_alpha_end() throws Exception{
        if (_isenteranimation==true) {
            _transparentpanel.setVisible(true);
        }
        else {
            _transparentpanel.setVisible(false);
        };
        return "";
    }
    /**
     * Start handler of the material overlay fade. On enter it hides every visible row and divider
     * and fades each from 0.2 to 1 with a rising delay. The delay grows by 1 ms when the next
     * child is a divider label, otherwise by the per-row step. With a 60 ms start and step, plain
     * rows get 60, 120 and 180 ms, while a row followed by a divider gets 60, the divider 61 and
     * the next row 121 ms. Exit returns right after making the overlay visible.
     */
    public String  _noa_alpha_start() throws Exception{
        ConcreteViewWrapper _itemview = new ConcreteViewWrapper();
        ObjectAnimator _noa = new ObjectAnimator();
        int _delay = 0;
        int _i = 0;
        _transparentpanel.setVisible(true);
        if (_isenteranimation==false) {
            return "";
        }
        else {
            _delay = _vitemsalphastartdelay;
        };
        _animationsenderitemindex = 0;
        {
            final int step7 = 1;
            // Visible rows plus visible dividers equals the number of leading scroll-panel
            // children that are on screen, because _build alternates rows and dividers in order.
            final int limit7 = (int)(_itemscounttoshow+_dividerscounttoshow-1);
            _i = 0 ;
            for (;_i <= limit7 ;_i = _i + step7 ) {
                _itemview = new ConcreteViewWrapper();
                _itemview = _menusv.getPanel().GetView(_i);
                if ((_itemview.getObjectOrNull() instanceof ViewGroup || _itemview.getObjectOrNull() instanceof TextView)) {
                    _itemview.setVisible(false);
                    _noa = new ObjectAnimator();
                    _noa.InitializeFloat(ba,(Object)(_itemview.getObject()),"alpha",(float)(0.2),(float)(1),"ItemsAnim").setDuration(_vitemsalphaduration).setDuration(_vitemsalphaduration).setStartDelay(_delay);
                    _noa.setInterpolator(ObjectAnimator.INTERPOLATOR_DECELERATE());
                    _noa.Start();
                    if ((_i<(_itemscounttoshow+_dividerscounttoshow-1) && (_menusv.getPanel().GetView(_i+1).getObjectOrNull() instanceof TextView))==true) {
                        _delay++;
                    }
                    else {
                        _delay = _delay+_vitemsalphadelayconst;
                    }
                }
                else {
                    // A child that is neither a panel nor a label ends the loop and also skips the
                    // slide below.
                    return "";
                }
            }
        };
        // Slides the scroll view from its nudged top back to _firsttop, which was saved in
        // _setanimationtype2 before the 15-dip upward shift.
        _itemsanim2.InitializeFloat(ba,(Object)(_menusv.getObject()),"y",(float)(_menusv.getTop()),(float)(_firsttop),"ItemsAnim2").setDuration(_vitemstranslateduration).setStartDelay(_vitemstranslatedelay);
        _itemsanim2.setInterpolator(ObjectAnimator.INTERPOLATOR_DECELERATE());
        _itemsanim2.Start();
        return "";
    }
    /**
     * End handler of the smooth overlay fade. The direction flag decides whether this finishes a
     * show or a dismiss, because exit reverses this same animator.
     */
    public String  _noa_alpha2_end() throws Exception{
        if (_isenteranimation==true) {
            _transparentpanel.setVisible(true);
            _onshow();
        }
        else {
            _transparentpanel.setVisible(false);
            _ondismiss();
        };
        return "";
    }
    public String  _noa_alpha2_start() throws Exception{
        _transparentpanel.setVisible(true);
        return "";
    }
    /**
     * The material width animator is a value animator, so each update copies its current value
     * into the base panel width. The height handler below does the same.
     */
    public String  _noa_x_update() throws Exception{
        _basepanel.setWidth((int)(BA.ObjectToNumber(_noa_x.getAnimatedValue())));
        return "";
    }
    /**
     * The material height animator is the one whose end completes show or dismiss, because exit
     * reverses it together with the fade and top animators.
     */
    public String  _noa_y_end() throws Exception{
        if (_isenteranimation==true) {
            _onshow();
        }
        else {
            _ondismiss();
        };
        return "";
    }
    public String  _noa_y_update() throws Exception{
        _basepanel.setHeight((int)(BA.ObjectToNumber(_noa_y.getAnimatedValue())));
        return "";
    }
    /**
     * Ends a dismiss by clearing both state flags, raising the optional _Dismiss sub, then
     * resetting the scroll helper with the same arguments _build uses.
     */
    public String  _ondismiss() throws Exception{
        _ismenushow = false;
        _isinprocess = false;
        if (__c.SubExists(ba,_vcallback,_veventname+"_Dismiss")) {
            __c.CallSubNew(ba,_vcallback,_veventname+"_Dismiss");
        };
        _cmcommoncodes._setscrollviewproperties(ba,_menusv,_vmenugravity,__c.False,(int)(0));
        return "";
    }
    /**
     * Ends a show. It marks the menu shown and idle, then applies any pending jump now that the
     * rows are laid out and visible. _jumptoitem sets the pending index again, so it is cleared
     * after the call, and only then is _Show raised.
     */
    public String  _onshow() throws Exception{
        _ismenushow = true;
        _isinprocess = false;
        if (_jumptoitemonshow!=-1) {
            _jumptoitem(_jumptoitemonshow);
            _jumptoitemonshow = -1;
        };
        if (__c.SubExists(ba,_vcallback,_veventname+"_Show")) {
            __c.CallSubNew(ba,_vcallback,_veventname+"_Show");
        };
        return "";
    }
    /**
     * Runs the animation routine at once. Only the no-animation path pauses, for the enter or exit
     * delay, and everything else finishes before this returns.
     */
    public void  _playanimation(final boolean _enter,final int _horizontal,final int _vertical) throws Exception{
        ResumableSub_PlayAnimation rsub = new ResumableSub_PlayAnimation(this,_enter,_horizontal,_vertical);
        rsub.resume(ba, null);
    }
    /**
     * Resumable state machine for the animation choice. State 1 branches on the animation type: 0
     * sleeps for the enter or exit delay and then toggles the overlay, 1 runs the smooth
     * animation, 2 runs the material one. Any other type goes straight to the end state.
     */
    public static class ResumableSub_PlayAnimation extends BA.ResumableSub {
        public ResumableSub_PlayAnimation(ir.sybebex.cmtoolbar.cmmenu parent,boolean _enter,int _horizontal,int _vertical) {
            this.parent = parent;
            this._enter = _enter;
            this._horizontal = _horizontal;
            this._vertical = _vertical;
        }
        ir.sybebex.cmtoolbar.cmmenu parent;
        boolean _enter;
        int _horizontal;
        int _vertical;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        break;
                    case 1:
                        this.state = 14;
                        // 0 = no animation, 1 = smooth, 2 = material
                        switch (parent._vanimationtype) {
                            case 0:
                                this.state = 3;
                                break;
                            case 1:
                                this.state = 11;
                                break;
                            case 2:
                                this.state = 13;
                                break;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        break;
                    case 4:
                        this.state = 9;
                        // The no-animation path waits for the matching delay before toggling
                        // visibility.
                        if (_enter) {
                            this.state = 6;
                        }
                        else {
                            this.state = 8;
                        }
                        break;
                    case 6:
                        this.state = 9;
                        // Sleep schedules a later resume and returns. The next state is set to 15
                        // before returning, so the resume continues with the toggle. State 16 does
                        // the same for exit.
                        Common.Sleep(ba,this,parent._venterdelay);
                        this.state = 15;
                        return;
                    case 8:
                        this.state = 9;
                        Common.Sleep(ba,this,parent._vexitdelay);
                        this.state = 16;
                        return;
                    case 9:
                        this.state = 14;
                        break;
                    case 11:
                        this.state = 14;
                        parent._setanimationtype1(_enter,_horizontal,_vertical);
                        break;
                    case 13:
                        this.state = 14;
                        parent._setanimationtype2(_enter,_horizontal,_vertical);
                        break;
                    case 14:
                        this.state = -1;
                        break;
                    case 15:
                        this.state = 9;
                        parent._setanimationtype0();
                        break;
                    case 16:
                        this.state = 9;
                        parent._setanimationtype0();
                        break;
                }
            }
        }
    }
    /**
     * Clears all items, detaches the overlay with everything on it from the parent, and resets the
     * added and built flags so _addtoparent can attach the menu again.
     */
    public String  _remove() throws Exception{
        _clear();
        _transparentpanel.RemoveAllViews();
        _transparentpanel.RemoveView();
        _visaddedtoparent = false;
        _visbuilt = false;
        return "";
    }
    /**
     * Reverses _adddividerat. It clears the flag, restores the plain row height and decrements the
     * count, and returns early when there is no divider, so the count is not lowered twice.
     * Rebuilds when built.
     */
    public String  _removedividerat(int _position) throws Exception{
        Map _item = new Map();
        if (_position>(_itemslist.getSize()-1)) {
            __c.Log("Can not remove divider at this position.The position is invalid");
        };
        _item.setObject((Map.MyMap)(_itemslist.Get(_position)));
        if (_item.Get((Object)("WithDivider")).equals(false)) {
            return "";
        };
        _item.Put((Object)("WithDivider"),(Object)(__c.False));
        _item.Put((Object)("ItemHeight"),(Object)(_menu_itemheight));
        _dividerscount--;
        if (_visbuilt==true) {
            _build();
        };
        return "";
    }
    /**
     * Removes one item. It first deselects it, so _selectedbutton cannot keep pointing at its
     * button, then detaches its row panel. It removes the divider while the index still refers to
     * this item, so _dividerscount drops, then removes the entry from all four lists. Rebuilds
     * when built, so later rows move up.
     */
    public String  _removeitemat(int _position) throws Exception{
        Map _item = new Map();
        PanelWrapper _panel = new PanelWrapper();
        if (_position>(_itemslist.getSize()-1)) {
            __c.Log("Can not remove item at this position.The position is not exist in the items list");
        };
        _item = new Map();
        _item.setObject((Map.MyMap)(_itemslist.Get(_position)));
        _panel = new PanelWrapper();
        _panel.setObject((ViewGroup)(_item.Get((Object)("Panel"))));
        _setitemselected(_position,__c.False);
        _panel.RemoveAllViews();
        _panel.RemoveView();
        if (_item.Get((Object)("WithDivider")).equals(true)) {
            _removedividerat(_position);
        };
        _itemslist.RemoveAt(_position);
        _iconslist.RemoveAt(_position);
        _checkablelist.RemoveAt(_position);
        _itemstoplist.RemoveAt(_position);
        _item.Clear();
        _itemscount--;
        if (_visbuilt==true) {
            _build();
        };
        return "";
    }
    /**
     * Grows the base panel by _additionalxy on every side, with one more dip of height, and insets
     * the scroll view by the same amount. With the 8-dip margin a panel of height h becomes h + 17
     * and moves up 8. The scroll view sits at (8, 8) with height h + 2. _show restores the built
     * size before every placement, so the growth does not pile up across shows.
     */
    public String  _resizemenubaselayout() throws Exception{
        PanelWrapper _panel = new PanelWrapper();
        _panel = new PanelWrapper();
        _panel = _basepanel;
        _panel.setTop(_panel.getTop()-_additionalxy);
        _panel.setHeight((int)(_panel.getHeight()+_additionalxy+_additionalxy+_onedip));
        _panel.setLeft(_panel.getLeft()-_additionalxy);
        _panel.setWidth(_panel.getWidth()+_additionalxy+_additionalxy);
        _menusv.SetLayout(_additionalxy,_additionalxy,_basepanel.getWidth()-_additionalxy-_additionalxy,(int)(_basepanel.getHeight()-_additionalxy-_additionalxy+_onedip));
        return "";
    }
    /**
     * Counts how many rows fit within maxHeight by summing the ItemHeight values and stops at the
     * first row that overflows. It returns the real bottom of the last kept row panel plus one
     * margin. Example with plain 48-dip rows and a max of 150 dip: totals are 48, 96, 144 and 192,
     * so the fourth row is dropped and three remain. The result is 104 + 48 + 8 = 160 dip from the
     * row's panel top.
     */
    public int  _roundheight(int _maxheight) throws Exception{
        Map _item = new Map();
        PanelWrapper _panel = new PanelWrapper();
        int _i = 0;
        int _totalheight = 0;
        boolean _divider = false;
        _totalheight = 0;
        {
            final int step2 = 1;
            final int limit2 = (int)(_itemscount-1);
            _i = 0 ;
            for (;_i <= limit2 ;_i = _i + step2 ) {
                // Increments from the value _show reset to 0, so the method is only meant to run
                // once per show.
                _itemscounttoshow++;
                _item = new Map();
                _item.setObject((Map.MyMap)(_itemslist.Get(_i)));
                _divider = BA.ObjectToBoolean(_item.Get((Object)("WithDivider")));
                _totalheight = (int)(_totalheight+BA.ObjectToNumber(_item.Get((Object)("ItemHeight"))));
                if (_divider==__c.True) {
                    _dividerscounttoshow++;
                };
                if (_totalheight>_maxheight) {
                    // Drops the divider part of the overflowing row first. If the row still does
                    // not fit and is not the first, it drops the row and the previous row's divider.
                    if (_divider==__c.True) {
                        _totalheight = (int)(_totalheight-((_menu_verticalmargin*2)+_onedip));
                        _dividerscounttoshow--;
                    };
                    if (_totalheight>_maxheight && _i>0) {
                        _itemscounttoshow--;
                        _item = new Map();
                        _item.setObject((Map.MyMap)(_itemslist.Get(_i-1)));
                        if (_item.Get((Object)("WithDivider")).equals(true)) {
                            _dividerscounttoshow--;
                        };
                    };
                    break;
                };
            }
        };
        // At least one row is kept, so a very small space still shows the first item.
        if (_itemscounttoshow<=0) {
            _itemscounttoshow = 1;
        };
        // Uses the panel's real top inside the scroll panel rather than the summed heights, so the
        // divider gaps from _build are included.
        _item.setObject((Map.MyMap)(_itemslist.Get(_itemscounttoshow-1)));
        _panel.setObject((ViewGroup)(_item.Get((Object)("Panel"))));
        _totalheight = _panel.getTop()+_panel.getHeight()+_menu_verticalmargin;
        return _totalheight;
    }
    /**
     * Unknown values fall back to smooth. No rebuild is needed, because only _playanimation reads
     * this value.
     */
    public String  _setanimationtype(int _value) throws Exception{
        if (_value==_vanimationtype) {
            return "";
        };
        if (_value==_animation_none || _value==_animation_smooth || _value==_animation_material) {
            _vanimationtype = _value;
        }
        else {
            _vanimationtype = _animation_smooth;
        };
        return "";
    }
    /**
     * Used by the no-animation path. It flips overlay visibility and finishes the show or dismiss
     * that the flip implies.
     */
    public String  _setanimationtype0() throws Exception{
        if (_transparentpanel.getVisible()) {
            _transparentpanel.setVisible(false);
            _ondismiss();
        }
        else {
            _transparentpanel.setVisible(true);
            _onshow();
        };
        return "";
    }
    /**
     * Smooth style. On enter, the pivot is set at the side and edge nearest the sender: left or
     * top gives 0, otherwise the panel's width or height. Then the overlay fades from 0 to 1 while
     * the panel scales from 0.95 to 1 over 125 ms, after the enter delay. Exit reverses the same
     * three animators after the exit delay. It depends on an earlier enter having initialized
     * them, which _dismiss guarantees by acting only on a shown menu.
     */
    public String  _setanimationtype1(boolean _enter,int _horizontal,int _vertical) throws Exception{
        AnimatorSet _noaset = new AnimatorSet();
        if (_enter==true) {
            if (_horizontal==_mode_top) {
                _pivotx = (float)(0);
            }
            else {
                _pivotx = _basepanel.getWidth();
            };
            if (_vertical==_mode_top) {
                _pivoty = (float)(0);
            }
            else {
                _pivoty = _basepanel.getHeight();
            };
            _pivotseter.setObject((Object)(_basepanel.getObject()));
            _pivotseter.RunMethod("setPivotX",new Object[]{(Object)(_pivotx)});
            _pivotseter.RunMethod("setPivotY",new Object[]{(Object)(_pivoty)});
            _noa_alpha2.InitializeFloat(ba,(Object)(_transparentpanel.getObject()),"alpha",(float)(0),(float)(1),"Noa_Alpha2").setDuration(125);
            _noa_alpha2.setInterpolator(ObjectAnimator.INTERPOLATOR_DECELERATE());
            _noa_alpha2.setStartDelay(0);
            _noa_scale_x.InitializeFloat(ba,(Object)(_basepanel.getObject()),"scaleX",(float)(0.95),(float)(1),"").setDuration(125);
            _noa_scale_x.setInterpolator(ObjectAnimator.INTERPOLATOR_DECELERATE());
            _noa_scale_x.setStartDelay(0);
            _noa_scale_y.InitializeFloat(ba,(Object)(_basepanel.getObject()),"scaleY",(float)(0.95),(float)(1),"").setDuration(125);
            _noa_scale_y.setInterpolator(ObjectAnimator.INTERPOLATOR_DECELERATE());
            _noa_scale_y.setStartDelay(0);
            _noaset = new AnimatorSet();
            _noaset.setStartDelay(_venterdelay);
            _noaset.PlayTogether(_noa_alpha2,_noa_scale_x,_noa_scale_y);
            _noaset.Start();
        }
        else {
            _noa_alpha2.setStartDelay(_vexitdelay);
            _noa_scale_x.setStartDelay(_vexitdelay);
            _noa_scale_y.setStartDelay(_vexitdelay);
            _noa_alpha2.Reverse();
            _noa_scale_x.Reverse();
            _noa_scale_y.Reverse();
        };
        return "";
    }
    /**
     * Material style. On enter it saves the target geometry, shrinks the panel to an 80 x 50 dip
     * box and grows width and height back with value animators. When anchored right or bottom it
     * also moves x or y so the far edge stays put. The overlay fades in over the same time, and
     * the scroll view is nudged 15 dip up for the item slide. Exit reverses only the fade, height
     * and top animators.
     */
    public String  _setanimationtype2(boolean _enter,int _horizontal,int _vertical) throws Exception{
        AnimatorSet _noaset = new AnimatorSet();
        if (_enter==true) {
            _startwidth = _basepanel.getWidth();
            _startheight = _basepanel.getHeight();
            _startleft = _basepanel.getLeft();
            _starttop = _basepanel.getTop();
            _noa_alpha.InitializeFloat(ba,(Object)(_transparentpanel.getObject()),"alpha",(float)(0),(float)(1),"Noa_Alpha").setDuration(_vmenualphaduration);
            _noa_alpha.setInterpolator(ObjectAnimator.INTERPOLATOR_DECELERATE());
            _noa_alpha.setStartDelay(0);
            _firsttop = _menusv.getTop();
            _menusv.setTop((int)(_firsttop-__c.DipToCurrent((int)(15))));
            _basepanel.setWidth(__c.DipToCurrent((int)(80)));
            _noa_x.InitializeInt(ba,_basepanel.getWidth(),_startwidth,"Noa_X").setDuration(_vmenuxduration);
            _noa_x.setInterpolator(ValueAnimator.INTERPOLATOR_DECELERATE());
            // For left-anchored menus x animates from the current left to itself, so nothing
            // moves. The right-anchored branch replaces it with a real move.
            _noa_l.InitializeFloat(ba,(Object)(_basepanel.getObject()),"x",(float)(_basepanel.getLeft()),(float)(_basepanel.getLeft()),"");
            if (_horizontal==_mode_bottom) {
                // Starts the shrunken box at the target's right edge: left = startLeft +
                // (startWidth - 80 dip). For a 128-dip target at x 100 it starts 48 dip to the
                // right and slides back to 100 as the width grows.
                _basepanel.setLeft((int)(_startleft+(_startwidth-__c.DipToCurrent((int)(80)))));
                _noa_l.InitializeFloat(ba,(Object)(_basepanel.getObject()),"x",(float)(_basepanel.getLeft()),(float)(_startleft),"");
            };
            _noa_l.setDuration(_noa_x.getDuration());
            _noa_l.setInterpolator(ObjectAnimator.INTERPOLATOR_DECELERATE());
            _basepanel.setHeight(__c.DipToCurrent((int)(50)));
            _noa_y.InitializeInt(ba,_basepanel.getHeight(),_startheight,"Noa_Y").setDuration(_vmenuyduration);
            _noa_y.setInterpolator(ValueAnimator.INTERPOLATOR_DECELERATE());
            _noa_y.setStartDelay(0);
            _noa_t.InitializeFloat(ba,(Object)(_basepanel.getObject()),"y",(float)(_basepanel.getTop()),(float)(_starttop),"");
            if (_vertical==_mode_bottom) {
                _basepanel.setTop((int)(_starttop+(_startheight-__c.DipToCurrent((int)(50)))));
                _noa_t.InitializeFloat(ba,(Object)(_basepanel.getObject()),"y",(float)(_basepanel.getTop()),(float)(_starttop),"");
            };
            _noa_t.setDuration(_noa_y.getDuration());
            _noa_t.setInterpolator(ObjectAnimator.INTERPOLATOR_DECELERATE());
            _noa_t.setStartDelay(0);
            _noaset = new AnimatorSet();
            _noaset.setStartDelay(_venterdelay);
            _noaset.PlayTogether(_noa_alpha,_noa_x,_noa_l,_noa_y,_noa_t);
            _noaset.Start();
        }
        else {
            _noa_alpha.setStartDelay(_vexitdelay);
            _noa_y.setStartDelay(_vexitdelay);
            _noa_t.setStartDelay(_vexitdelay);
            _noa_alpha.Reverse();
            _noa_y.Reverse();
            _noa_t.Reverse();
        };
        return "";
    }
    /**
     * Changes the checkbox colors and rebuilds only when at least one of the three differs. A
     * checked color of 0 turns custom coloring off on the next build.
     */
    public ir.sybebex.cmtoolbar.cmmenu  _setcheckboxescolor(int _checkedcolor,int _enablecolor,int _disablecolor) throws Exception{
        if ((_item_default_checkbox_checkedcolor!=_checkedcolor || _item_default_checkbox_enabledcolor!=_enablecolor || _item_default_checkbox_disabledcolor!=_disablecolor)) {
            _item_default_checkbox_checkedcolor = _checkedcolor;
            _item_default_checkbox_enabledcolor = _enablecolor;
            _item_default_checkbox_disabledcolor = _disablecolor;
            if (_visbuilt==true) {
                _build();
            };
        };
        return ir.sybebex.cmtoolbar.cmmenu.this;
    }
    /**
     * Sets the overlay's background color. The overlay is what the smooth and material styles
     * fade, so this color fades in and out with the menu.
     */
    public String  _setdismissareacolor(int _color) throws Exception{
        _transparentpanel.setColor(_color);
        return "";
    }
    /**
     * Values other than the two gravity codes become left-to-right. A rebuild re-mirrors the
     * icons, titles and checkboxes.
     */
    public String  _setgravity(int _value) throws Exception{
        if (_value==_vmenugravity) {
            return "";
        };
        if (_value==_gravity_lefttoright || _value==_gravity_righttoleft) {
            _vmenugravity = _value;
        }
        else {
            _vmenugravity = _gravity_lefttoright;
        };
        if (_visbuilt==true) {
            _build();
        };
        return "";
    }
    /**
     * Before a build it only stores the flag, and _givememenuitempanel applies it later. After a
     * build it recolors and enables the row's views in place without a rebuild, walking the child
     * order icon, title, button, checkbox. An icon is counted only when the item's code is above
     * 0, matching how the row was built.
     */
    public ir.sybebex.cmtoolbar.cmmenu  _setitemenabled(int _position,boolean _value) throws Exception{
        Map _item = new Map();
        LabelWrapper _lblicon = new LabelWrapper();
        LabelWrapper _title = new LabelWrapper();
        ACCheckBoxWrapper _checkbox = new ACCheckBoxWrapper();
        PanelWrapper _itempanel = new PanelWrapper();
        int _viewcount = 0;
        if (_position>(_itemslist.getSize()-1)) {
            __c.Log("Can not change item enabled.The position is invalid");
        };
        _item = new Map();
        _item.setObject((Map.MyMap)(_itemslist.Get(_position)));
        if (_visbuilt==false) {
            _item.Put((Object)("Enabled"),(Object)(_value));
            return ir.sybebex.cmtoolbar.cmmenu.this;
        };
        _itempanel = new PanelWrapper();
        _itempanel.setObject((ViewGroup)(_item.Get((Object)("Panel"))));
        _viewcount = 0;
        if (BA.ObjectToNumber(_iconslist.Get(_position))>0) {
            _lblicon = new LabelWrapper();
            _lblicon.setObject((TextView)(_itempanel.GetView(_viewcount).getObject()));
            if (_value==true) {
                if (_vtheme==ir.sybebex.cmtoolbar.cmmenu.this._theme_light) {
                    _lblicon.setTextColor(_item_default_enable_icon_color_light);
                }
                else {
                    _lblicon.setTextColor(_item_default_enable_icon_color_dark);
                }
            }
            else {
                if (_vtheme==ir.sybebex.cmtoolbar.cmmenu.this._theme_light) {
                    _lblicon.setTextColor(_item_default_disable_icon_color_light);
                }
                else {
                    _lblicon.setTextColor(_item_default_disable_icon_color_dark);
                }
            };
            _viewcount++;
        };
        _title = new LabelWrapper();
        _title.setObject((TextView)(_itempanel.GetView(_viewcount).getObject()));
        if (_value==true) {
            if (_vtheme==ir.sybebex.cmtoolbar.cmmenu.this._theme_light) {
                _title.setTextColor(_item_default_enable_text_color_light);
            }
            else {
                _title.setTextColor(_item_default_enable_text_color_dark);
            }
        }
        else {
            if (_vtheme==ir.sybebex.cmtoolbar.cmmenu.this._theme_light) {
                _title.setTextColor(_item_default_disable_text_color_light);
            }
            else {
                _title.setTextColor(_item_default_disable_text_color_dark);
            }
        };
        _viewcount++;
        // Enabling or disabling the full-row button is what blocks or allows clicks on the row.
        _itempanel.GetView(_viewcount).setEnabled(_value);
        if (_item.Get((Object)("Checkable")).equals(true)) {
            _viewcount++;
            _checkbox = new ACCheckBoxWrapper();
            _checkbox.setObject((CheckBox)(_itempanel.GetView(_viewcount).getObject()));
            _checkbox.setEnabled(_value);
        };
        _item.Put((Object)("Enabled"),(Object)(_value));
        return ir.sybebex.cmtoolbar.cmmenu.this;
    }
    /**
     * Only one row can be selected at a time. Any value of true first clears the current
     * selection, resetting its map flag and pressed effect, even when it is the same row. Before a
     * build only the flag is stored. After a build a selected row gets the solid color only when
     * selection is enabled, while a deselected row gets the pressed effect back and clears
     * _selectedbutton if it was that row.
     */
    public ir.sybebex.cmtoolbar.cmmenu  _setitemselected(int _position,boolean _value) throws Exception{
        Map _item = new Map();
        ButtonWrapper _button = new ButtonWrapper();
        if (_position>(_itemslist.getSize()-1)) {
            __c.Log("Can not change item selected.The position is invalid");
        };
        if ((_selectedbutton.IsInitialized()==true && _value==true)) {
            _item = new Map();
            _item.setObject((Map.MyMap)(_itemslist.Get((int)(BA.ObjectToNumber(_selectedbutton.getTag())))));
            _item.Put((Object)("Selected"),(Object)(__c.False));
            if (_vtheme==ir.sybebex.cmtoolbar.cmmenu.this._theme_light) {
                _addclickeffect((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_selectedbutton.getObject())),_item_default_touch_color_light,__c.Colors.Transparent);
            }
            else if (_vtheme==ir.sybebex.cmtoolbar.cmmenu.this._theme_dark) {
                _addclickeffect((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_selectedbutton.getObject())),_item_default_touch_color_dark,__c.Colors.Transparent);
            };
            _selectedbutton = new ButtonWrapper();
        };
        _item = new Map();
        _item.setObject((Map.MyMap)(_itemslist.Get(_position)));
        if (_visbuilt==false) {
            _item.Put((Object)("Selected"),(Object)(_value));
            return ir.sybebex.cmtoolbar.cmmenu.this;
        };
        _button = new ButtonWrapper();
        _button.setObject((Button)(_item.Get((Object)("Button"))));
        _item.Put((Object)("Selected"),(Object)(_value));
        if (_value==true) {
            if (_vselectable==true) {
                _selectedbutton = _button;
                if (_vtheme==ir.sybebex.cmtoolbar.cmmenu.this._theme_light) {
                    _button.setColor(_item_default_touch_color_light);
                }
                else if (_vtheme==ir.sybebex.cmtoolbar.cmmenu.this._theme_dark) {
                    _button.setColor(_item_default_touch_color_dark);
                };
            };
        }
        else {
            if (_vtheme==ir.sybebex.cmtoolbar.cmmenu.this._theme_light) {
                _addclickeffect((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_button.getObject())),_item_default_touch_color_light,__c.Colors.Transparent);
            }
            else if (_vtheme==ir.sybebex.cmtoolbar.cmmenu.this._theme_dark) {
                _addclickeffect((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_button.getObject())),_item_default_touch_color_dark,__c.Colors.Transparent);
            };
            if (_selectedbutton.IsInitialized()==true) {
                if (_button.getTag().equals(_selectedbutton.getTag())) {
                    _selectedbutton = new ButtonWrapper();
                }
            };
        };
        return ir.sybebex.cmtoolbar.cmmenu.this;
    }
    /**
     * Stores the material timings, all in milliseconds. They are read on the next material enter
     * and by the item fade handlers. Returns the menu for chaining.
     */
    public ir.sybebex.cmtoolbar.cmmenu  _setmaterialanimationvalues(int _vmenualphaduration,int _vmenuxduration,int _vmenuyduration,int _vitemsalphaduration,int _vitemsalphastartdelay,int _vitemsalphadelayconst,int _vitemstranslateduration,int _vitemstranslatedelay) throws Exception{
        this._vmenualphaduration = _vmenualphaduration;
        this._vmenuxduration = _vmenuxduration;
        this._vmenuyduration = _vmenuyduration;
        this._vitemsalphaduration = _vitemsalphaduration;
        this._vitemsalphastartdelay = _vitemsalphastartdelay;
        this._vitemsalphadelayconst = _vitemsalphadelayconst;
        this._vitemstranslateduration = _vitemstranslateduration;
        this._vitemstranslatedelay = _vitemstranslatedelay;
        return ir.sybebex.cmtoolbar.cmmenu.this;
    }
    /**
     * Places the base panel against the sender. A left side aligns left edges and a right side
     * aligns right edges. In the bottom placement mode, _modeheight is the sender's height, which
     * moves the menu just past the sender instead of over it. If the menu would end within one row
     * height of the screen edge, _roundheight clips it to the space left. Example with a 640-dip
     * screen, a top side, a sender at y 100 and a 600-dip menu: 700 > 592, so it is clipped to fit
     * 640 - 100 - 48 = 492 dip.
     */
    public String  _setposition(int _horizontal,int _vertical) throws Exception{
        int _horizontalside = 0;
        int _verticalside = 0;
        Map _item = new Map();
        int _modeheight = 0;
        if (_vmode==_mode_top) {
            _modeheight = 0;
        }
        else {
            _modeheight = _vsenderview.getHeight();
        };
        if (_horizontal==_mode_top) {
            _horizontalside = _mode_top;
            _basepanel.setLeft(_vsenderview.getLeft());
        }
        else {
            _horizontalside = _mode_bottom;
            _basepanel.setLeft(_vsenderview.getLeft()+_vsenderview.getWidth()-_basepanel.getWidth());
        };
        if (_vertical==_mode_top) {
            _verticalside = _mode_top;
            _basepanel.setTop(_vsenderview.getTop()+_modeheight);
            if ((_basepanel.getTop()+_basepanel.getHeight())>__c.PerYToCurrent((float)(100),ba)-_menu_itemheight) {
                _basepanel.setHeight(_roundheight((int)(__c.PerYToCurrent((float)(100),ba)-_basepanel.getTop()-_menu_itemheight)));
            };
        }
        else {
            _verticalside = _mode_bottom;
            _basepanel.setTop(_vsenderview.getTop()+_vsenderview.getHeight()-_basepanel.getHeight()-_modeheight);
            // For a bottom side, if the top comes within one row height of the screen top, the
            // height is clipped to the space above the sender's bottom and the top is recomputed
            // from the new height.
            if (_basepanel.getTop()<_menu_itemheight) {
                _basepanel.setHeight(_roundheight((int)(_vsenderview.getTop()+_vsenderview.getHeight()-_menu_itemheight)));
                _basepanel.setTop(_vsenderview.getTop()+_vsenderview.getHeight()-_basepanel.getHeight()-_modeheight);
            };
        };
        // No clipping happened, so all rows and dividers are visible. The last item's divider is
        // subtracted because _build never draws a divider after the final row.
        if (_itemscounttoshow==0) {
            _itemscounttoshow = _itemscount;
            _dividerscounttoshow = _dividerscount;
            _item = new Map();
            _item.setObject((Map.MyMap)(_itemslist.Get(_itemslist.getSize()-1)));
            if (_item.Get((Object)("WithDivider")).equals(true)) {
                _dividerscounttoshow--;
            };
        };
        _resizemenubaselayout();
        _playanimation(__c.True,_horizontalside,_verticalside);
        return "";
    }
    /**
     * Turning selection off first deselects the current row while selection is still enabled, then
     * rebuilds so every row returns to the plain pressed effect.
     */
    public String  _setselectableitems(boolean _value) throws Exception{
        if (_value==_vselectable) {
            return "";
        };
        if ((_vselectable==true && _value==false && _selectedbutton.IsInitialized()==true)) {
            _setitemselected((int)(BA.ObjectToNumber(_selectedbutton.getTag())),__c.False);
        };
        _vselectable = _value;
        if (_visbuilt==true) {
            _build();
        };
        return "";
    }
    /**
     * Values other than the two theme codes become light. Each theme has its own nine-patch
     * background on the base panel, and the rebuild recolors text, icons, dividers and touch
     * colors.
     */
    public String  _settheme(int _value) throws Exception{
        if (_value==_vtheme) {
            return "";
        };
        if (_value!=_theme_light && _value!=_theme_dark) {
            _value = _theme_light;
        };
        if (_value==_theme_light) {
            _vtheme = _theme_light;
            _cmcommoncodes._setninepatchdrawable(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_basepanel.getObject())),"cm_menu_shadow_light");
        }
        else if (_value==_theme_dark) {
            _vtheme = _theme_dark;
            _cmcommoncodes._setninepatchdrawable(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_basepanel.getObject())),"cm_menu_shadow_dark");
        };
        if (_visbuilt==true) {
            _build();
        };
        return "";
    }
    /**
     * Values below 1.5 are raised to 1.5. With a 1.2 request on a phone the width becomes 56 x 1.5
     * = 84 dip. The early equality check compares the raw request, so asking for 1.2 twice
     * rebuilds twice.
     */
    public String  _setwidthmultiplier(float _value) throws Exception{
        if (_value==_vwidthmultiplier) {
            return "";
        };
        if (_value<1.5) {
            _value = (float)(1.5);
        };
        _vwidthmultiplier = _value;
        if (_visbuilt==true) {
            _build();
        };
        return "";
    }
    /**
     * Opens the menu next to a view. It needs at least one item and a closed, idle menu. The panel
     * is reset to its built size, the overlay is brought to the front, and the visible counts are
     * cleared for clipping. Unknown modes act as top. The side is chosen from the sender's center
     * against half the screen: a center at x 300 on a 360-dip screen is past 180, so the menu
     * aligns to the sender's right edge.
     */
    public String  _show(ConcreteViewWrapper _view,int _mode,int _enterdelay,int _exitdelay) throws Exception{
        int _horizontalside = 0;
        int _verticalside = 0;
        int _modeforpanel = 0;
        if (_itemscount<1) {
            __c.Log("You have not added any item");
            return "";
        };
        if ((_ismenushow==false && _isinprocess==false)) {
            _isinprocess = true;
            _isenteranimation = true;
            _basepanel.setWidth(_menu_width);
            _basepanel.setHeight(_menu_height);
            _transparentpanel.BringToFront();
            _itemscounttoshow = 0;
            _dividerscounttoshow = 0;
            if (_mode==_mode_top || _mode==_mode_bottom) {
                _modeforpanel = _mode;
            }
            else {
                _modeforpanel = _mode_top;
            };
            _vsenderview = _view;
            _vmode = _modeforpanel;
            _venterdelay = _enterdelay;
            _vexitdelay = _exitdelay;
            if ((_view.getLeft()+(_view.getWidth()/(double)2))<=__c.PerXToCurrent((float)(50),ba)) {
                _horizontalside = _mode_top;
            }
            else {
                _horizontalside = _mode_bottom;
            };
            if ((_view.getTop()+(_view.getHeight()/(double)2))<=__c.PerYToCurrent((float)(50),ba)) {
                _verticalside = _mode_top;
            }
            else {
                _verticalside = _mode_bottom;
            };
            _setposition(_horizontalside,_verticalside);
        };
        return "";
    }
    /**
     * Opens the menu at a point by moving the hidden 1-dip label there and using top mode, so the
     * menu's nearest corner lands on that point.
     */
    public String  _show2(int _senderviewleft,int _senderviewtop,int _enterdelay,int _exitdelay) throws Exception{
        _dummysenderview.setLeft(_senderviewleft);
        _dummysenderview.setTop(_senderviewtop);
        _show((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_dummysenderview.getObject())),_mode_top,_enterdelay,_exitdelay);
        return "";
    }
    /**
     * Requests a scroll to the given row, then shows. The jump is repeated by _onshow once the
     * menu is visible. _show4 does the same for a point.
     */
    public String  _show3(ConcreteViewWrapper _view,int _mode,int _enterdelay,int _exitdelay,int _scrollitemindex) throws Exception{
        _jumptoitem(_scrollitemindex);
        _show(_view,_mode,_enterdelay,_exitdelay);
        return "";
    }
    public String  _show4(int _senderviewleft,int _senderviewtop,int _enterdelay,int _exitdelay,int _scrollitemindex) throws Exception{
        _jumptoitem(_scrollitemindex);
        _show2(_senderviewleft,_senderviewtop,_enterdelay,_exitdelay);
        return "";
    }
    /**
     * Row click handler. It ignores clicks unless the menu is fully shown and idle. It reads the
     * item index from the button tag, selects the row when selection is enabled, and starts the
     * exit animation before raising _ItemClick with the index and title.
     */
    public String  _topbtn_click() throws Exception{
        ButtonWrapper _button = new ButtonWrapper();
        String _title = "";
        Map _item = new Map();
        if ((_ismenushow==true && _isinprocess==false)) {
            _button = new ButtonWrapper();
            _button.setObject((Button)(__c.Sender(ba)));
            _item = new Map();
            _item.setObject((Map.MyMap)(_itemslist.Get((int)(BA.ObjectToNumber(_button.getTag())))));
            _title = BA.ObjectToString(_item.Get((Object)("Title")));
            if (_vselectable==true) {
                _setitemselected((int)(BA.ObjectToNumber(_button.getTag())),__c.True);
            };
            _dismiss();
            if (__c.SubExists(ba,_vcallback,_veventname+"_ItemClick")) {
                __c.CallSubNew3(ba,_vcallback,_veventname+"_ItemClick",_button.getTag(),(Object)(_title));
            };
        };
        return "";
    }
    /**
     * Clicking anywhere on the overlay outside the menu starts the same animated dismiss.
     */
    public String  _transparentpanel_click() throws Exception{
        _dismiss();
        return "";
    }

    /**
     * Records the sender so Sender(ba) works in event subs, and always reports the sub as not
     * found, leaving dispatch to the runtime's method table.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
