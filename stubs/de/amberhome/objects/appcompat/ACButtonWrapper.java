// Stand-in for the B4A AppCompat library (de.amberhome.objects.appcompat, not served by any registry): a
// button in the AppCompat style; it raises <EventName>_Click.
package de.amberhome.objects.appcompat;

import android.content.Context;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;

import anywheresoftware.b4a.objects.ButtonWrapper;

public class ACButtonWrapper extends ButtonWrapper {
	@Override
	protected Button createView(Context context) {
		return new AppCompatButton(context);
	}
}
