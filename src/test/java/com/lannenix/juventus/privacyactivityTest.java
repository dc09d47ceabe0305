package com.lannenix.juventus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class privacyactivityTest {
    @Test
    public void showsThePrivacyText() throws Exception {
        Robolectric.buildService(starter.class).create();
        privacyactivity a = Robolectric.buildActivity(privacyactivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup layout = (ViewGroup) a.layout;
        assertEquals(utils._getstring(a.activityBA, "privacy"), ((TextView) layout.getChildAt(0)).getText().toString());
        assertEquals(utils._getstring(a.activityBA, "privacy_text"), ((TextView) layout.getChildAt(1)).getText().toString());
    }
}
