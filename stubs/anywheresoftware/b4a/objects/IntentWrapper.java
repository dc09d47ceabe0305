// Stand-in for B4A's Intent object (anywheresoftware.b4a.objects, not served by any registry): a
// wrapper over android.content.Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import java.io.Serializable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	/** An empty or null Uri leaves the intent without data. */
	public void Initialize(String action, String uri) {
		Intent intent = new Intent(action);
		if (uri != null && uri.length() > 0)
			intent.setData(Uri.parse(uri));
		setObject(intent);
	}

	/** Keeps the data set by Initialize (Intent.setType alone would clear it). */
	public void SetType(String type) {
		getObject().setDataAndType(getObject().getData(), type);
	}

	public void setFlags(int flags) {
		getObject().setFlags(flags);
	}

	public void PutExtra(String name, Object value) {
		Intent intent = getObject();
		if (value instanceof String)
			intent.putExtra(name, (String) value);
		else if (value instanceof CharSequence)
			intent.putExtra(name, (CharSequence) value);
		else if (value instanceof Parcelable)
			intent.putExtra(name, (Parcelable) value);
		else if (value instanceof Integer)
			intent.putExtra(name, (int) (Integer) value);
		else if (value instanceof Long)
			intent.putExtra(name, (long) (Long) value);
		else if (value instanceof Boolean)
			intent.putExtra(name, (boolean) (Boolean) value);
		else
			intent.putExtra(name, (Serializable) value);
	}

	public void WrapAsIntentChooser(String title) {
		setObject(Intent.createChooser(getObject(), title));
	}
}
