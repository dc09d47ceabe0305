/*
 * Builds a vertical settings list as a B4A custom view: a CustomLinearLayout inflated in
 * _initialize receives one inflated row per Add call, and each row copies its label, sublabel,
 * section and divider styling from template views held by that layout. The layout direction picks
 * the LTR or RTL row layout, so it must be set before rows are added. The pos counter numbers
 * every row except sections, and the item height stored on the layout is rewritten by most Add
 * calls, so both carry over from call to call. Clicks reach onClick, which raises the _click event
 * with the row's position, switch state, tag and any action view, while switch rows can also raise
 * _checkedchange.
 */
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
 * Every row is a direct child of the wrapped layout, so child indices count section rows too,
 * while event positions do not.
 */
@BA.ShortName("Mellalix_Settings")
public class Mellalix_Settings extends ViewWrapper<CustomLinearLayout> implements Common.DesignerCustomView, View.OnClickListener {
    /**
     * Context for inflating, sizing and raising events; null until _initialize runs.
     */
    public BA ba;
    public int LAYOUT_DIRECTION_RTL = ViewCompat.LAYOUT_DIRECTION_RTL;
    public int LAYOUT_DIRECTION_LTR = ViewCompat.LAYOUT_DIRECTION_LTR;
    /**
     * Stored lower-cased, and used as the prefix for every event name built below.
     */
    private String EventName;
    /**
     * Next position to hand out. Every Add method except AddSection increments it, and it is never
     * reset. Example: AddSection, AddItem, AddItem gives the items positions 0 and 1, although
     * they are children 1 and 2.
     */
    private int pos = 0;
    /**
     * A value of -1 means SetActionViewMarginEnd was never called, and action rows keep the
     * layout's own margin and width.
     */
    private int EndMargin = -1;
    /**
     * Read only while EndMargin is not -1.
     */
    private int actionViewWidth;

    /**
     * Prepares the settings view. Must be called before adding items.
     */
    public void Initialize(final BA ba, final String eventName, final int LayoutDirection) {
        _initialize(ba, null, eventName);
        // Must come after _initialize, because that call replaces the wrapped object and a
        // direction set earlier would be lost.
        getObject().setItemLayoutDirection(LayoutDirection);
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        // Any value other than "RTL" gives LTR.
        boolean rtl = props.Get("Direction").equals("RTL");
        setTag(base.getTag());
        setVisible(base.getVisible());
        setEnabled(base.getEnabled());
        // Relies on the layout already being inflated, since getObject() must not be null here.
        getObject().setItemLayoutDirection((rtl) ? LAYOUT_DIRECTION_RTL : LAYOUT_DIRECTION_LTR);
        // Puts this view in the designer base panel's place, after the base's tag, visibility and
        // enabled state have been copied.
        CustomViewWrapper.replaceBaseWithView2(base, getObject());
    }

    @Override
    public void _initialize(final BA ba, final Object listView, final String eventName) {
        this.ba = ba;
        EventName = eventName.toLowerCase(BA.cul);
        // Inflated with no parent; the view gets its place only when it is added to a parent.
        setObject((CustomLinearLayout) LayoutInflater.from(ba.context).inflate(R.layout.layout_setting, null));
        getObject().LabelInitialize(ba);
        // Default row height is 9.5% of the activity height. Example: with 2000 px this gives 190
        // px.
        getObject().setItemHeight(Common.PerYToCurrent(9.5f, ba));
    }

    /**
     * AddItem, AddItemWithSwitch and AddCustomActionItem each overwrite this value before adding
     * their row. A height set here therefore reaches only AddCustomItem rows added before the next
     * such call.
     */
    public void setItemHeight(int Height) {
        getObject().setItemHeight(Height);
    }

    /**
     * This and the next two getters return the template labels. Styling is copied when a row is
     * added, so changes affect only rows added afterwards.
     */
    public LabelWrapper ItemLabel() {
        return (getObject().getLabel());
    }

    public LabelWrapper ItemSubLabel() {
        return (getObject().getSublabel());
    }

    public LabelWrapper ItemSectionLabel() {
        return (getObject().getSectionlabel());
    }

    /**
     * Also a template: DividerSetting reads its visibility, background and geometry.
     */
    public ConcreteViewWrapper getDividerView() {
        return getObject().getDivider();
    }

    /**
     * Copies colour, typeface, size, enabled state and gravity one value at a time, so the row
     * does not stay linked to the template.
     */
    private void LabelSetting(TextView textView, CharSequence text) {
        textView.setTextColor(getObject().getLabel().getTextColor());
        textView.setTypeface(getObject().getLabel().getTypeface());
        textView.setTextSize(getObject().getLabel().getTextSize());
        textView.setEnabled(getObject().getLabel().getEnabled());
        textView.setGravity(getObject().getLabel().getGravity());
        textView.setText(text);

    }

    private void SubLabelSetting(TextView textView, CharSequence text) {
        textView.setTextColor(getObject().getSublabel().getTextColor());
        textView.setTypeface(getObject().getSublabel().getTypeface());
        textView.setTextSize(getObject().getSublabel().getTextSize());
        textView.setEnabled(getObject().getSublabel().getEnabled());
        textView.setGravity(getObject().getSublabel().getGravity());
        textView.setText(text);

    }

    private void SectionSetting(TextView textView, CharSequence text) {
        textView.setTextColor(getObject().getSectionlabel().getTextColor());
        // Keeps the template's typeface but forces the bold style.
        textView.setTypeface(getObject().getSectionlabel().getTypeface(), Typeface.BOLD);
        textView.setTextSize(getObject().getSectionlabel().getTextSize());
        textView.setEnabled(getObject().getSectionlabel().getEnabled());
        textView.setGravity(getObject().getSectionlabel().getGravity());
        textView.setText(text);

    }

    /**
     * Turns the template divider's position and size into this row divider's layout params.
     */
    private void DividerSetting(View divider) {
        divider.setVisibility(getObject().getDivider().getObject().getVisibility());

        Drawable background = getObject().getDivider().getBackground();
        // A ColorDrawable is reduced to its colour. Any other drawable is set as is, so the same
        // instance backs both the template and the row.
        if (background instanceof ColorDrawable) {
            divider.setBackgroundColor(((ColorDrawable) background).getColor());
        } else {
            divider.setBackground(background);
        }

        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) divider.getLayoutParams();
        // The template's left becomes the start margin, its width becomes the end margin and its
        // top becomes the top margin.
        param.setMarginStart(getObject().getDivider().getLeft());
        param.setMarginEnd(getObject().getDivider().getWidth());
        // A height of zero keeps the height set by the row layout.
        if (getObject().getDivider().getHeight() != 0) {
            param.height = getObject().getDivider().getHeight();
        }
        param.topMargin = getObject().getDivider().getTop();
        divider.setLayoutParams(param);
    }

    // Measures the text's height when wrapped to at most the screen width.
    private int getTextViewHeight(TextView subtext) {
        WindowManager wm = (WindowManager) subtext.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width;
        // API 13 and later read the size through a Point; older versions use the display width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            display.getSize(size);
            width = size.x;
        } else {
            width = display.getWidth();
        }
        // AT_MOST lets the text wrap within the screen width, and UNSPECIFIED height lets every
        // wrapped line count.
        subtext.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return subtext.getMeasuredHeight();
    }

    /**
     * Height is this section row's height in pixels.
     */
    public void AddSection(CharSequence text, int Height) {

        CustomLinearLayout item = null;
        // Each Add method picks the row layout this way, from the direction set at initialisation.
        if (getObject().getItemLayoutDirection() == LAYOUT_DIRECTION_LTR) {
            item = (CustomLinearLayout) LayoutInflater.from(ba.context).inflate(R.layout.layout_item_setting, null);
        } else {
            item = (CustomLinearLayout) LayoutInflater.from(ba.context).inflate(R.layout.layout_item_setting_rtl, null);
        }

        // A section uses only the main text view, so every other part of the row is hidden.
        item.findViewById(R.id.subtext).setVisibility(View.GONE);
        item.findViewById(R.id.image).setVisibility(View.GONE);
        item.findViewById(R.id.viewswitcher).setVisibility(View.GONE);
        item.findViewById(R.id.divider).setVisibility(View.GONE);

        TextView textView = (TextView) item.findViewById(R.id.text);
        textView.setTypeface(getObject().getLabel().getTypeface(), Typeface.BOLD);
        SectionSetting(textView, text);

        // Uses Height directly rather than the stored item height.
        getObject().addView(item, LinearLayout.LayoutParams.MATCH_PARENT, Height);
        // No click listener is set, so section rows never raise _click.
        item.setClickable(false);
        item.setFocusable(false);
        item.requestLayout();
    }

    /**
     * Adds a plain row. Its height comes from the subtext when there is one and from the 9.5%
     * default otherwise.
     */
    public void AddItem(CharSequence text, CharSequence subtext, Drawable ImageBackground, boolean Divider, Object tag, boolean Enable) {
        CustomLinearLayout item = null;
        if (getObject().getItemLayoutDirection() == LAYOUT_DIRECTION_LTR) {
            item = (CustomLinearLayout) LayoutInflater.from(ba.context).inflate(R.layout.layout_item_setting, null);
        } else {
            item = (CustomLinearLayout) LayoutInflater.from(ba.context).inflate(R.layout.layout_item_setting_rtl, null);
        }
        ImageButton image = (ImageButton) item.findViewById(R.id.image);

        ViewSwitcher viewSwitcher = ((ViewSwitcher) item.findViewById(R.id.viewswitcher));
        viewSwitcher.setVisibility(View.GONE);

        TextView textView = (TextView) item.findViewById(R.id.text);
        TextView subtextView = (TextView) item.findViewById(R.id.subtext);
        // Null, empty and the literal text "null" all count as no subtext.
        if (subtext != null && !subtext.equals("") && !subtext.equals("null")) {
            subtextView.setText(subtext);
            SubLabelSetting(subtextView, subtext);
            LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) textView.getLayoutParams();
            // The negative top margins pull the text up 3 dp and the subtext up 13 dp so that the
            // two lines sit close together.
            param2.topMargin = -Common.DipToCurrent(3);
            textView.setLayoutParams(param2);

            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) subtextView.getLayoutParams();
            param.topMargin = -Common.DipToCurrent(13);
            subtextView.setLayoutParams(param);

            int dividerHeight = (Divider) ? getObject().getDivider().getHeight() : 0;
            // Height = measured subtext + 10% of the activity height + the template divider
            // height. Example: 40 px + 100 px (1000 px activity) + 2 px = 142 px.
            setItemHeight(getTextViewHeight(subtextView) + Common.PerYToCurrent(10, ba) + dividerHeight);
        } else {
            subtextView.setVisibility(View.GONE);
            // Resets to the default so that a taller height left by an earlier row does not carry
            // over.
            setItemHeight(Common.PerYToCurrent(9.5f, ba));
            RelativeLayout rl = (RelativeLayout) item.findViewById(R.id.rl);
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) rl.getLayoutParams();
            // With no subtext, the top margin is removed so the single line keeps its place.
            param.topMargin = 0;
            rl.setLayoutParams(param);
        }
        if (ImageBackground == null) {
            item.findViewById(R.id.image).setVisibility(View.GONE);
        }
        image.setImageDrawable(ImageBackground);
        LabelSetting(textView, text);
        // Reads the shared height that was just set above.
        getObject().addView(item, LinearLayout.LayoutParams.MATCH_PARENT, getObject().getItemHeight());
        item.setTag(tag);
        item.setPosition(pos++);
        // Tells onClick to look in the view switcher's second child instead of reading a switch.
        item.setSwitchView(false);
        item.setOnClickListener(this);
        if (!Divider) {
            item.findViewById(R.id.divider).setVisibility(View.GONE);
        } else {
            DividerSetting(item.findViewById(R.id.divider));
        }
        // Disabled rows get fixed grey text colours and a grey tint on the image. The row is not
        // clickable, so it raises no _click.
        if (!Enable) {
            item.setClickable(false);
            item.setFocusable(false);
            item.setEnabled(false);
            subtextView.setEnabled(false);
            textView.setEnabled(false);
            textView.setTextColor(0xFF949494);
            if (subtextView != null) {
                subtextView.setTextColor(0xFFA6A6A6);
            }
            if (ImageBackground != null) {
                DrawableCompat.setTint(DrawableCompat.wrap(ImageBackground), 0xFF949494);
            }
        }
    }

    /**
     * Index is a child index, with sections counted. An index out of range makes getChildAt return
     * null, and the next line then throws.
     */
    public void SetItemEnable(int index, boolean Enable) {
        LinearLayout item = GetParentByPosition(index);

        TextView textView = (TextView) item.findViewById(R.id.text);
        TextView subtextView = (TextView) item.findViewById(R.id.subtext);
        ImageButton image = (ImageButton) item.findViewById(R.id.image);
        item.setEnabled(Enable);
        item.setClickable(Enable);
        item.setFocusable(Enable);
        subtextView.setEnabled(Enable);
        textView.setEnabled(Enable);
        // Enabling sets fixed colours rather than the template label's colours.
        textView.setTextColor((Enable) ? 0xFF37474F : 0xFF949494);
        if (subtextView != null) {
            subtextView.setTextColor((Enable) ? 0xFF999999 : 0xFFA6A6A6);
        }
        SwitchCompat switchCompat = (SwitchCompat) item.findViewById(R.id.switchcompat);
        if (switchCompat != null) {
            switchCompat.setEnabled(Enable);
        }

        // Disabling tints the current image grey; enabling clears the image's tint list.
        if (!Enable) {
            if (image != null && image.getDrawable() != null) {
                Drawable originalDrawable = image.getDrawable();
                if (originalDrawable != null) {
                    DrawableCompat.setTint(DrawableCompat.wrap(originalDrawable), 0xFF949494);
                }
            }
        } else {
            if (image != null) {
                image.setImageTintList(null);
            }
        }
    }

    /**
     * Adds a row whose view switcher shows a switch in its first child. onClick reports that
     * switch's state as checked.
     */
    public void AddItemWithSwitch(CharSequence text, CharSequence subtext, Drawable ImageBackground, boolean checked, boolean Divider, Object tag, boolean Enable) {
        CustomLinearLayout item = null;
        if (getObject().getItemLayoutDirection() == LAYOUT_DIRECTION_LTR) {
            item = (CustomLinearLayout) LayoutInflater.from(ba.context).inflate(R.layout.layout_item_setting, null);
        } else {
            item = (CustomLinearLayout) LayoutInflater.from(ba.context).inflate(R.layout.layout_item_setting_rtl, null);
        }
        ImageButton image = (ImageButton) item.findViewById(R.id.image);
        image.setImageDrawable(ImageBackground);

        ViewSwitcher viewSwitcher = ((ViewSwitcher) item.findViewById(R.id.viewswitcher));
        SwitchCompat switchCompat = (SwitchCompat) viewSwitcher.findViewById(R.id.switchcompat);
        // Set before the listener is attached, so the starting value raises no event.
        switchCompat.setChecked(checked);
        // Captured so that the listener reports this row's position.
        final int itemPosition = pos++;

        // The listener is attached only when the handler sub exists. Otherwise switch changes
        // raise nothing, and row clicks still raise _click.
        if (ba.subExists(EventName + "_checkedchange")) {
            switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The switch itself is the sender, and the handler receives the position and
                    // the new state.
                    ba.raiseEvent2(switchCompat, false, EventName + "_checkedchange", false, itemPosition, isChecked);
                }
            });
        }
        TextView textView = (TextView) item.findViewById(R.id.text);
        TextView subtextView = (TextView) item.findViewById(R.id.subtext);
        if (subtext != null && !subtext.equals("") && !subtext.equals("null")) {
            subtextView.setText(subtext);
            SubLabelSetting(subtextView, subtext);
            // This row type adds a fixed 7 dp for the divider instead of the template's height.
            int dividerHeight = (Divider) ? Common.DipToCurrent(7) : 0;
            // Example: 40 px subtext + 95 px (9.5% of 1000 px) + 7 dp gives the row height.
            setItemHeight(getTextViewHeight(subtextView) + Common.PerYToCurrent(9.5f, ba) + dividerHeight);
        } else {
            subtextView.setVisibility(View.GONE);
            setItemHeight(Common.PerYToCurrent(9.5f, ba));
            RelativeLayout rl = (RelativeLayout) item.findViewById(R.id.rl);
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) rl.getLayoutParams();
            param.topMargin = 0;
            rl.setLayoutParams(param);
        }
        if (ImageBackground == null) {
            item.findViewById(R.id.image).setVisibility(View.GONE);
        }
        image.setImageDrawable(ImageBackground);
        LabelSetting(textView, text);
        getObject().addView(item, LinearLayout.LayoutParams.MATCH_PARENT, getObject().getItemHeight());
        item.setTag(tag);
        item.setPosition(itemPosition);
        // Tells onClick to read the switch in the view switcher's first child.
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
            subtextView.setEnabled(false);
            textView.setEnabled(false);
            // The switch is disabled as well, so its state cannot change while the row is
            // disabled.
            switchCompat.setEnabled(false);
            textView.setTextColor(0xFF949494);
            if (subtextView != null) {
                subtextView.setTextColor(0xFFA6A6A6);
            }
            if (ImageBackground != null) {
                DrawableCompat.setTint(DrawableCompat.wrap(ImageBackground), 0xFF949494);
            }
        }
    }

    /**
     * Applies only to AddCustomActionItem rows added afterwards. Passing -1 as MarginEnd restores
     * the layout defaults.
     */
    public void SetActionViewMarginEnd(int MarginEnd, int ActionViewWidth) {
        EndMargin = MarginEnd;
        actionViewWidth = ActionViewWidth;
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

        // Shows the second child, the action view container. onClick also reads child 1 for these
        // rows.
        viewSwitcher.showNext();

        if (EndMargin != -1) {
            // The end margin goes on the switcher, and the width goes on the container inside it.
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) viewSwitcher.getLayoutParams();
            FrameLayout.LayoutParams param2 = (FrameLayout.LayoutParams) action_view_row.getLayoutParams();
            param.setMarginEnd(EndMargin);
            param2.width = actionViewWidth;
            viewSwitcher.setLayoutParams(param);
            action_view_row.setLayoutParams(param2);
        }
        // The wrapped view must not already have a parent, or addView throws
        // IllegalStateException.
        action_view_row.addView(wrapper.getObject());

        // The cast holds because adding the view to a RelativeLayout gives it RelativeLayout
        // params.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) wrapper.getObject().getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        wrapper.getObject().setLayoutParams(params);

        ImageButton image = (ImageButton) item.findViewById(R.id.image);
        image.setImageDrawable(ImageBackground);
        TextView textView = (TextView) item.findViewById(R.id.text);
        TextView subtextView = (TextView) item.findViewById(R.id.subtext);
        if (subtext != null && !subtext.equals("") && !subtext.equals("null")) {
            subtextView.setText(subtext);
            SubLabelSetting(subtextView, subtext);
            // This row type adds a fixed 10 dp for the divider.
            int dividerHeight = (Divider) ? Common.DipToCurrent(10) : 0;
            setItemHeight(getTextViewHeight(subtextView) + Common.PerYToCurrent(9.5f, ba) + dividerHeight);
        } else {
            subtextView.setVisibility(View.GONE);
            setItemHeight(Common.PerYToCurrent(9.5f, ba));
            RelativeLayout rl = (RelativeLayout) item.findViewById(R.id.rl);
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) rl.getLayoutParams();
            param.topMargin = 0;
            rl.setLayoutParams(param);
        }
        if (ImageBackground == null) {
            item.findViewById(R.id.image).setVisibility(View.GONE);
        }
        image.setImageDrawable(ImageBackground);
        LabelSetting(textView, text);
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
            subtextView.setEnabled(false);
            textView.setEnabled(false);
            textView.setTextColor(0xFF949494);
            if (subtextView != null) {
                subtextView.setTextColor(0xFFA6A6A6);
            }
            if (ImageBackground != null) {
                DrawableCompat.setTint(DrawableCompat.wrap(ImageBackground), 0xFF949494);
            }
        }
    }

    /**
     * Adds a caller-built view at the shared item height. Its id is overwritten with the position,
     * which onClick then reports.
     */
    public void AddCustomItem(ConcreteViewWrapper View, Object tag) {
        getObject().addView(View.getObject(), LinearLayout.LayoutParams.MATCH_PARENT, getObject().getItemHeight());
        View.setTag(tag);
        View.getObject().setId(pos++);
        View.getObject().setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Is null for views added by AddCustomItem, whose branch below does not use it.
        ViewSwitcher viewSwitcher = (ViewSwitcher) view.findViewById(R.id.viewswitcher);
        int position = 0;
        Object tag = null;
        boolean checked = false;
        View eventView = null;
        // Inflated rows carry their position and tag on the row itself. Any other view is a custom
        // item.
        if (view instanceof CustomLinearLayout) {
            CustomLinearLayout v = (CustomLinearLayout) view;
            position = v.getPosition();
            tag = v.getTag();
            // For switch rows the switch sits in the switcher's first child, and checked reports
            // its state. For other rows checked stays false.
            if (v.isSwitchView()) {
                RelativeLayout action_view = (RelativeLayout) viewSwitcher.getChildAt(0);
                checked = ((SwitchCompat) action_view.getChildAt(0)).isChecked();
            } else {
                RelativeLayout action_view = (RelativeLayout) viewSwitcher.getChildAt(1);
                // eventView is only filled when the row holds an action view (AddCustomActionItem).
                // Otherwise the event receives a wrapper around null.
                if (action_view.getChildCount() > 0) {
                    eventView = action_view.getChildAt(0);
                }
            }
        } else {
            eventView = view;
            // The id that AddCustomItem set to the position.
            position = eventView.getId();
            tag = eventView.getTag();
        }
        // Wraps eventView, which may be null.
        ConcreteViewWrapper viewWrapper = new ConcreteViewWrapper();
        viewWrapper.setObject(eventView);
        // The handler receives the position, the checked state, the row's tag and the action or
        // custom view.
        ba.raiseEventFromUI(getObject(), EventName + "_click", position, checked, tag, viewWrapper);
    }

    /**
     * Index is a child index. An index out of range also ends in the catch and gives false.
     */
    public boolean IsCheckable(int index) {
        try {
            LinearLayout item = GetParentByPosition(index);
            // Throws when the item has no switch.
            ((SwitchCompat) item.findViewById(R.id.switchcompat)).isClickable();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns false on any exception, including an index out of range or a row without a switch.
     */
    public boolean IsChecked(int index) {
        try {
            LinearLayout item = GetParentByPosition(index);
            return ((SwitchCompat) item.findViewById(R.id.switchcompat)).isChecked();
        } catch (Exception e) {
            return false;
        }
    }

    public LinearLayout GetParentByPosition(int position) {
        // Returns null when the position is out of range. A custom view that is not a LinearLayout
        // makes this cast throw.
        return (LinearLayout) getObject().getChildAt(position);
    }

    /**
     * Counts every child, sections and custom items included.
     */
    public int getNumberOfViews() {
        return getObject().getChildCount();
    }

}
