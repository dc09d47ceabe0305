// Stand-in for B4A's FirebaseAnalytics library (anywheresoftware.b4a.objects, not served by any
// registry): Firebase is not part of this build, so nothing is recorded or sent.
package anywheresoftware.b4a.objects;

public class FirebaseAnalyticsWrapper {
	public void Initialize() {
	}
}
