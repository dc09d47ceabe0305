// Stand-in for B4A's B4AActivity (anywheresoftware.b4a, not served by any registry): what every B4A
// activity offers the runtime, the menu items added with Activity.AddMenuItem.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
