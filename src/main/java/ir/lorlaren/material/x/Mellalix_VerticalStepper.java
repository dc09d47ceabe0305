/*
 * Builds a vertical stepper: a NestedScrollView holding a vertical LinearLayout in which each
 * added step is an inflated header row plus a content area that can be shown or hidden.
 * AddLayoutList appends steps, Show styles their headers and makes only the first content visible,
 * and CollapseAndContinue marks a step done and opens the next. The lists view_list and
 * step_view_list share indexes with the LinearLayout's children, so step n is entry n in each. Two
 * counters, success_step and current_step, decide which header taps may open a step.
 */
package ir.lorlaren.material.x;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.ixlevia.x.R;
import com.ixlevia.x.ViewAnimation;

import java.util.ArrayList;
import java.util.List;

@BA.ShortName("Mellalix_VerticalStepper")
public class Mellalix_VerticalStepper extends ViewWrapper<NestedScrollView> implements Common.DesignerCustomView {

    public BA ba;
    private String EventName;

    /**
     * Content containers and header-number containers, one entry per step and in add order, at the
     * same indexes as the LinearLayout children.
     */
    private List<View> view_list = new ArrayList<>();
    private List<RelativeLayout> step_view_list = new ArrayList<>();
    /**
     * Set by Show and drawn by SetCheckedStep, so Show must run before any step is marked done.
     */
    private Drawable successIcon;

    /**
     * Highest step index that may be opened by a header tap; current_step is the index of the open
     * step.
     */
    private int success_step = 0;
    private int current_step = 0;

    public static int LAYOUT_DIRECTION_LTR = View.LAYOUT_DIRECTION_LTR;
    public static int LAYOUT_DIRECTION_RTL = View.LAYOUT_DIRECTION_RTL;

    private LinearLayout linearLayout;
    /**
     * Style holders only: Show copies titleLabel's color, typeface, size, max lines and
     * background to every header title, and numberLabel's to every number.
     */
    private LabelWrapper titleLabel = new LabelWrapper();
    private LabelWrapper numberLabel = new LabelWrapper();

    private int LayoutDirection = LAYOUT_DIRECTION_LTR;

    @Override
    public void Initialize(BA ba, String EventName) {
        _initialize(ba, null, EventName);
    }

    @Override
    public void DesignerCreateView(PanelWrapper panelWrapper, LabelWrapper lw, Map map) {
        CustomViewWrapper.replaceBaseWithView2(panelWrapper, getObject());
    }

    public void _initialize(BA ba, Object tag, String EventName) {
        this.ba = ba;
        this.EventName = EventName.toLowerCase(BA.cul);

        setObject(new NestedScrollView(ba.context));
        linearLayout = new LinearLayout(ba.context);
        // The LinearLayout is the scroll view's only child, so every step row goes into it and its
        // child indexes equal the step indexes.
        getObject().addView(linearLayout,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(Common.DipToCurrent(15), 0, Common.DipToCurrent(15), 0);
        linearLayout.setBackgroundColor(0xFF00D6FF);

        // The style holders are initialized with an empty event name so the getters can return
        // them for styling before Show.
        titleLabel.Initialize(ba, "");
        numberLabel.Initialize(ba, "");



    }

    public void setLayoutDirection(int dir) {
        // Read only when AddLayoutList inflates, so steps already added keep their direction.
        LayoutDirection =  dir;
    }

    public void AddLayoutList(PanelWrapper panelWrapper ,CharSequence title ) {
        View content;
        if (LayoutDirection == LAYOUT_DIRECTION_RTL) {
            content = LayoutInflater.from(ba.context).inflate(R.layout.stepitem_rtl,null);
        } else {
            content = LayoutInflater.from(ba.context).inflate(R.layout.stepitem,null);
        }

        linearLayout.addView(content);
        TextView txtTitle = (TextView) content.findViewById(R.id.title);
        TextView txtNumber = (TextView) content.findViewById(R.id.count);
        txtTitle.setText(title);
        // Numbers follow add order: with two steps already present, the new header shows "3".
        txtNumber.setText(String.valueOf(view_list.size() + 1));
        RelativeLayout step_back = (RelativeLayout) content.findViewById(R.id.step_back);
        // The caller's panel becomes the step's content and is the view that Show hides and the
        // animations collapse or expand.
        step_back.addView(panelWrapper.getObject());
        step_view_list.add((RelativeLayout) content.findViewById(R.id.step_title));
        view_list.add(step_back);

    }

    public LabelWrapper getItemTitleLabel() {
        return titleLabel;
    }

    public LabelWrapper getItemCircleLabel() {
        return numberLabel;
    }
    
    public void Show(int color ,final Drawable drawable) {
        successIcon = drawable;
        for (View view:view_list) {
            view.setVisibility(View.GONE);
            final View stepView = view;
            // indexOf gives the loop index because each content view is added once, and that index
            // is also used for the LinearLayout child.
            final int position = view_list.indexOf(view);

            Drawable lDrawable = ((RelativeLayout)linearLayout.getChildAt(position).findViewById(R.id.step_title)).getBackground();
            // The header color is applied only when the step_title background is a
            // GradientDrawable; other backgrounds keep their color.
            if (lDrawable instanceof GradientDrawable) {
                GradientDrawable gradientDrawable = (GradientDrawable) lDrawable;
                gradientDrawable.setColor(color);
            }
            TextView item_title = (TextView) linearLayout.getChildAt(position).findViewById(R.id.title);
            TextView item_number = (TextView) linearLayout.getChildAt(position).findViewById(R.id.count);

            setLabelSettings(item_title, getItemTitleLabel());
            setLabelSettings(item_number, getItemCircleLabel());

            item_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    /** only steps up to the last completed one can be opened. */
                    if (success_step >= position) {
                        // Tapping the open step does nothing; any other allowed step becomes
                        // current, all steps collapse, and this one expands.
                        if (current_step != position) {
                            /** here open this step because is valid */
                            current_step = position;
                            CollapseAll();
                            ViewAnimation.expand(stepView);
                        }
                    }
                }
            });
            ViewGroup.LayoutParams lp = linearLayout.getLayoutParams();
            // Sizes the LinearLayout to the scroll view's current height, which is 0 if Show runs
            // before layout.
            lp.height = getObject().getHeight();
            linearLayout.requestLayout();
        }
        // Requires at least one step; with an empty list get(0) throws after nothing has been
        // styled.
        view_list.get(0).setVisibility(View.VISIBLE);
        // Asks the window to keep the soft keyboard hidden while the stepper is shown.
        ba.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void setLabelSettings(TextView textView, LabelWrapper labelWrapper) {
        textView.setTextColor(labelWrapper.getTextColor());
        Drawable lDrawable = labelWrapper.getBackground();
        // A ColorDrawable background sets a plain background color, and any non-null background
        // drawable is then applied as well.
        if (lDrawable instanceof ColorDrawable) {
            textView.setBackgroundColor(((ColorDrawable) lDrawable).getColor());
        }
        textView.setTypeface(labelWrapper.getTypeface());
        if (labelWrapper.getBackground() != null) textView.setBackground(labelWrapper.getBackground());
        // Max lines and size come from the holder label, so changes made to it after Show do not
        // reach existing headers.
        textView.setMaxLines(labelWrapper.getObject().getMaxLines());
        textView.setTextSize(labelWrapper.getTextSize());
    }

    public void CollapseAndContinue(int position) {
        // Example with position 0: step 0 collapses and gets the check icon, current_step becomes
        // 1, success_step becomes at least 1, and step 1 expands.
        ViewAnimation.collapse(view_list.get(position));
        SetCheckedStep(position);
        current_step = position + 1;
        success_step = ((position + 1) > success_step )? position + 1 : success_step;

        // position + 1 must be a valid step, so calling this for the last step throws here after
        // the earlier changes have already been made.
        ViewAnimation.expand(view_list.get(position +1));
    }

    private void CollapseAll() {
        for (View view:view_list) {
            ViewAnimation.collapse(view);
        }
    }

    private void SetCheckedStep(int position) {
        RelativeLayout relativeLayout = step_view_list.get(position);
        // Replaces the header number with a transparent ImageButton showing successIcon tinted
        // white.
        relativeLayout.removeAllViews();
        ImageButton imageButton = new ImageButton(ba.context);
        imageButton.setImageDrawable(successIcon);
        imageButton.setBackgroundColor(Color.TRANSPARENT);
        imageButton.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        relativeLayout.addView(imageButton);

    }

    public int getSuccessStep() {
        return success_step;
    }

    public int getCurrentStep() {
        return current_step;
    }

    public void setSuccessStep(int step) {
        // Changes only the counter used by header taps; no icons or visibility are updated.
        this.success_step = step;
    }

    public void setCurrentStep(int step) {
        this.current_step = step;
    }

    public void Expand(int position) {
        // Expands one step without collapsing the others or changing current_step.
        ViewAnimation.expand(view_list.get(position));
    }
}
