package com.ixlevia.x;

import android.content.Context;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * The card behind Mellalix_CardView: a CardView filled by a B4A Panel, which holds the card's
 * content and takes its clicks.
 */
public class CustomCardView extends CardView {
    private PanelWrapper panel = new PanelWrapper();

    public CustomCardView(Context context, BA ba, String EventName) {
        super(context);
        panel.Initialize(ba, EventName);
        addView(panel.getObject(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public PanelWrapper getPanel() {
        return panel;
    }

    /**
     * Colors the card itself, keeping its rounded corners and shadow.
     */
    @Override
    public void setBackgroundColor(int color) {
        setCardBackgroundColor(color);
    }
}
