// Stand-in for the B4A runtime's B4XViewWrapper (anywheresoftware.b4a.objects, not served by any registry):
// the cross-platform view wrapper; the app only creates an XUI object and uses none of its members.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
	public static class XUI {
	}
}
