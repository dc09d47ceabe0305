// Stand-in for the B4A MaterialDialogs library (de.amberhome.materialdialogs, not served by any
// registry): the builder of a dialog; every setting returns the builder. Build makes the dialog, Show
// builds and shows it.
package de.amberhome.materialdialogs;

import android.graphics.Typeface;
import android.view.Gravity;

import anywheresoftware.b4a.BA;

public class MaterialDialogBuilderWrapper {
	public static final int GRAVITY_START = Gravity.START, GRAVITY_END = Gravity.END;
	BA ba;
	String eventName;
	CharSequence title, content, positive, negative;
	/** The title and buttons' font, and the content's. */
	Typeface titleFont, contentFont;
	Integer positiveColor, negativeColor, backgroundColor, titleGravity, contentGravity, buttonsGravity;
	/** Only when the dialog has a list or stacked buttons, which these dialogs never have. */
	Integer itemsGravity, buttonStackedGravity;
	Integer customHeight;
	boolean canceledOnTouchOutside = true;

	public MaterialDialogBuilderWrapper Initialize(BA ba, String EventName) {
		this.ba = ba;
		eventName = EventName.toLowerCase(BA.cul);
		return this;
	}

	public MaterialDialogBuilderWrapper Typeface(Typeface Medium, Typeface Regular) {
		titleFont = Medium;
		contentFont = Regular;
		return this;
	}

	public MaterialDialogBuilderWrapper Title(CharSequence Title) {
		title = Title;
		return this;
	}

	public MaterialDialogBuilderWrapper Content(CharSequence Content) {
		content = Content;
		return this;
	}

	public MaterialDialogBuilderWrapper PositiveText(CharSequence Text) {
		positive = Text;
		return this;
	}

	public MaterialDialogBuilderWrapper NegativeText(CharSequence Text) {
		negative = Text;
		return this;
	}

	public MaterialDialogBuilderWrapper PositiveColor(int Color) {
		positiveColor = Color;
		return this;
	}

	public MaterialDialogBuilderWrapper NegativeColor(int Color) {
		negativeColor = Color;
		return this;
	}

	public MaterialDialogBuilderWrapper BackgroundColor(int Color) {
		backgroundColor = Color;
		return this;
	}

	public MaterialDialogBuilderWrapper CanceledOnTouchOutside(boolean Canceled) {
		canceledOnTouchOutside = Canceled;
		return this;
	}

	public MaterialDialogBuilderWrapper TitleGravity(int Gravity) {
		titleGravity = Gravity;
		return this;
	}

	public MaterialDialogBuilderWrapper ContentGravity(int Gravity) {
		contentGravity = Gravity;
		return this;
	}

	public MaterialDialogBuilderWrapper ButtonsGravity(int Gravity) {
		buttonsGravity = Gravity;
		return this;
	}

	public MaterialDialogBuilderWrapper ItemsGravity(int Gravity) {
		itemsGravity = Gravity;
		return this;
	}

	public MaterialDialogBuilderWrapper ButtonStackedGravity(int Gravity) {
		buttonStackedGravity = Gravity;
		return this;
	}

	/** A custom view of the given height in pixels, handed over in <EventName>_CustomViewReady. */
	public MaterialDialogBuilderWrapper CustomView(boolean WrapInScrollView, int Height) {
		customHeight = Height;
		return this;
	}

	public MaterialDialogWrapper Build() {
		return new MaterialDialogWrapper(this);
	}

	public void Show() {
		Build().Show();
	}
}
