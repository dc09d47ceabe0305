/*
 * Gives a LinearLayout extra state for a settings list and its rows: four style templates (three
 * labels and a divider) built by LabelInitialize, plus int and boolean fields that callers set and
 * read. Each template getter returns the same wrapper object on every call, so a caller that
 * restyles a template changes what every later read gets. Until a setter runs, the int fields are
 * 0 and switchView is false. LabelInitialize must run before the templates are used, because the
 * wrappers start empty.
 */
package com.ixlevia.x;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

/**
 * The LinearLayout of Mellalix_Settings, both the list (layout_setting) and each row
 * (layout_item_setting). The list keeps the style templates (labels and divider), the row height
 * and the row direction; a row keeps its position and whether it holds a switch.
 */
public class CustomLinearLayout extends LinearLayout {
    /**
     * These three wrappers exist from construction but have no TextView until LabelInitialize
     * calls Initialize on them.
     */
    private LabelWrapper label = new LabelWrapper();
    private LabelWrapper sublabel = new LabelWrapper();
    private LabelWrapper sectionlabel = new LabelWrapper();
    /**
     * The divider wrapper gets its View only through setObject in LabelInitialize.
     */
    private ConcreteViewWrapper divider = new ConcreteViewWrapper();
    /**
     * The setters store any value without a range check.
     */
    private int itemHeight;
    private int itemLayoutDirection;
    private int position;
    private boolean switchView;

    /**
     * This is the constructor used when the layout is inflated from XML, and it only passes the
     * arguments on, so the templates stay empty here.
     */
    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Creates the templates with their default style: dark title, grey subtext, accent section
     * label, a 1dip grey divider.
     */
    public void LabelInitialize(BA ba) {
        // Each template label is initialized with an empty event name.
        label.Initialize(ba, "");
        label.setTextColor(0xFF37474F);
        label.setTextSize(16);
        label.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        sublabel.Initialize(ba, "");
        sublabel.setTextColor(0xFF999999);
        sublabel.setTextSize(14);
        sublabel.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        sectionlabel.Initialize(ba, "");
        sectionlabel.setTextColor(0xFF00897B);
        sectionlabel.setTextSize(14);
        sectionlabel.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        // The divider is created on ba.context, so ba must already carry a context. Its BALayout
        // params give width 0 and a height of 1dip in pixels, which is 3 px at density 3.0.
        View dividerView = new View(ba.context);
        dividerView.setBackgroundColor(Color.LTGRAY);
        dividerView.setLayoutParams(new BALayout.LayoutParams(0, 0, 0, Common.DipToCurrent(1)));
        divider.setObject(dividerView);
    }

    /**
     * This returns the shared template wrapper, not a copy.
     */
    public LabelWrapper getLabel() {
        return label;
    }

    public LabelWrapper getSublabel() {
        return sublabel;
    }

    public LabelWrapper getSectionlabel() {
        return sectionlabel;
    }

    public ConcreteViewWrapper getDivider() {
        return divider;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public int getItemLayoutDirection() {
        return itemLayoutDirection;
    }

    public void setItemLayoutDirection(int itemLayoutDirection) {
        this.itemLayoutDirection = itemLayoutDirection;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSwitchView() {
        return switchView;
    }

    public void setSwitchView(boolean switchView) {
        this.switchView = switchView;
    }
}
