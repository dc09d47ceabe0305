// Stand-in for B4A's StringBuilder (anywheresoftware.b4a.keywords, not served by any registry): a
// wrapped java.lang.StringBuilder; toString gives the text.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StringBuilderWrapper extends AbsObjectWrapper<StringBuilder> {
	public void Initialize() {
		setObject(new StringBuilder());
	}

	public StringBuilderWrapper Append(String text) {
		getObject().append(text);
		return this;
	}
}
