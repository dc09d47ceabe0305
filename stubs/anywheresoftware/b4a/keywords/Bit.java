// Stand-in for B4A's Bit keyword (anywheresoftware.b4a.keywords, not served by any registry): bitwise
// operations on ints.
package anywheresoftware.b4a.keywords;

public class Bit {
	public static int And(int n1, int n2) {
		return n1 & n2;
	}

	public static int Or(int n1, int n2) {
		return n1 | n2;
	}
}
