/*
 * Builds and runs a toolbar-style search bar: a transparent result panel filling the caller's
 * panel, holding a toolbar with back, clear and microphone icon buttons and an auto-complete text
 * field. _initialize must run first to size things for the screen type, and _addtoparent then
 * builds the views hidden. Opening and closing go through _onopened and _onclosed, which set
 * _vissearchviewopened, animate the result panel and raise "<eventname>_Opened" or "_Closed" on
 * the callback when that sub exists. Typing reaches _text_textchanged, the keyboard's search
 * action submits the trimmed text, and colour setters record overrides in _colorsmap that theme
 * switches respect.
 */
package ir.sybebex.cmtoolbar;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4j.object.JavaObject;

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
 * As a SubDelegator, the class receives the framework's calls by name through callSub, which is
 * how CallSubDelayed(ba, this, "OnOpened") or "OnClosed" reaches _onopened and _onclosed.
 */
public class cmsearchview extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Static, so it is shared by every instance: the first instance to initialise fills it from
     * this class's methods, and later instances pass the filled table straight to their BA.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    //Libraries
    public T8ProjectsSupport _cmlibrariessupport = null;
    //Variables
    public Object _vcallback = null;
    /**
     * Set only by _addtoparent, and used for every right-side x position and for the elevation
     * width, so until then it stays 0.
     */
    public int _vparentwidth = 0;
    public String _veventname = "";
    public boolean _visaddedtoparent = false;
    public int _vtheme = 0;
    public int _vgravity = 0;
    public boolean _vwithelevation = false;
    public boolean _vwithvoicesearch = false;
    /**
     * Set by _initialize to 1 (portrait phone), 2 (landscape phone) or 3 (large screen). Text size
     * lookups index _text_default_textsize with _screentype - 1, so _initialize must run before
     * _addtoparent or _settextsize.
     */
    public int _screentype = 0;
    public int _margin_horizontal = 0;
    public int _toolbar_height = 0;
    /**
     * Base text sizes, one per screen type in _screentype order. _settextsize can replace the
     * array as a whole.
     */
    public float[] _text_default_textsize = null;
    public int _text_left_margin = 0;
    public PanelWrapper _firstpanel = null;
    public PanelWrapper _secondpanel = null;
    public LabelWrapper _elevationview = null;
    public PanelWrapper _backpanel = null;
    public ButtonWrapper _backitem = null;
    public ButtonWrapper _clearitem = null;
    public ButtonWrapper _micitem = null;
    public AutoCompleteEditTextWrapper _textitem = null;
    /**
     * These theme and gravity constants get their values in _class_globals: light 0, dark 1,
     * left-to-right 0, right-to-left 1.
     */
    public int _theme_light = 0;
    public int _theme_dark = 0;
    public int _gravity_lefttoright = 0;
    public int _gravity_righttoleft = 0;
    public int _elevation_default_color = 0;
    /**
     * Holds colour overrides under the keys "ButtonsColor", "HintColor", "TextColor", "BGColor"
     * and "ClearDisabledColor". It is initialised by _initialize, so overrides can be stored only
     * after that call.
     */
    public Map _colorsmap = null;
    /**
     * Both delays are in milliseconds and are stored by _show2. The invisible delay is read again
     * later by _dismiss and by the back button's close.
     */
    public int _vvisibledelay = 0;
    public int _vinvisibledelay = 0;
    public boolean _vissearchviewopened = false;
    public projectconfig _projectconfig = null;
    public projectutils _projectutils = null;
    public materialcolors _materialcolors = null;
    public textutils _textutils = null;
    public colorutils _colorutils = null;
    public securityutils _securityutils = null;
    public viewutils _viewutils = null;
    public cmcommoncodes _cmcommoncodes = null;

    /**
     * The BA for this instance is created only once, on the first call. Then _class_globals runs
     * either by reflection in shell mode or through raiseEvent2, so every call here resets all
     * fields.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ir.sybebex.cmtoolbar.cmsearchview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", cmsearchview.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Resets every field, creating fresh view wrappers that are not yet views; they become views
     * only when _addtoparent initialises them.
     */
    public String _class_globals() throws Exception {
        _cmlibrariessupport = new T8ProjectsSupport();
        _vcallback = new Object();
        _vparentwidth = 0;
        _veventname = "";
        _visaddedtoparent = false;
        _vtheme = 0;
        _vgravity = 0;
        _vwithelevation = false;
        _vwithvoicesearch = false;
        _screentype = 0;
        _margin_horizontal = 0;
        _toolbar_height = 0;
        _text_default_textsize = new float[3];
        _text_left_margin = 0;
        _firstpanel = new PanelWrapper();
        _secondpanel = new PanelWrapper();
        _elevationview = new LabelWrapper();
        _backpanel = new PanelWrapper();
        _backitem = new ButtonWrapper();
        _clearitem = new ButtonWrapper();
        _micitem = new ButtonWrapper();
        _textitem = new AutoCompleteEditTextWrapper();
        _theme_light = 0;
        _theme_dark = 1;
        _gravity_lefttoright = 0;
        _gravity_righttoleft = 1;
        _elevation_default_color = 0x38000000;
        _colorsmap = new Map();
        _vvisibledelay = 0;
        _vinvisibledelay = 0;
        _vissearchviewopened = false;
        return "";
    }

    /**
     * Must be the first call on a new instance: it resets the flags and the theme and gravity,
     * then chooses metrics from the device. For example, an approximate screen size of 7 gives
     * type 3 with a 64dip toolbar. A portrait phone, where 100%x is less than 100%y, gives type 1
     * with a 56dip toolbar and 16dip margins.
     */
    public cmsearchview _initialize(final BA ba, Object _callback, String _eventname) throws Exception {
        innerInitialize(ba);
        _vcallback=_callback;
        _veventname=_eventname;
        _vwithelevation = false ;
        _vtheme = _theme_light;
        _vgravity = _gravity_lefttoright;
        _visaddedtoparent = false ;
        _vwithvoicesearch = false ;
        _vissearchviewopened = false ;

        //**Screen Type Configurations (dip) - BEGIN **\\
        if (Common.GetDeviceLayoutValues(this.ba).getApproximateScreenSize()>6.5) {
            // -- Large screen
            _screentype = 3;
            _toolbar_height = Common.DipToCurrent(64);
            _margin_horizontal = Common.DipToCurrent(24);
            _text_left_margin = Common.DipToCurrent(80);
        }
        else {
            // -- Phone
            if (Common.PerXToCurrent(100f,this.ba)>Common.PerYToCurrent(100f,this.ba)) {
                // -- Landscape Mode
                _screentype = 2;
                _toolbar_height = Common.DipToCurrent(48);
            }
            else {
                // -- Portrait Mode
                _screentype = 1;
                _toolbar_height = Common.DipToCurrent(56);
            }
            _margin_horizontal = Common.DipToCurrent(16);
            _text_left_margin = Common.DipToCurrent(72);
        }
        // The index is _screentype - 1, so portrait and large screens use 20 and landscape uses
        // 15.
        _text_default_textsize[0] = 20f;// -- Portrait
        _text_default_textsize[1] = 15f;// -- Landscape
        _text_default_textsize[2] = 20f;// -- Large screen
        // Re-initialising the map here discards any colour overrides stored by an earlier
        // _initialize cycle.
        _colorsmap.Initialize();
        //**---------------------------------------**\\
        return this;
    }

    /**
     * An uninitialised list is ignored, so the text field keeps whatever items it already had.
     */
    public String _addautocomplete(List _list1,TypefaceWrapper _fontobject,int _textcolor,float _textsize,int _backgroundcolor) throws Exception{
        if (!_list1.IsInitialized()) {
            return "";
        }
        _textitem.SetItems2(ba,_list1,_fontobject.getObject(),_textcolor,_textsize,_backgroundcolor);
        return "";
    }

    /**
     * Delegates to the support library, passing zeros for the two middle state colours.
     * _resettheme uses this to give the icon buttons a translucent pressed mask over a transparent
     * background.
     */
    public String _addclickeffect(ConcreteViewWrapper _view,int _maskcolor,int _backgroundcolor) throws Exception{
        _cmlibrariessupport.SetClickableViewStatesColor((View)(_view.getObject()),_maskcolor,0,0,_backgroundcolor);
        return "";
    }

    /**
     * Adds a gradient elevation shadow below the base panel (toolbar).
     */
    public cmsearchview _addelevation(int _startcolor, int _endcolor) throws Exception {
        // Idempotent: a second call keeps the existing shadow and ignores the new colours.
        if (_vwithelevation) {
            return this;
        }
        _elevationview.Initialize(ba,"");
        // The strip sits directly under the toolbar: y is the toolbar's top (0) plus its height,
        // for example 56dip on a portrait phone, and it spans the stored parent width at 3dip
        // tall. It relies on _addtoparent having built _firstpanel and _secondpanel first.
        _firstpanel.AddView((View)(_elevationview.getObject()),0,_secondpanel.getTop()+_secondpanel.getHeight(),_vparentwidth,Common.DipToCurrent(3));
        _elevationview.setText(BA.ObjectToCharSequence(""));
        GradientDrawable _elevationdrawable = new GradientDrawable();
        // With BOTTOM_TOP, the start colour is drawn at the strip's bottom edge and the end colour
        // at its top, next to the toolbar.
        _elevationdrawable.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),new int[]{_startcolor,_endcolor});
        _elevationview.setBackground(_elevationdrawable.getObject());
        _elevationview.setVisible(true);
        _vwithelevation = true;
        return this;
    }

    /**
     * Adds the search result area to the provided panel.
     The search result area contains the base panel (toolbar)
     */
    public cmsearchview _addtoparent(final PanelWrapper _panel) throws Exception {
        // Guards against building a second set of views into the same or another panel, unless
        // _remove has reset the flag.
        if (_visaddedtoparent) {
            return this;
        }
        // The width is captured once, and every later layout uses it, including _setgravity.
        _vparentwidth = _panel.getWidth();

        _firstpanel.Initialize(ba,"");
        _panel.AddView((View)(_firstpanel.getObject()),(int) (0),(int) (0),_panel.getWidth(),_panel.getHeight());
        _firstpanel.setColor(Common.Colors.Transparent);
        // The event prefixes given to Initialize here and below route view events to this class's
        // subs, such as "Back" to _back_click, "Clear" to _clear_click and "Text" to
        // _text_textchanged and _text_itemclick.
        _secondpanel.Initialize(ba,"SecondPanel");
        _firstpanel.AddView((View)(_secondpanel.getObject()),(int) (0),(int) (0),_panel.getWidth(),_toolbar_height);
        // The toolbar takes the theme's colorPrimary; _setcolor can replace it later.
        _secondpanel.setColor(_cmlibrariessupport.GetThemeAttribute(ba, "colorPrimary"));
        //back panel
        _backpanel.Initialize(ba,"");
        _backpanel.setColor(Common.Colors.Transparent);
        // The 48dip touch target starts 12dip left of the margin so its icon centre lines up with
        // it. With a 16dip margin, x = 4dip; with a 56dip toolbar, y = (56 - 48) / 2 = 4dip, and a
        // 48dip landscape toolbar gives y = 0.
        _secondpanel.AddView((View)(_backpanel.getObject()),(int) (_margin_horizontal-Common.DipToCurrent(12)),(int) ((_toolbar_height-Common.DipToCurrent(48))/2d),Common.DipToCurrent(48),Common.DipToCurrent(48));
        _backitem.Initialize(ba,"Back");
        _backpanel.AddView((View)(_backitem.getObject()),(int) (0),(int) (0),Common.DipToCurrent(48),Common.DipToCurrent(48));
        _setbuttonstyle(_backitem, 0xfff2ea);// -- Back Button
        //Clear
        _clearitem.Initialize(ba,"Clear");
        // The back button is mirrored on the right edge. For a 360dip-wide parent with a 16dip
        // margin, x = 360 - 48 - 16 + 12 = 308dip, so the button ends 4dip from the right.
        _secondpanel.AddView((View)(_clearitem.getObject()),(int) (_vparentwidth-Common.DipToCurrent(48)-_margin_horizontal+Common.DipToCurrent(12)),(int) ((_toolbar_height-Common.DipToCurrent(48))/2d),Common.DipToCurrent(48),Common.DipToCurrent(48));
        _setbuttonstyle(_clearitem, 0xfff136);// -- Clear Button
        //Mic
        _micitem.Initialize(ba,"Mic");
        // The mic shares the clear button's slot, and _text_textchanged keeps only one of them
        // visible at a time.
        _secondpanel.AddView((View)(_micitem.getObject()),(int) (_vparentwidth-Common.DipToCurrent(48)-_margin_horizontal+Common.DipToCurrent(12)),(int) ((_toolbar_height-Common.DipToCurrent(48))/2d),Common.DipToCurrent(48),Common.DipToCurrent(48));
        _setbuttonstyle(_micitem, 0xfff2ab);// -- Mic Button
        _micitem.setVisible(false);
        //Text Item
        _textitem.Initialize(ba,"Text");
        // The field is centred by using the same 72dip inset on both sides, so a 360dip parent
        // gives 360 - 144 = 216dip of width.
        _secondpanel.AddView((View)(_textitem.getObject()),(int) (_text_left_margin),(int) ((_toolbar_height-Common.DipToCurrent(48))/2d),(int) (_vparentwidth-_text_left_margin*2),Common.DipToCurrent(48));
        _textitem.setTypeface(TypefaceWrapper.LoadFromAssets("roboto_regular.ttf"));
        // The base size is divided by projectutils._getuserfontscale. For example, portrait 20
        // with a value of 1.25 gives 16.
        _textitem.setTextSize((float) (_text_default_textsize[(int) (_screentype-1)]/(double) projectutils._getuserfontscale(ba)));
        _textitem.setGravity(Common.Gravity.CENTER_VERTICAL+Common.Gravity.LEFT);
        _textitem.setColor(Common.Colors.Transparent);
        _textitem.setSingleLine(true);
        _textitem.setHint("Search");
        // The search action key, together with the listener set below, is what submits a query
        // from the keyboard.
        _cmlibrariessupport.SetSoftKeyboardIMEOption((View)(_textitem.getObject()),EditorInfo.IME_ACTION_SEARCH);
        _cmlibrariessupport.SetEditTextCursorColor((View)(_textitem.getObject()),_cmlibrariessupport.GetThemeAttribute(ba, "colorAccent"));
        JavaObject textitemobject = new JavaObject();
        textitemobject.setObject((View)_textitem.getObject());
        // Zero padding keeps the text start exactly at the 72dip inset.
        textitemobject.RunMethod("setPadding", new Object[]{0,0,0,0});
        // The listener raises the "SearchView" event, handled by _searchview_event, whose true
        // return value is passed back as the listener's result.
        textitemobject.RunMethod("setOnEditorActionListener", new Object[] { textitemobject.CreateEvent(ba,"android.widget.TextView.OnEditorActionListener","SearchView", false)});

        // Colours are applied only after all three buttons exist, because _resettheme styles each
        // of them. The result area then stays hidden until the bar is opened.
        _resettheme();
        _firstpanel.setVisible(false);
        _visaddedtoparent = true;
        return this;
    }

    /**
     * Runs as a resumable sub because the close may wait for the invisible delay.
     */
    public void _back_click() throws Exception{
        ResumableSub_Back_Click rsub = new ResumableSub_Back_Click(this);
        rsub.resume(ba, null);
    }

    public PanelWrapper _getbasepanel() throws Exception{
        return _secondpanel;
    }

    public AutoCompleteEditTextWrapper _getedittext() throws Exception{
        return _textitem;
    }

    public int _getgravity() throws Exception{
        return _vgravity;
    }

    public String _gethint() throws Exception{
        return _textitem.getHint();
    }

    public PanelWrapper _getresultareapanel() throws Exception{
        return _firstpanel;
    }

    public int _gettheme() throws Exception{
        return _vtheme;
    }

    public String _hidekeyboard() throws Exception{
        projectutils._hidekeyboard(ba);
        return "";
    }

    /**
     * Only "ONOPENED" and "ONCLOSED" are handled here. Any other name returns SubNotFound so the
     * framework falls back to its own lookup.
     */
    @Override
    public Object callSub(String method, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(method, "ONCLOSED")) {
            return _onclosed();
        }
        if (BA.fastSubCompare(method, "ONOPENED")) {
            return _onopened();
        }
        return BA.SubDelegator.SubNotFound;
    }

    public boolean _issearchviewopened() throws Exception{
        return _vissearchviewopened;
    }

    /**
     * The callback sub name is the lowercased event name plus a suffix. For example, the event
     * name "Search" raises "search_Closed", and only if the callback has that sub.
     */
    public String _onclosed() throws Exception{
        _vissearchviewopened = false;
        projectutils._hidekeyboard(ba);
        _firstpanel.SetVisibleAnimated(100, false);
        if (Common.SubExists(ba,_vcallback,_veventname.toLowerCase()+"_Closed")) {
            Common.CallSubNew(ba,_vcallback,_veventname.toLowerCase()+"_Closed");
        }
        return "";
    }

    /**
     * The flag is set before the text is cleared, so the change from setText is not dropped by the
     * open check in _text_textchanged. The keyboard is skipped when voice search is on.
     */
    public String _onopened() throws Exception{
        _vissearchviewopened = true;
        _textitem.RequestFocus();
        if (!(_vwithvoicesearch)) {
            projectutils._showkeyboard(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_textitem.getObject()))));
        }
        _textitem.setText(BA.ObjectToCharSequence(""));
        _firstpanel.SetVisibleAnimated(100, true);
        if (Common.SubExists(ba,_vcallback,_veventname.toLowerCase()+"_Opened")) {
            Common.CallSubNew(ba,_vcallback,_veventname.toLowerCase()+"_Opened");
        }
        return "";
    }

    /**
     * Has no checks of its own: _text_textchanged calls it only while the bar is open.
     */
    public String _onquerychanged(final String _query) throws Exception {

        if (Common.SubExists(ba,_vcallback,_veventname.toLowerCase()+"_QueryChanged")) {
            Common.CallSubNew2(ba,_vcallback,_veventname.toLowerCase()+"_QueryChanged",(Object)(_query));
        }

        return "";
    }

    /**
     * The caller passes trimmed text, so whitespace-only input is ignored here and the keyboard
     * stays open.
     */
    public String _onquerysubmitted(final String _query) throws Exception {
        if (_query.equals("")) {
            return "";
        }
        projectutils._hidekeyboard(ba);

        if (Common.SubExists(ba,_vcallback,_veventname.toLowerCase()+"_QuerySubmitted")) {
            Common.CallSubNew2(ba,_vcallback,_veventname.toLowerCase()+"_QuerySubmitted",(Object)(_query));
        }

        return "";
    }

    public String _openkeyboard() throws Exception{
        projectutils._showkeyboard(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_textitem.getObject()))));
        return "";
    }

    /**
     * Closes first, so the Closed event still fires, then tears down the views and clears the
     * added flag. After that, _addtoparent can rebuild on a panel, re-initialising the same
     * wrappers.
     */
    public String _remove() throws Exception{
        _onclosed();
        _secondpanel.RemoveAllViews();
        _secondpanel.RemoveView();
        _removeelevation();
        _firstpanel.RemoveAllViews();
        _firstpanel.RemoveView();
        _visaddedtoparent = false;
        return "";
    }

    /**
     * Does nothing when no elevation was added, so calling it twice is harmless.
     */
    public String _removeelevation() throws Exception{
        if (!(_vwithelevation)) {
            return "";
        }
        _elevationview.RemoveView();
        _vwithelevation = false;
        return "";
    }

    /**
     * Chooses the pressed-mask colour and the default colours by theme: dark masks for the light
     * theme and light masks for the dark theme. It needs the buttons and panels built by
     * _addtoparent.
     */
    public String _resettheme() throws Exception{
        if (_vtheme == _theme_light) {
            _addclickeffect((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_backitem.getObject()))),0x1f000000,0x00000000);
            _addclickeffect((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_micitem.getObject()))),0x1f000000,0x00000000);
            _addclickeffect((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_clearitem.getObject()))),0x1f000000,0x00000000);

            // Keys in _colorsmap mark colours the caller set explicitly. A theme change only
            // applies its defaults where no override exists. Nothing in this class removes a key,
            // so an override survives every later theme switch.
            if (_colorsmap.ContainsKey("ButtonsColor")!=true) {
                _micitem.setTextColor(0x8a000000);
                _backitem.setTextColor(0x8a000000);
                _clearitem.setTextColor(0x8a000000);
            }
            if (_colorsmap.ContainsKey("HintColor")!=true) {
                _textitem.setHintColor(0x61000000);
            }
            if (_colorsmap.ContainsKey("TextColor")!=true) {
                _textitem.setTextColor(0x8a000000);
            }
            if (_colorsmap.ContainsKey("BGColor")!=true) {
                _firstpanel.setColor(0xfffafafa);
            }
        }
        else {
            _addclickeffect((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_backitem.getObject()))),0x1fffffff,0x00000000);
            _addclickeffect((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_micitem.getObject()))),0x1fffffff,0x00000000);
            _addclickeffect((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_clearitem.getObject()))),0x1fffffff,0x00000000);

            if (_colorsmap.ContainsKey("ButtonsColor")!=true) {
                _micitem.setTextColor(Common.Colors.White);
                _backitem.setTextColor(Common.Colors.White);
                _clearitem.setTextColor(Common.Colors.White);
            }
            if (_colorsmap.ContainsKey("HintColor")!=true) {
                _textitem.setHintColor((int) (0x80ffffff));
            }
            if (_colorsmap.ContainsKey("TextColor")!=true) {
                _textitem.setTextColor((int) (0xb3ffffff));
            }
            if (_colorsmap.ContainsKey("BGColor")!=true) {
                _firstpanel.setColor((int) (0xff303030));
            }

        }
        return "";
    }

    /**
     * Fires for any editor action, and the method name and arguments are ignored. Returning true
     * marks the action as handled.
     */
    public boolean _searchview_event(String _methodname, Object[] _args) throws Exception{
        _onquerysubmitted(_textitem.getText().trim());
        return true;
    }

    /**
     * Recording the override makes later _resettheme calls and the clear button colouring in
     * _text_textchanged use this colour instead of the theme default.
     */
    public String _setbuttonscolor(int _color) throws Exception {

        _backitem.setTextColor(_color);
        _micitem.setTextColor(_color);
        _clearitem.setTextColor(_color);
        _colorsmap.Put("ButtonsColor",_color);

        return "";
    }

    /**
     * Each button shows a single icon-font glyph whose character code is the icon code. The 24
     * size is divided by the same font-scale value used for the text field.
     */
    public String _setbuttonstyle(ButtonWrapper _targetview,int _iconcode) throws Exception{
        _targetview.setTypeface(TypefaceWrapper.LoadFromAssets("material-design-iconic-font-v2.2.0.ttf"));
        _targetview.setText(BA.ObjectToCharSequence(Common.Chr(_iconcode)));
        _targetview.setGravity(Common.Gravity.CENTER);
        _targetview.setTextSize((float) (24d/projectutils._getuserfontscale(ba)));
        textutils._setpadding(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_targetview.getObject()))),0,0,0,0);
        return "";
    }

    /**
     * Only stored: it is applied the next time _text_textchanged sees empty text with voice search
     * off.
     */
    public String _setclearbuttondisabledcolor(int _color) throws Exception {

        _colorsmap.Put("ClearDisabledColor",_color);

        return "";
    }

    /**
     * Colours only the toolbar and is not tracked in _colorsmap; _resettheme never recolours the
     * toolbar, so the value persists.
     */
    public String _setcolor(final int _color) throws Exception {

        _secondpanel.setColor(_color);
        return "";
    }

    public String _setedittextcursordrawablecolor(int _color) throws Exception {

        _cmlibrariessupport.SetEditTextCursorColor((View)(_textitem.getObject()),_color);
        return "";
    }

    public String _setfontname(final String _fontname) throws Exception {

        _textitem.setTypeface(TypefaceWrapper.LoadFromAssets(_fontname.trim()));

        return "";
    }

    /**
     * The early return compares the raw argument, so an unknown value while left-to-right is
     * active still runs the layout below and lands on left-to-right.
     */
    public String _setgravity(final int _gravity) throws Exception {

        if (_vgravity==_gravity) {
            return "";
        }
        // Unknown values fall back to left-to-right
        _vgravity = (_gravity==_gravity_lefttoright || _gravity==_gravity_righttoleft)?_gravity:_gravity_lefttoright;
        JavaObject _backitemobject = new JavaObject();
        _backitemobject.setObject((View)_backitem.getObject());
        // Right-to-left swaps the back and mic/clear slots. With a 360dip parent and a 16dip
        // margin, the back panel moves to x = 308dip and mic/clear to x = 4dip. The text field
        // keeps its symmetric 72dip inset and only changes alignment.
        if (_vgravity==_gravity_lefttoright) {
            //Left To Right Configuration
            _backpanel.setLeft((int) (_margin_horizontal-Common.DipToCurrent(12)));
            _micitem.setLeft((int) (_vparentwidth-Common.DipToCurrent((int) (48))-_margin_horizontal+Common.DipToCurrent((int) (12))));
            _clearitem.setLeft(_micitem.getLeft());
            _textitem.setLeft((int) (_text_left_margin));
            _textitem.setGravity(Common.Gravity.CENTER_VERTICAL+Common.Gravity.LEFT);
            // A Y rotation of 180 degrees mirrors the back glyph horizontally for right-to-left,
            // and 0 restores it.
            _backitemobject.RunMethod("setRotationY", new Object[]{0f});
        }
        else {
            //Right To Left Configuration
            _backpanel.setLeft((int) (_vparentwidth-Common.DipToCurrent((int) (48))-_margin_horizontal+Common.DipToCurrent((int) (12))));
            _micitem.setLeft((int) (_margin_horizontal-Common.DipToCurrent((int) (12))));
            _clearitem.setLeft(_micitem.getLeft());
            _textitem.setLeft((int) (_text_left_margin));
            _textitem.setGravity(Common.Gravity.CENTER_VERTICAL+Common.Gravity.RIGHT);
            _backitemobject.RunMethod("setRotationY", new Object[]{180f});
        }
        return "";
    }

    public String _sethint(final String _hint) throws Exception {

        _textitem.setHint(_hint);

        return "";
    }

    public String _sethintcolor(int _color) throws Exception {

        _textitem.setHintColor(_color);
        _colorsmap.Put("HintColor",_color);
        return "";
    }

    /**
     * Setting the text goes through _text_textchanged, so while the bar is open this also raises
     * the query-changed event and updates the buttons.
     */
    public String _setquery(String _query) throws Exception {

        _textitem.setText(BA.ObjectToCharSequence(_query));
        projectutils._showkeyboard(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_textitem.getObject()))));

        return "";
    }

    public String _setresultareacolor(final int _color) throws Exception {

        _firstpanel.setColor(_color);
        _colorsmap.Put("BGColor",_color);
        return "";
    }

    public String _settextcolor(final int _color) throws Exception {

        _textitem.setTextColor(_color);
        _colorsmap.Put("TextColor",_color);
        return "";
    }

    /**
     * Any array whose length is not 3 is ignored. The array itself is stored, not copied, and the
     * current size uses index _screentype - 1; for example, landscape (2) reads _sizes[1].
     */
    public String _settextsize(final float[] _sizes) throws Exception {

        if (_sizes.length!=3) {
            return "";
        }
        _text_default_textsize = _sizes;
        _textitem.setTextSize((float) (_sizes[(int) (_screentype-1)]/(double) projectutils._getuserfontscale(ba)));
        return "";
    }

    /**
     * Switching to the same theme is skipped. Otherwise _resettheme reapplies every default that
     * has no override.
     */
    public String _settheme(final int _theme) throws Exception {

        if (_theme == _vtheme) {
            return "";
        }
        // Unknown values fall back to the light theme
        _vtheme = (_theme==_theme_light || _theme==_theme_dark)?_theme:_theme_light;
        _resettheme();
        return "";
    }

    /**
     * Moves the result area down and shrinks it by the same amount. With top 0 and height 800,
     * _settop(100) gives top 100 and height 700, so the bottom stays at 800.
     */
    public String _settop(final int _top) throws Exception {

        _firstpanel.setTop(_top);
        _firstpanel.setHeight((int) (_firstpanel.getHeight()-_top));
        return "";
    }

    /**
     * With a zero delay, _show2 opens the bar through CallSubDelayed rather than by a direct call.
     */
    public String _show() throws Exception {
        _show2(0,0);
        return "";
    }

    /**
     * The delays are stored on the instance so that _dismiss and the back button reuse the
     * invisible delay later.
     */
    public void _show2(int _visibledelay,int _invisibledelay) throws Exception{
        ResumableSub_Show2 rsub = new ResumableSub_Show2(this,_visibledelay,_invisibledelay);
        rsub.resume(ba, null);
    }

    /**
     * Choosing an auto-complete entry keeps the keyboard shown on the field.
     */
    public String _text_itemclick(String _enteredtext) throws Exception{
        projectutils._showkeyboard(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_textitem.getObject()))));
        return "";
    }

    /**
     * Changes are ignored while the bar is closed. Non-empty text shows an enabled clear button in
     * the button colour. Empty text shows the mic when voice search is on, or else a disabled
     * clear button. For example, the light theme with no override colours it 0x61000000, and the
     * dark theme uses 0x80ffffff.
     */
    public String _text_textchanged(String _oldtext,String _newtext) throws Exception{
        if (_issearchviewopened()==false) {
            return "";
        }
        _onquerychanged(_newtext);
        if (_newtext.length()>0) {
            _clearitem.setEnabled(true);
            _micitem.setVisible(false);
            _clearitem.setVisible(true);
            if (_colorsmap.ContainsKey("ButtonsColor")!=true) {
                //No Button Color Changed
                _clearitem.setTextColor(_vtheme==_theme_light?0x8a000000:Common.Colors.White);
            }
            else {
                //Button Color Changed
                _clearitem.setTextColor((int)BA.ObjectToNumber(_colorsmap.Get("ButtonsColor")));
            }
        }
        else {
            if (_vwithvoicesearch) {
                _micitem.setVisible(true);
                _clearitem.setVisible(false);
            }
            else {
                _micitem.setVisible(false);
                _clearitem.setVisible(true);
                _clearitem.setEnabled(false);
                if (_colorsmap.ContainsKey("ClearDisabledColor")!=true) {
                    //No Clear Disabled Color Changed
                    _clearitem.setTextColor(_vtheme==_theme_light?0x61000000:(int) (0x80ffffff));
                }
                else {
                    //Clear Disabled Color Changed
                    _clearitem.setTextColor((int)BA.ObjectToNumber(_colorsmap.Get("ClearDisabledColor")));
                }
            }

        }
        return "";
    }

    public String _clear_click() throws Exception{
        // Whitespace-only text trims to empty and is left untouched. Clearing real text triggers
        // _text_textchanged, which disables the clear button.
        if (_textitem.getText().trim().equals("")==false) {
            _textitem.setText(BA.ObjectToCharSequence(""));
            projectutils._showkeyboard(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_textitem.getObject()))));
        }
        return "";
    }

    /**
     * Always goes through Sleep, even with a zero delay, and only then calls _onclosed directly.
     */
    public void _dismiss() throws Exception{
        ResumableSub_Dismiss rsub = new ResumableSub_Dismiss(this);
        rsub.resume(ba, null);
    }

    public cmsearchview _addvoicesearch(String _prompt) throws Exception {
        return null;
    }

    public boolean _firstpanel_touch(int _action, float _x, float _y) throws Exception {
        return false;
    }

    public boolean _isvoicesearchavailable() throws Exception {
        return false;
    }

    public String _mic_click() throws Exception {
        return "";
    }

    public String _openvoicesearchsettings() throws Exception {
        return "";
    }

    public cmsearchview _removevoicesearch() throws Exception {
        return null;
    }

    public boolean _secondpanel_touch(int _action, float _x, float _y) throws Exception {
        return false;
    }

    public String _sr_onbeginningofspeech() throws Exception {
        return "";
    }

    public String _sr_onendofspeech() throws Exception {
        return "";
    }

    public String _sr_onerror(int _errorcode) throws Exception {
        return "";
    }

    public String _sr_onresults(List _texts) throws Exception {
        return "";
    }

    public String _sr_onrmschanged(float _rmsdb) throws Exception {
        return "";
    }

    /**
     * A resumable state machine. State 0 stores the delays. State 1 branches: a zero visible delay
     * goes to state 3, which queues "OnOpened" for callSub; any other delay goes to state 5, which
     * sleeps. State 7 then calls _onopened directly. State 6 ends the sub.
     */
    public static class ResumableSub_Show2 extends BA.ResumableSub {
        public ResumableSub_Show2(ir.sybebex.cmtoolbar.cmsearchview parent,int _visibledelay,int _invisibledelay) {
            this.parent = parent;
            this._visibledelay = _visibledelay;
            this._invisibledelay = _invisibledelay;
        }
        ir.sybebex.cmtoolbar.cmsearchview parent;
        int _visibledelay;
        int _invisibledelay;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        parent._vvisibledelay = _visibledelay;
                        parent._vinvisibledelay = _invisibledelay;
                        break;

                    case 1:
                        state = 6;
                        if (parent._vvisibledelay==0) {
                            state = 3;
                        }
                        else {
                            state = 5;
                        }
                        break;

                    case 3:
                        state = 6;
                        Common.CallSubDelayed(ba,parent,"OnOpened");
                        break;

                    case 5:
                        state = 6;
                        // Sleep schedules this sub to resume later. The return leaves the loop,
                        // and state 7 is where execution continues when the sleep ends.
                        Common.Sleep(ba,this,parent._vvisibledelay);
                        this.state = 7;
                        return;
                    case 7:
                        this.state = 6;
                        parent._onopened();
                        break;

                    case 6:
                        this.state = -1;
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * State 0 sleeps for the stored invisible delay and returns. On resume, state 1 runs _onclosed
     * and the sub ends.
     */
    public static class ResumableSub_Dismiss extends BA.ResumableSub {
        public ResumableSub_Dismiss(ir.sybebex.cmtoolbar.cmsearchview parent) {
            this.parent = parent;
        }
        ir.sybebex.cmtoolbar.cmsearchview parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = -1;
                        Common.Sleep(ba,this, parent._vinvisibledelay);
                        this.state = 1;
                        return;

                    case 1:
                        state = -1;
                        parent._onclosed();
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * Raises "<eventname>_BackIconClicked" first, if the callback has it, then closes the bar like
     * _show2 opens it. A zero invisible delay queues "OnClosed" through callSub; any other delay
     * sleeps and then calls _onclosed directly.
     */
    public static class ResumableSub_Back_Click extends BA.ResumableSub {
        public ResumableSub_Back_Click(ir.sybebex.cmtoolbar.cmsearchview parent) {
            this.parent = parent;
        }
        ir.sybebex.cmtoolbar.cmsearchview parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        break;

                    case 1:
                        state = 4;
                        if (Common.SubExists(ba,parent._vcallback,parent._veventname.toLowerCase()+"_BackIconClicked")) {
                            state = 3;
                        }
                        break;

                    case 3:
                        state = 4;
                        Common.CallSubNew(ba,parent._vcallback,parent._veventname.toLowerCase()+"_BackIconClicked");
                        break;

                    case 4:
                        state = 9;
                        if (parent._vinvisibledelay==0) {
                            state = 6;
                        }
                        else {
                            state = 8;
                        }
                        break;

                    case 6:
                        state = 9;
                        Common.CallSubDelayed(ba,parent,"OnClosed");
                        break;

                    case 8:
                        state = 9;
                        // As in the show flow, returning after Sleep suspends the sub, and state
                        // 10 resumes it to close the bar.
                        Common.Sleep(ba,this,parent._vinvisibledelay);
                        this.state = 10;
                        return;
                    case 10:
                        this.state = 9;
                        parent._onclosed();
                        break;

                    case 9:
                        this.state = -1;
                        break;

                    default:
                        break;
                }
            }
        }
    }
}
