// Stand-in for B4A's B4AClass (anywheresoftware.b4a, not served by any registry): the base of class
// modules; ba is the class instance's own BA, made by the class's innerInitialize.
package anywheresoftware.b4a;

public interface B4AClass {
	public abstract static class ImplB4AClass implements B4AClass {
		public BA ba;
	}
}
