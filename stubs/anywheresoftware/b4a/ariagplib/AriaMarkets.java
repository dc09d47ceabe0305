// Stand-in for the AriaGP markets library for B4A (anywheresoftware.b4a.ariagplib, not served by
// any registry): opens store pages in the store's own app.
package anywheresoftware.b4a.ariagplib;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;

public class AriaMarkets {
	/**
	 * Opens a developer's page ("safhe-ye tose-dahande") in the Cafebazaar app. Android throws
	 * ActivityNotFoundException when Cafebazaar is not installed.
	 */
	public void Cafebazaar_SafheToseDahande(String developerId) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://collection?slug=by_author&aid=" + developerId));
		intent.setPackage("com.farsitel.bazaar");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		BA.applicationContext.startActivity(intent);
	}
}
