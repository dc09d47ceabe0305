// Stand-in for B4A's Notification object (anywheresoftware.b4a.objects, not served by any
// registry): the app only passes it on and reads the wrapped android.app.Notification.
package anywheresoftware.b4a.objects;

import android.app.Notification;

import anywheresoftware.b4a.AbsObjectWrapper;

public class NotificationWrapper extends AbsObjectWrapper<Notification> {
}
