package ir.lorlaren.material.x;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.ixlevia.x.CustomLinearLayout;
import com.ixlevia.x.R;

/**
 * A settings list for B4A: a vertical CustomLinearLayout whose rows are inflated from an LTR or
 * RTL item layout. Each row copies its style from template labels and a template divider. Row
 * clicks raise <event>_click and switch toggles raise <event>_checkedchange.
 */
@BA.ShortName("Mellalix_Settings")
public class Mellalix_Settings extends ViewWrapper<CustomLinearLayout> implements Common.DesignerCustomView, View.OnClickListener {
    public BA ba;
    public int LAYOUT_DIRECTION_RTL = ViewCompat.LAYOUT_DIRECTION_RTL;
    public int LAYOUT_DIRECTION_LTR = ViewCompat.LAYOUT_DIRECTION_LTR;
    private String EventName;
    /**
     * Next item position. Only AddItem, AddItemWithSwitch, AddCustomActionItem and AddCustomItem
     * take a value; AddSection does not. After a section, an item's position in events is lower
     * than its child index.
     */
    private int pos = 0;
    /**
     * -1 means SetActionViewMarginEnd was never called, so action rows keep their layout's own
     * margin and width.
     */
    private int EndMargin = -1;
    private int Width;

    /**
     * Prepares the settings view. Must be called before adding items.
     */
    public void Initialize(final BA ba, final String eventName, final int LayoutDirection) {
        _initialize(ba, null, eventName);
        getObject().setItemLayoutDirection(LayoutDirection);
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        // Any designer value other than "RTL" gives LTR.
        boolean b = props.Get("Direction").equals("RTL");
        setTag(base.getTag());
        setVisible(base.getVisible());
        setEnabled(base.getEnabled());
        getObject().setItemLayoutDirection((b) ? LAYOUT_DIRECTION_RTL : LAYOUT_DIRECTION_LTR);
        CustomViewWrapper.replaceBaseWithView2(base, getObject());
    }

    @Override
    public void _initialize(final BA ba, final Object listView, final String eventName) {
        this.ba = ba;
        // Lowercased with BA.cul so that the composed names "<event>_click" and
        // "<event>_checkedchange" match how B4A stores sub names.
        EventName = eventName.toLowerCase(BA.cul);
        setObject((CustomLinearLayout) LayoutInflater.from(ba.context).inflate(R.layout.layout_setting, null));
        getObject().LabelInitialize(ba);
        // Default row height is 9.5% of the screen height. The Add* methods overwrite it, and
        // addView reads it.
        getObject().setItemHeight(Common.PerYToCurrent(9.5f, ba));
    }

    public void setItemHeight(int Height) {
        getObject().setItemHeight(Height);
    }

    public LabelWrapper ItemLabel() {
        return (getObject().getLabel());
    }

    public LabelWrapper ItemSubLabel() {
        return (getObject().getSublabel());
    }

    public LabelWrapper ItemSectionLabel() {
        return (getObject().getSectionlabel());
    }

    public ConcreteViewWrapper getDividerView() {
        return getObject().getView();
    }

    /**
     * Copies the current template label style. Later changes to ItemLabel() only reach rows added
     * afterwards. SubLabelSetting and SectionSetting work the same way.
     */
    private void LabelSetting(TextView S, CharSequence text) {
        S.setTextColor(getObject().getLabel().getTextColor());
        S.setTypeface(getObject().getLabel().getTypeface());
        S.setTextSize(getObject().getLabel().getTextSize());
        S.setEnabled(getObject().getLabel().getEnabled());
        S.setGravity(getObject().getLabel().getGravity());
        S.setText(text);

    }

    private void SubLabelSetting(TextView S, CharSequence text) {
        S.setTextColor(getObject().getSublabel().getTextColor());
        S.setTypeface(getObject().getSublabel().getTypeface());
        S.setTextSize(getObject().getSublabel().getTextSize());
        S.setEnabled(getObject().getSublabel().getEnabled());
        S.setGravity(getObject().getSublabel().getGravity());
        S.setText(text);

    }

    private void SectionSetting(TextView S, CharSequence text) {
        S.setTextColor(getObject().getSectionlabel().getTextColor());
        S.setTypeface(getObject().getSectionlabel().getTypeface(), Typeface.BOLD);
        S.setTextSize(getObject().getSectionlabel().getTextSize());
        S.setEnabled(getObject().getSectionlabel().getEnabled());
        S.setGravity(getObject().getSectionlabel().getGravity());
        S.setText(text);

    }

    private void DividerSetting(View S) {
        S.setVisibility(getObject().getView().getObject().getVisibility());

        // A ColorDrawable is reapplied by its color, so this divider does not hold the template's
        // drawable instance. Other drawable types are attached as they are.
        Drawable background = getObject().getView().getBackground();
        if (background instanceof ColorDrawable) {
            S.setBackgroundColor(((ColorDrawable) background).getColor());
        } else {
            S.setBackground(background);
        }

        // The template divider's geometry is used as margins: left becomes the start margin, width
        // the end margin, top the top margin.
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) S.getLayoutParams();
        param.setMarginStart(getObject().getView().getLeft());
        param.setMarginEnd(getObject().getView().getWidth());
        // A height of 0 (for example a template not yet laid out) keeps the height from the item
        // layout.
        if (getObject().getView().getHeight() != 0) {
            param.height = getObject().getView().getHeight();
        }
        param.topMargin = getObject().getView().getTop();
        S.setLayoutParams(param);
    }

    // Measures the text's height when wrapped to at most the screen width.
    private int getTextViewHeight(TextView subtext) {
        WindowManager wm = (WindowManager) subtext.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            display.getSize(size);
            width = size.x;
        } else {
            width = display.getWidth();
        }
        // The width bound is the whole display, not the row, so the result is the height of text
        // wrapped at screen width.
        subtext.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return subtext.getMeasuredHeight();
    }

    /**
     * addView's third argument is the height, so Position sets this section row's height in
     * pixels. It is not an index.
     */
    public void AddSection(CharSequence text, int Position) {

        CustomLinearLayout item = null;
        if (getObject().getItemLayoutDirection() == LAYOUT_DIRECTION_LTR) {
            item = (CustomLinearLayout) LayoutInflater.from(ba.context).inflate(R.layout.layout_item_setting, null);
        } else {
            item = (CustomLinearLayout) LayoutInflater.from(ba.context).inflate(R.layout.layout_item_setting_rtl, null);
        }

        // A section reuses the item layout with only the text shown. It gets no position and no
        // click listener.
        item.findViewById(R.id.subtext).setVisibility(View.GONE);
        item.findViewById(R.id.image).setVisibility(View.GONE);
        item.findViewById(R.id.viewswitcher).setVisibility(View.GONE);
        item.findViewById(R.id.divider).setVisibility(View.GONE);

        TextView S = (TextView) item.findViewById(R.id.text);
        S.setTypeface(getObject().getLabel().getTypeface(), Typeface.BOLD);
        SectionSetting(S, text);

        getObject().addView(item, LinearLayout.LayoutParams.MATCH_PARENT, Position);
        item.setClickable(false);
        item.setFocusable(false);
        item.requestLayout();
    }

    public void AddItem(CharSequence text, CharSequence subtext, Drawable ImageBackground, boolean Divider, Object tag, boolean Enable) {
        CustomLinearLayout item = null;
        if (getObject().getItemLayoutDirection() == LAYOUT_DIRECTION_LTR) {
            item = (CustomLinearLayout) LayoutInflater.from(ba.context).inflate(R.layout.layout_item_setting, null);
        } else {
            item = (CustomLinearLayout) LayoutInflater.from(ba.context).inflate(R.layout.layout_item_setting_rtl, null);
        }
        ImageButton s2 = (ImageButton) item.findViewById(R.id.image);

        ViewSwitcher viewSwitcher = ((ViewSwitcher) item.findViewById(R.id.viewswitcher));
        viewSwitcher.setVisibility(View.GONE);

        TextView S = (TextView) item.findViewById(R.id.text);
        TextView S2 = (TextView) item.findViewById(R.id.subtext);
        // Null, empty and the literal string "null" all count as "no subtext".
        if (subtext != null && !subtext.equals("") && !subtext.equals("null")) {
            S2.setText(subtext);
            SubLabelSetting(S2, subtext);
            // Negative top margins pull the title and subtext closer together: -3dip on the title,
            // -13dip on the subtext.
            LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) S.getLayoutParams();
            param2.topMargin = -Common.DipToCurrent(3);
            S.setLayoutParams(param2);

            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) S2.getLayoutParams();
            param.topMargin = -Common.DipToCurrent(13);
            S2.setLayoutParams(param);

            // Worked height: subtext measured at 40px, 10% of a 2000px screen is 200px, and a 2px
            // divider gives 242px.
            int divi = (Divider) ? getObject().getView().getHeight() : 0;
            // This stores the height on the container, and the addView below reads it back. It
            // also stays in effect for any AddCustomItem that follows.
            setItemHeight(getTextViewHeight(S2) + Common.PerYToCurrent(10, ba) + divi);
        } else {
            S2.setVisibility(View.GONE);
            // Without a subtext the shared height goes back to the 9.5% default.
            setItemHeight(Common.PerYToCurrent(9.5f, ba));
            RelativeLayout rl = (RelativeLayout) item.findViewById(R.id.rl);
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) rl.getLayoutParams();
            // With no subtext line, the row container's top margin is set to 0.
            param.topMargin = 0;
            rl.setLayoutParams(param);
        }
        if (ImageBackground == null) {
            item.findViewById(R.id.image).setVisibility(View.GONE);
        }
        s2.setImageDrawable(ImageBackground);
        LabelSetting(S, text);
        getObject().addView(item, LinearLayout.LayoutParams.MATCH_PARENT, getObject().getItemHeight());
        item.setTag(tag);
        // This position is what <event>_click reports for the row.
        item.setPosition(pos++);
        item.setSwitchView(false);
        item.setOnClickListener(this);
        if (!Divider) {
            item.findViewById(R.id.divider).setVisibility(View.GONE);
        } else {
            DividerSetting(item.findViewById(R.id.divider));
        }
        if (!Enable) {
            item.setClickable(false);
            item.setFocusable(false);
            item.setEnabled(false);
            S2.setEnabled(false);
            S.setEnabled(false);
            S.setTextColor(0xFF949494);
            if (S2 != null) {
                S2.setTextColor(0xFFA6A6A6);
            }
            if (ImageBackground != null) {
                // The tint goes on the drawable passed in, so it also affects any other user of
                // that same Drawable.
                DrawableCompat.setTint(DrawableCompat.wrap(ImageBackground), 0xFF949494);
            }
        }
    }

    /**
     * index is a child index: sections and custom items count, unlike the item position in events.
     */
    public void SetItemEnable(int index, boolean Enable) {
        LinearLayout item = GetParentByPosition(index);

        TextView S = (TextView) item.findViewById(R.id.text);
        TextView S2 = (TextView) item.findViewById(R.id.subtext);
        ImageButton s2 = (ImageButton) item.findViewById(R.id.image);
        item.setEnabled(Enable);
        item.setClickable(Enable);
        item.setFocusable(Enable);
        S2.setEnabled(Enable);
        S.setEnabled(Enable);
        // Re-enabling applies fixed colors, not the colors of ItemLabel() or ItemSubLabel().
        S.setTextColor((Enable) ? 0xFF37474F : 0xFF949494);
        if (S2 != null) {
            S2.setTextColor((Enable) ? 0xFF999999 : 0xFFA6A6A6);
        }
        SwitchCompat switchCompat = (SwitchCompat) item.findViewById(R.id.switchcompat);
        if (switchCompat != null) {
            switchCompat.setEnabled(Enable);
        }

        if (!Enable) {
            if (s2 != null && s2.getDrawable() != null) {
                Drawable originalDrawable = s2.getDrawable();
                if (originalDrawable != null) {
                    DrawableCompat.setTint(DrawableCompat.wrap(originalDrawable), 0xFF949494);
                }
            }
        } else {
            if (s2 != null) {
                s2.setImageTintList(null);
            }
        }
    }

    public void AddItemWithSwitch(CharSequence text, CharSequence subtext, Drawable ImageBackground, boolean checked, boolean Divider, Object tag, boolean Enable) {
        CustomLinearLayout item = null;
        if (getObject().getItemLayoutDirection() == LAYOUT_DIRECTION_LTR) {
            item = (CustomLinearLayout) LayoutInflater.from(ba.context).inflate(R.layout.layout_item_setting, null);
        } else {
            item = (CustomLinearLayout) LayoutInflater.from(ba.context).inflate(R.layout.layout_item_setting_rtl, null);
        }
        ImageButton s2 = (ImageButton) item.findViewById(R.id.image);
        s2.setImageDrawable(ImageBackground);

        ViewSwitcher viewSwitcher = ((ViewSwitcher) item.findViewById(R.id.viewswitcher));
        SwitchCompat switchCompat = (SwitchCompat) viewSwitcher.findViewById(R.id.switchcompat);
        switchCompat.setChecked(checked);
        // Captured as final so each listener reports its own row, however many items are added
        // later.
        final int itemPosition = pos++;

        // The listener is attached only if the sub exists when the item is added. A sub that
        // appears later is never called for this row.
        if (ba.subExists(EventName + "_checkedchange")) {
            switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    ba.raiseEvent2(switchCompat, false, EventName + "_checkedchange", false, itemPosition, isChecked);
                }
            });
        }
        TextView S = (TextView) item.findViewById(R.id.text);
        TextView S2 = (TextView) item.findViewById(R.id.subtext);
        if (subtext != null && !subtext.equals("") && !subtext.equals("null")) {
            S2.setText(subtext);
            SubLabelSetting(S2, subtext);
            // Here a divider adds a fixed 7dip, unlike AddItem, which adds the template divider's
            // height.
            int top = (Divider) ? Common.DipToCurrent(7) : 0;
            setItemHeight(getTextViewHeight(S2) + Common.PerYToCurrent(9.5f, ba) + top);
        } else {
            S2.setVisibility(View.GONE);
            setItemHeight(Common.PerYToCurrent(9.5f, ba));
            RelativeLayout rl = (RelativeLayout) item.findViewById(R.id.rl);
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) rl.getLayoutParams();
            param.topMargin = 0;
            rl.setLayoutParams(param);
        }
        if (ImageBackground == null) {
            item.findViewById(R.id.image).setVisibility(View.GONE);
        }
        s2.setImageDrawable(ImageBackground);
        LabelSetting(S, text);
        getObject().addView(item, LinearLayout.LayoutParams.MATCH_PARENT, getObject().getItemHeight());
        item.setTag(tag);
        item.setPosition(itemPosition);
        item.setSwitchView(true);
        item.setOnClickListener(this);
        if (!Divider) {
            item.findViewById(R.id.divider).setVisibility(View.GONE);
        } else {
            DividerSetting(item.findViewById(R.id.divider));
        }
        if (!Enable) {
            item.setClickable(false);
            item.setFocusable(false);
            item.setEnabled(false);
            S2.setEnabled(false);
            S.setEnabled(false);
            switchCompat.setEnabled(false);
            S.setTextColor(0xFF949494);
            if (S2 != null) {
                S2.setTextColor(0xFFA6A6A6);
            }
            if (ImageBackground != null) {
                DrawableCompat.setTint(DrawableCompat.wrap(ImageBackground), 0xFF949494);
            }
        }
    }

    public void SetActionViewMarginEnd(int SwitchWidth, int ContenterWidth) {
        EndMargin = SwitchWidth;
        Width = ContenterWidth;
    }

    public void AddCustomActionItem(CharSequence text, CharSequence subtext, Drawable ImageBackground, ConcreteViewWrapper wrapper, boolean Divider, Object tag, boolean Enable) {
        CustomLinearLayout item = null;
        if (getObject().getItemLayoutDirection() == LAYOUT_DIRECTION_LTR) {
            item = (CustomLinearLayout) LayoutInflater.from(ba.context).inflate(R.layout.layout_item_setting, null);
        } else {
            item = (CustomLinearLayout) LayoutInflater.from(ba.context).inflate(R.layout.layout_item_setting_rtl, null);
        }
        ViewSwitcher viewSwitcher = ((ViewSwitcher) item.findViewById(R.id.viewswitcher));
        RelativeLayout action_view_row = (RelativeLayout) viewSwitcher.findViewById(R.id.action_view);

        // Switches the ViewSwitcher to its second child (the action view) in place of the switch.
        viewSwitcher.showNext();

        if (EndMargin != -1) {
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) viewSwitcher.getLayoutParams();
            FrameLayout.LayoutParams param2 = (FrameLayout.LayoutParams) action_view_row.getLayoutParams();
            param.setMarginEnd(EndMargin);
            param2.width = Width;
            viewSwitcher.setLayoutParams(param);
            action_view_row.setLayoutParams(param2);
        }
        // The view must be added before its layout params are read. addView converts them to
        // RelativeLayout params, which the cast below relies on.
        action_view_row.addView(wrapper.getObject());

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) wrapper.getObject().getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        wrapper.getObject().setLayoutParams(params);

        ImageButton s2 = (ImageButton) item.findViewById(R.id.image);
        s2.setImageDrawable(ImageBackground);
        TextView S = (TextView) item.findViewById(R.id.text);
        TextView S2 = (TextView) item.findViewById(R.id.subtext);
        if (subtext != null && !subtext.equals("") && !subtext.equals("null")) {
            S2.setText(subtext);
            SubLabelSetting(S2, subtext);
            // A divider adds a fixed 10dip here.
            int top = (Divider) ? Common.DipToCurrent(10) : 0;
            setItemHeight(getTextViewHeight(S2) + Common.PerYToCurrent(9.5f, ba) + top);
        } else {
            S2.setVisibility(View.GONE);
            setItemHeight(Common.PerYToCurrent(9.5f, ba));
            RelativeLayout rl = (RelativeLayout) item.findViewById(R.id.rl);
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) rl.getLayoutParams();
            param.topMargin = 0;
            rl.setLayoutParams(param);
        }
        if (ImageBackground == null) {
            item.findViewById(R.id.image).setVisibility(View.GONE);
        }
        s2.setImageDrawable(ImageBackground);
        LabelSetting(S, text);
        getObject().addView(item, LinearLayout.LayoutParams.MATCH_PARENT, getObject().getItemHeight());
        item.setTag(tag);
        item.setPosition(pos++);
        item.setSwitchView(false);
        item.setOnClickListener(this);
        if (!Divider) {
            item.findViewById(R.id.divider).setVisibility(View.GONE);
        } else {
            DividerSetting(item.findViewById(R.id.divider));
        }
        if (!Enable) {
            item.setClickable(false);
            item.setFocusable(false);
            item.setEnabled(false);
            S2.setEnabled(false);
            S.setEnabled(false);
            S.setTextColor(0xFF949494);
            if (S2 != null) {
                S2.setTextColor(0xFFA6A6A6);
            }
            if (ImageBackground != null) {
                DrawableCompat.setTint(DrawableCompat.wrap(ImageBackground), 0xFF949494);
            }
        }
    }

    public void AddCustomItem(ConcreteViewWrapper View, Object tag) {
        // Takes the current shared item height, which is whatever the last Add* call set.
        getObject().addView(View.getObject(), LinearLayout.LayoutParams.MATCH_PARENT, getObject().getItemHeight());
        View.setTag(tag);
        // The view id is overwritten with its position, and onClick reads it back as the position
        // for custom views.
        View.getObject().setId(pos++);
        View.getObject().setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        ViewSwitcher viewSwitcher = (ViewSwitcher) view.findViewById(R.id.viewswitcher);
        int position = 0;
        Object tag = null;
        boolean b = false;
        View V = null;
        // Rows built by the Add*Item methods are CustomLinearLayouts. Anything else came from
        // AddCustomItem.
        if (view instanceof CustomLinearLayout) {
            CustomLinearLayout v = (CustomLinearLayout) view;
            position = v.getPosition();
            tag = v.getTag();
            // For switch rows the switch sits in the switcher's first child, and b reports its
            // state. For other rows b stays false.
            if (v.isSwitchView()) {
                RelativeLayout action_view = (RelativeLayout) viewSwitcher.getChildAt(0);
                b = ((SwitchCompat) action_view.getChildAt(0)).isChecked();
            } else {
                RelativeLayout action_view = (RelativeLayout) viewSwitcher.getChildAt(1);
                // V is only filled when the row holds an action view (AddCustomActionItem).
                // Otherwise the event receives a wrapper around null.
                if (action_view.getChildCount() > 0) {
                    V = action_view.getChildAt(0);
                }
            }
        } else {
            V = view;
            position = V.getId();
            tag = V.getTag();
        }
        ConcreteViewWrapper ViewWrapper = new ConcreteViewWrapper();
        ViewWrapper.setObject(V);
        ba.raiseEventFromUI(getObject(), EventName + "_click", position, b, tag, ViewWrapper);
    }

    public boolean IsCheckable(int index) {
        try {
            // An out-of-range index also ends in the catch, since getChildAt returns null.
            LinearLayout ParentView = GetParentByPosition(index);
            // Throws when the item has no switch.
            ((SwitchCompat) ParentView.findViewById(R.id.switchcompat)).isClickable();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean IsChecked(int index) {
        try {
            LinearLayout ParentView = GetParentByPosition(index);
            // Rows without a switch, and out-of-range indexes, return false instead of throwing.
            return ((SwitchCompat) ParentView.findViewById(R.id.switchcompat)).isChecked();
        } catch (Exception e) {
            return false;
        }
    }

    public LinearLayout GetParentByPosition(int position) {
        // Returns null when position is outside 0 to getNumberOfViews()-1.
        return (LinearLayout) getObject().getChildAt(position);
    }

    public int getNumberOfViews() {
        return getObject().getChildCount();
    }

}
