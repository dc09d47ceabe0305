/*
 * Builds a toolbar panel in three steps that must run in order. `_initialize` stores the callback
 * and event name and picks the bar height and side margin from the screen. `_addtoparent` creates
 * the coloured base panel and its title label once, and records the parent's width. The add-action
 * methods append action maps. `_build` rebuilds the panel's children from those maps. After the
 * first `_build`, adding an action or changing gravity lays the bar out again, and each click on
 * an action goes through `_action_click` to the callback.
 */
package ir.sybebex.cmtoolbar;

import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import ir.solleren.projects.projectutils;
import ir.solleren.projectssupport.T8ProjectsSupport;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * A toolbar: a bar of the toolbar height holding a title and a row of actions (an icon glyph or a
 * text each). Actions are kept as maps in `_actionslist` and laid out by `_build` from the start
 * edge in the order they were added, mirrored for right-to-left. A click on an action raises
 * <event>_ActionClick(id, name) on the callback.
 */
public class cmtoolbar extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Static, so the sub table loaded for the first instance is reused by every later instance.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    //Libraries
    public T8ProjectsSupport _cmlibrariessupport = null;
    //Variables
    public Object _vcallback = null;
    public String _veventname = "";
    public boolean _visaddedtoparent = false;
    public boolean _visbuilt = false;
    public int _vgravity = 0;
    public int _vparentwidth = 0;
    public int _margin_horizontal = 0;
    public int _toolbar_height = 0;
    public PanelWrapper _basepanel = null;
    public LabelWrapper _titleitem = null;
    /**
     * Each entry is a map with the keys "Id", "Text", "FontName", "TextSize" and "Color".
     */
    public List _actionslist = null;
    public int _gravity_lefttoright = 0;
    public int _gravity_righttoleft = 0;
    public String _item_default_iconic_font_name = "";

    /**
     * Creates the BA only on the first call for this instance; later calls just rerun the class
     * globals.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ir.sybebex.cmtoolbar.cmtoolbar");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Either path runs `_class_globals`, so calling `_initialize` again resets every field,
        // including the actions list.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", cmtoolbar.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * The two gravity constants are 0 and 1; `_setgravity` accepts only these.
     */
    public String _class_globals() throws Exception {
        _cmlibrariessupport = new T8ProjectsSupport();
        _vcallback = new Object();
        _veventname = "";
        _visaddedtoparent = false;
        _visbuilt = false;
        _vgravity = 0;
        _vparentwidth = 0;
        _margin_horizontal = 0;
        _toolbar_height = 0;
        _basepanel = new PanelWrapper();
        _titleitem = new LabelWrapper();
        _actionslist = new List();
        _gravity_lefttoright = 0;
        _gravity_righttoleft = 1;
        _item_default_iconic_font_name = "material-design-iconic-font-v2.2.0.ttf";
        return "";
    }

    /**
     * Must run before `_addtoparent`, which relies on `_toolbar_height` and `_margin_horizontal`
     * set here.
     */
    public cmtoolbar _initialize(final BA ba, Object _callback, String _eventname) throws Exception {
        innerInitialize(ba);
        _vcallback = _callback;
        _veventname = _eventname;
        // Same heights and margins as cmsearchview's bar: 64 dip on large screens, 48 in landscape
        // and 56 in portrait.
        if (Common.GetDeviceLayoutValues(this.ba).getApproximateScreenSize()>6.5) {
            _toolbar_height = Common.DipToCurrent(64);
            _margin_horizontal = Common.DipToCurrent(24);
        }
        else {
            // A width greater than the height, both in pixels, is taken as landscape.
            if (Common.PerXToCurrent(100f,this.ba)>Common.PerYToCurrent(100f,this.ba)) {
                _toolbar_height = Common.DipToCurrent(48);
            }
            else {
                _toolbar_height = Common.DipToCurrent(56);
            }
            _margin_horizontal = Common.DipToCurrent(16);
        }
        // The list must be initialized before `_addaction` can add to it.
        _actionslist.Initialize();
        return this;
    }

    /**
     * A second call does nothing, so `_vparentwidth` keeps the width read on the first call for
     * every later layout.
     */
    public cmtoolbar _addtoparent(final PanelWrapper _panel) throws Exception {
        if (_visaddedtoparent) {
            return this;
        }
        _vparentwidth = _panel.getWidth();
        _basepanel.Initialize(ba,"");
        _panel.AddView((View)(_basepanel.getObject()),0,0,_vparentwidth,_toolbar_height);
        // Uses the colorPrimary attribute of the current activity's theme.
        _basepanel.setColor(_cmlibrariessupport.GetThemeAttribute(ba, "colorPrimary"));
        _titleitem.Initialize(ba,"");
        // Until `_build` runs, the title spans the bar minus a margin on each side.
        _basepanel.AddView((View)(_titleitem.getObject()),_margin_horizontal,0,_vparentwidth-_margin_horizontal*2,_toolbar_height);
        _titleitem.setTypeface(TypefaceWrapper.LoadFromAssets("roboto_regular.ttf"));
        // For example, a font scale of 1.25 gives 20 / 1.25 = 16.
        _titleitem.setTextSize((float) (20d/projectutils._getuserfontscale(ba)));
        _titleitem.setTextColor(Common.Colors.White);
        _titleitem.setGravity(Common.Gravity.CENTER_VERTICAL+Common.Gravity.LEFT);
        _visaddedtoparent = true;
        return this;
    }

    /**
     * An empty font name takes the default iconic font. The glyph is Chr(iconCode).
     */
    public cmtoolbar _addiconicaction2(int _id, int _iconcode, String _iconicfontname, float _iconsize, int _color) throws Exception {
        // A name of only spaces also counts as empty.
        if (_iconicfontname.trim().equals("")) {
            _iconicfontname = _item_default_iconic_font_name;
        }
        return _addaction(_id, BA.ObjectToString(Common.Chr(_iconcode)), _iconicfontname, _iconsize, _color);
    }

    public cmtoolbar _addtextaction2(int _id, String _text, String _fontname, float _textsize, int _color) throws Exception {
        return _addaction(_id, _text, _fontname, _textsize, _color);
    }

    /**
     * Ids are not checked for duplicates. Before the first `_build` the action only waits in the
     * list.
     */
    public cmtoolbar _addaction(int _id, String _text, String _fontname, float _textsize, int _color) throws Exception {
        Map _action = new Map();
        _action.Initialize();
        _action.Put("Id", _id);
        _action.Put("Text", _text);
        _action.Put("FontName", _fontname.trim());
        _action.Put("TextSize", _textsize);
        _action.Put("Color", _color);
        _actionslist.Add(_action.getObject());
        if (_visbuilt) {
            _build();
        }
        return this;
    }

    /**
     * Lays the actions out from the start edge, each at least 48 dip wide, and gives the title the
     * rest of the bar. Right-to-left mirrors every left edge.
     */
    public String _build() throws Exception {
        _visbuilt = true;
        // This also removes the title, which is why the title is added again at the end.
        _basepanel.RemoveAllViews();
        // Each action has 12 dip of padding on each side (it is 24 dip wider than its text), so
        // starting 12 dip early lines its glyph up with the margin; with a 16 dip margin the first
        // action starts at 4 dip.
        int _left = _margin_horizontal-Common.DipToCurrent(12);
        for (int _i = 0; _i < _actionslist.getSize(); _i++) {
            Map _action = new Map();
            _action.setObject((Map.MyMap)(_actionslist.Get(_i)));
            LabelWrapper _item = new LabelWrapper();
            // The event name "Action" routes every click to `_action_click`.
            _item.Initialize(ba,"Action");
            String _text = BA.ObjectToString(_action.Get("Text"));
            _item.setText(BA.ObjectToCharSequence(_text));
            _item.setTypeface(TypefaceWrapper.LoadFromAssets(BA.ObjectToString(_action.Get("FontName"))));
            _item.setTextSize((float) (BA.ObjectToNumber(_action.Get("TextSize"))/projectutils._getuserfontscale(ba)));
            _item.setTextColor((int) BA.ObjectToNumber(_action.Get("Color")));
            _item.setGravity(Common.Gravity.CENTER);
            _item.setTag(_action.Get("Id"));
            // Pressed shows a translucent white; disabled and focused stay transparent.
            _cmlibrariessupport.SetClickableViewStatesColor((View)(_item.getObject()),0x1fffffff,0,0,Common.Colors.Transparent);
            // For example, at density 2 a text 20 px wide gives 20 + 48 = 68, so the 96 px minimum
            // wins.
            int _width = Math.max(Common.DipToCurrent(48), (int) ((TextView) _item.getObject()).getPaint().measureText(_text)+Common.DipToCurrent(24));
            // Centres the 48 dip action vertically: in a 56 dip bar the top is at 4 dip.
            _basepanel.AddView((View)(_item.getObject()),_mirror(_left,_width),(int) ((_toolbar_height-Common.DipToCurrent(48))/2d),_width,Common.DipToCurrent(48));
            _left += _width;
        }
        // With no actions the title starts at the margin, not 12 dip before it.
        if (_actionslist.getSize() == 0) {
            _left = _margin_horizontal;
        }
        // The title fills the space from `_left` to the far margin. Example: parent 720, margin
        // 32, `_left` 104 gives width 584; in right-to-left its left edge becomes 720 − 104 − 584
        // = 32.
        _basepanel.AddView((View)(_titleitem.getObject()),_mirror(_left,_vparentwidth-_margin_horizontal-_left),0,_vparentwidth-_margin_horizontal-_left,_toolbar_height);
        _titleitem.setGravity(Common.Gravity.CENTER_VERTICAL+(_vgravity==_gravity_righttoleft?Common.Gravity.RIGHT:Common.Gravity.LEFT));
        return "";
    }

    /**
     * Reflects a box across the bar: parent 720, left 8, width 96 gives 616 in right-to-left.
     */
    public int _mirror(int _left, int _width) throws Exception {
        return _vgravity==_gravity_righttoleft ? _vparentwidth-_left-_width : _left;
    }

    /**
     * The sender is the clicked label. Its tag holds the action's Id and its text the glyph or
     * label, and the callback sub is called only if it exists.
     */
    public String _action_click() throws Exception {
        LabelWrapper _item = new LabelWrapper();
        _item.setObject((TextView)(Common.Sender(ba)));
        if (Common.SubExists(ba,_vcallback,_veventname+"_ActionClick")) {
            Common.CallSubNew3(ba,_vcallback,_veventname+"_ActionClick",_item.getTag(),(Object)(_item.getText()));
        }
        return "";
    }

    public String _setcolor(final int _color) throws Exception {
        _basepanel.setColor(_color);
        return "";
    }

    public String _settitle(final String _title) throws Exception {
        _titleitem.setText(BA.ObjectToCharSequence(_title));
        return "";
    }

    public String _settitlevisibility(final boolean _visible) throws Exception {
        _titleitem.setVisible(_visible);
        return "";
    }

    /**
     * Stored for `_build`; a built bar is laid out again. Unknown values fall back to
     * left-to-right.
     */
    public String _setgravity(final int _gravity) throws Exception {
        _vgravity = (_gravity==_gravity_lefttoright || _gravity==_gravity_righttoleft)?_gravity:_gravity_lefttoright;
        if (_visbuilt) {
            _build();
        }
        return "";
    }

    public int _gettop() throws Exception {
        return _basepanel.getTop();
    }

    public int _getheight() throws Exception {
        return _basepanel.getHeight();
    }

    @Override
    public Object callSub(String method, Object sender, Object[] args) throws Exception {
        // Records the sender and reports no match, leaving BA to find the sub in its own table.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
