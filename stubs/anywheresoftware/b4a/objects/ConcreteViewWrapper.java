// Stand-in for the B4A runtime's ConcreteViewWrapper (anywheresoftware.b4a.objects, not served by any
// registry): a wrapper around any View, the usual target of ConvertToWrapper.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
