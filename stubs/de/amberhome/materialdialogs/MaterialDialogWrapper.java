// Stand-in for the B4A MaterialDialogs library (de.amberhome.materialdialogs, not served by any
// registry): a dialog built by MaterialDialogBuilderWrapper, shown as an AppCompat AlertDialog. A button
// raises <EventName>_ButtonPressed(Dialog, Action), closing it <EventName>_OnDismiss(Dialog), and a custom
// view <EventName>_CustomViewReady(Dialog, Panel, Id) once the dialog shows.
package de.amberhome.materialdialogs;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

public class MaterialDialogWrapper {
	public static final String ACTION_POSITIVE = "POSITIVE", ACTION_NEGATIVE = "NEGATIVE";
	private final MaterialDialogBuilderWrapper b;

	MaterialDialogWrapper(MaterialDialogBuilderWrapper builder) {
		b = builder;
	}

	private DialogInterface.OnClickListener action(final String action) {
		return new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				b.ba.raiseEvent(MaterialDialogWrapper.this, b.eventName + "_buttonpressed", MaterialDialogWrapper.this, action);
			}
		};
	}

	public void Show() {
		AlertDialog.Builder ab = new AlertDialog.Builder(b.ba.context).setTitle(b.title).setMessage(b.content);
		if (b.positive != null)
			ab.setPositiveButton(b.positive, action(ACTION_POSITIVE));
		if (b.negative != null)
			ab.setNegativeButton(b.negative, action(ACTION_NEGATIVE));
		BALayout custom = null;
		// The custom view here is a plain panel of the set height and is never put in a scroll
		// view, whatever WrapInScrollView asked for; Material Dialogs wraps a custom view in a
		// ScrollView when asked to.
		if (b.customHeight != null) {
			custom = new BALayout(b.ba.context);
			custom.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, b.customHeight));
			ab.setView(custom);
		}
		AlertDialog d = ab.create();
		d.setCanceledOnTouchOutside(b.canceledOnTouchOutside);
		d.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				b.ba.raiseEvent(MaterialDialogWrapper.this, b.eventName + "_ondismiss", MaterialDialogWrapper.this);
			}
		});
		if (b.backgroundColor != null)
			d.getWindow().setBackgroundDrawable(new ColorDrawable(b.backgroundColor));
		d.show();
		style(d.findViewById(androidx.appcompat.R.id.alertTitle), b.titleFont, b.titleGravity);
		style(d.findViewById(android.R.id.message), b.contentFont, b.contentGravity);
		Integer accent = MaterialDialogsActivity.MDManager.accentColor;
		Button p = d.getButton(AlertDialog.BUTTON_POSITIVE), n = d.getButton(AlertDialog.BUTTON_NEGATIVE);
		button(p, b.positiveColor != null ? b.positiveColor : accent);
		button(n, b.negativeColor != null ? b.negativeColor : accent);
		if (b.buttonsGravity != null) {
			View spacer = d.findViewById(androidx.appcompat.R.id.spacer);
			if (spacer != null)
				spacer.setVisibility(View.GONE);
			((LinearLayout) p.getParent()).setGravity(b.buttonsGravity | Gravity.CENTER_VERTICAL);
		}
		if (custom != null)
			b.ba.raiseEvent(this, b.eventName + "_customviewready", this,
					AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), custom), custom.getId());
	}

	private static void style(TextView v, Typeface font, Integer gravity) {
		if (v == null)
			return;
		if (font != null)
			v.setTypeface(font);
		if (gravity != null)
			v.setGravity(gravity);
	}

	private void button(Button v, Integer color) {
		if (b.titleFont != null)
			v.setTypeface(b.titleFont);
		if (color != null)
			v.setTextColor(color);
	}
}
