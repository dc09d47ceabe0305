package com.lannenix.juventus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.TimeZone;

import anywheresoftware.b4a.BA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The utils subs the starter and home's language menu rest on. */
@RunWith(RobolectricTestRunner.class)
public class utilsTest {
    private final BA processBA = new BA(RuntimeEnvironment.getApplication(), null, null, "com.lannenix.juventus",
            "com.lannenix.juventus.main");

    @Test
    public void languageMenuSwitchesTheStrings() throws Exception {
        utils._setresourceslocale(processBA, "fa");
        assertEquals("تلاش دوباره", utils._getstring(processBA, "retry"));
        utils._setresourceslocale(processBA, "ar");
        assertEquals("إعادة المحاولة", utils._getstring(processBA, "retry"));
        // the device's language is not the one the app switched to
        assertEquals("en", utils._getdevicelanguage(processBA));
        utils._setresourceslocale(processBA, "en");
        assertEquals("Retry", utils._getstring(processBA, "retry"));
    }

    @Test
    public void iranTargetIsTehranTime() throws Exception {
        TimeZone device = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"));
            assertTrue(utils._isirantarget30(processBA));
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Dubai"));
            assertFalse(utils._isirantarget30(processBA));
        } finally {
            TimeZone.setDefault(device);
        }
    }
}
