/*
 * Opens or closes a view by changing the height in its LayoutParams for 300 ms, calling
 * requestLayout on every frame. expand first measures the view to learn its natural height and
 * finishes on WRAP_CONTENT, so the view can later resize with its content. collapse starts from
 * the last measured height, then sets GONE and puts WRAP_CONTENT back. Both need a view that
 * already has layout params, and expand also reads the parent's width.
 */
package com.ixlevia.x;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Opens and closes a view by animating its height, as the steps of Mellalix_VerticalStepper do.
 */
public class ViewAnimation {

    /**
     * Shows the view and grows it from 0 to its full height.
     */
    public static void expand(final View v) {
        // If the parent has not been laid out its width is 0, so the width spec becomes
        // UNSPECIFIED instead of exactly 0. Otherwise the height would be measured for a
        // zero-width view.
        int width = ((View) v.getParent()).getWidth();
        v.measure(View.MeasureSpec.makeMeasureSpec(width, width == 0 ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();
        // The height is set to 0 before VISIBLE so the view does not show at full size before the
        // first frame.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // With a target of 200 px, at interpolatedTime 0.5 the height is 100 px.
                v.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(300);
        v.startAnimation(a);
    }

    /**
     * Shrinks the view to 0 and then hides it (GONE).
     */
    public static void collapse(final View v) {
        // This uses the height from the last measure pass, so a view that was never measured
        // collapses at once from 0.
        final int initialHeight = v.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                    v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    // From 300 px at interpolatedTime 0.25, the height is 300 − 75 = 225 px.
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                }
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(300);
        v.startAnimation(a);
    }
}
