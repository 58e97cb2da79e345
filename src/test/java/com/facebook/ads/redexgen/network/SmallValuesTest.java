/*
 * Small unit checks for SafeRunnable failure handling, QuantityStrings label formatting and how
 * SdkVersion normalizes its parts.
 */
package com.facebook.ads.redexgen.network;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SmallValuesTest {
    @Test
    public void safeRunnableHandsFailureToGuard() {
        RuntimeException boom = new RuntimeException("boom");
        int[] runs = {0};
        SafeRunnable r = new SafeRunnable() {
            @Override
            public void runSafely() {
                runs[0]++;
                throw boom;
            }
        };
        // run catches the exception thrown by runSafely, keeps it as getLastThrowable and logs it
        // under ExceptionGuard.TAG; the second run does not call runSafely again, so runs stays at
        // 1.
        r.run();
        assertSame(boom, SafeRunnable.getLastThrowable());
        assertSame(boom, ShadowLog.getLogsForTag(ExceptionGuard.TAG).get(0).throwable);
        r.run();
        assertEquals(1, runs[0]);
    }

    @Test
    public void quantityLabels() {
        String sub = QuantityStrings.decodeString(1, 10, 100);
        String qty = QuantityStrings.decodeString(11, 10, 117);
        // The two markers from decodeString are filled in: the plural template places the subject
        // first and then the quantity, and the default template reverses that order.
        QuantityStrings q = new QuantityStringsBuilder().setPlural(sub + " has " + qty).setDefault(qty + " of " + sub).build();
        assertEquals("Ads has 3" + QuantityStrings.decodeString(0, 1, 52), q.formatPluralLabel("Ads", 3));
        // In the default label a quantity of 0 prints nothing for the count, which leaves " of
        // Ads".
        assertEquals(" of Ads", q.formatDefaultLabel("Ads", 0));
    }

    @Test
    public void versionPartsNormalized() {
        String marker = SdkVersion.decodeString(0, 4, 73);
        // A part equal to the marker in either case becomes empty, while 2 is kept as given.
        SdkVersion v = new SdkVersion(marker, "2", marker.toUpperCase());
        assertEquals("", v.getMajor());
        assertEquals("2", v.getMinor());
        assertEquals("", v.patch);
    }
}
