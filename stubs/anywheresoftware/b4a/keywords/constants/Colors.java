// Stand-in for B4A's Colors keyword (anywheresoftware.b4a.keywords.constants, not served by any
// registry): ARGB colour constants.
package anywheresoftware.b4a.keywords.constants;

/**
 * B4A's Colors also has Blue and ARGB, which this stub lacks.
 */
public class Colors {
	public static final int Black = 0xFF000000;
	public static final int White = 0xFFFFFFFF;
	public static final int Transparent = 0;
	public static final int Red = 0xFFFF0000;
	public static final int Green = 0xFF00FF00;
	public static final int Yellow = 0xFFFFFF00;
	public static final int Cyan = 0xFF00FFFF;
	public static final int Magenta = 0xFFFF00FF;
	public static final int Gray = 0xFF888888;
	public static final int DarkGray = 0xFF444444;
	public static final int LightGray = 0xFFCCCCCC;

	public static int RGB(int r, int g, int b) {
		return 0xFF000000 | (r << 16) | (g << 8) | b;
	}
}
