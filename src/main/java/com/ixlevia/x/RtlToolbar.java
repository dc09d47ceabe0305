/*
 * A Toolbar laid out for right-to-left by turning the whole bar 180 degrees about its vertical
 * axis. Each child is turned back as it is added, so it sits in a mirrored position but reads
 * normally. Action menu items are turned back one by one as the menu view gains them. The
 * navigation button and a SearchView stay mirrored with the bar, and only the SearchView's text
 * field is turned back.
 */
package com.ixlevia.x;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

public class RtlToolbar extends Toolbar {
    
    public RtlToolbar(Context context) {
        super(context);
        init();
    }

    public RtlToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RtlToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    // Mirrors the whole toolbar horizontally for right-to-left layouts.
    private void init(){
        setRotationY(180);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // The title view is found by matching its text. Any direct TextView child with equal text
        // is resized. A null title or a non-String CharSequence such as a spanned title never
        // matches.
        for (int i = 0 ; i < getChildCount() ; i++)
        {
            final View v = getChildAt(i);

            if (v instanceof TextView)
            {
                final TextView t = (TextView) v;
                if (t.getText().toString().equals(title))
                {
                    // This is 16 raw pixels, not sp.
                    t.setTextSize(TypedValue.COMPLEX_UNIT_PX,16);
                }
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        // The menu view stays mirrored, and each item is turned back as it is added. This listener
        // replaces any hierarchy listener already set on that menu view.
        if (!(child instanceof ActionMenuView)) {
            child.setRotationY(180);
        } else {
        ((ActionMenuView)child).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                child.setRotationY(180);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });

    }
        // A child whose content description equals the navigation description goes back to 0, so
        // its icon shows mirrored with the bar.
        if (child.getContentDescription()!=null&&child.getContentDescription().equals(getNavigationContentDescription()))
            child.setRotationY(0);
        // Only the search text field is turned back, so typed text reads normally. The id must
        // exist inside this SearchView, or findViewById returns null and this line throws.
        if(child instanceof SearchView){
            child.setRotationY(0);
            child.findViewById(androidx.appcompat.R.id.search_src_text).setRotationY(180);
        }
        super.onViewAdded(child);
    }
}
