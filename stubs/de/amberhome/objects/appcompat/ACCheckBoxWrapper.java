// Stand-in for the B4A AppCompat library (de.amberhome.objects.appcompat, not served by any registry): a
// CheckBox wrapper whose view is AndroidX's AppCompatCheckBox (so its button can be tinted), raising
// <event>_CheckedChange(checked).
package de.amberhome.objects.appcompat;

import android.content.Context;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatCheckBox;

import anywheresoftware.b4a.objects.CompoundButtonWrapper;

public class ACCheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
	@Override
	protected CheckBox createView(Context context) {
		return new AppCompatCheckBox(context);
	}
}
