// Stand-in for B4A's LastException type (anywheresoftware.b4a.objects, not served by any registry): a
// wrapped exception.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
	public String getMessage() {
		return getObject().getMessage();
	}
}
