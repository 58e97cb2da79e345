package com.facebook.ads.redexgen.X;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.SharedPreferences;
import android.net.Uri;

import com.facebook.ads.internal.util.process.ProcessUtils;
import com.facebook.ads.redexgen.network.AdErrorLogger;
import com.facebook.ads.redexgen.network.ContextUtils;
import com.facebook.ads.redexgen.network.ErrorCode;
import com.facebook.ads.redexgen.network.SdkContext;
import com.facebook.ads.redexgen.stubs.AttributionProviderStub;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdTest {
    private Application app;
    private SdkContext ctx;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ctx = new SdkContext(app);
        _9g.A01.set(null);
        _9g.A02.set(null);
        JN.A00.clear();
        AdvertisingIdClient.calls = 0;
        AttributionProviderStub.reset();
        Robolectric.setupContentProvider(AttributionProviderStub.class, Uri.parse(_9i.A01(3, 60, 13)).getAuthority());
    }

    private void freshStart() {
        _9g.A01.set(null);
        _9g.A02.set(null);
    }

    private SharedPreferences.Editor settings() {
        return ContextUtils.getSettings(app).edit();
    }

    @Test
    public void playServicesIdIsStoredAndRefreshedOnlyAfterExpiry() {
        _9g.A07(ctx);
        String id = _9g.A00().A03();
        assertEquals(1, AdvertisingIdClient.calls);
        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(app).getId(), id);
        assertEquals(0, AttributionProviderStub.queries);

        AdvertisingIdClient.calls = 0;
        _9g.A07(ctx);
        assertEquals(0, AdvertisingIdClient.calls);

        settings().putLong(Gb.A01, 0L).commit();
        _9g.A07(ctx);
        assertEquals(1, AdvertisingIdClient.calls);
        assertEquals(id, _9g.A00().A03());
    }

    @Test
    public void providerFirstGivesBothIdsAndAFreshStartRestoresThem() {
        settings().putBoolean(Gb.A03, true).commit();
        AttributionProviderStub.ROW.put(_9i.A01(0, 3, 44), "provider-id");
        AttributionProviderStub.ROW.put(_9i.A01(63, 9, 116), "attribution-id");
        AttributionProviderStub.ROW.put(_9i.A01(72, 14, 24), "true");
        _9g.A07(ctx);
        assertEquals("provider-id", _9g.A00().A03());
        assertTrue(_9g.A00().A02());
        assertEquals("attribution-id", _9g.A03());
        assertEquals(0, AdvertisingIdClient.calls);

        freshStart();
        _9g.A07(ctx);
        assertEquals("provider-id", _9g.A00().A03());
        assertEquals("attribution-id", _9g.A03());
        assertEquals(1, AttributionProviderStub.queries);
    }

    @Test
    public void throwingProviderIsLoggedAndPlayServicesAnswers() {
        settings().putBoolean(Gb.A03, true).commit();
        AttributionProviderStub.failure = new IllegalStateException("provider down");
        _9g.A07(ctx);
        assertEquals(1, AttributionProviderStub.queries);
        assertEquals(1, AdvertisingIdClient.calls);
        assertFalse(_9g.A00().A03().isEmpty());
        assertTrue(ShadowLog.getLogsForTag(AdErrorLogger.TAG).stream()
                .anyMatch(l -> l.msg.endsWith("#" + ErrorCode.ATTRIBUTION_FAILURE)));
    }

    @Test
    public void disallowedProviderIsNeverQueried() {
        settings().putBoolean(Gb.A03, true).putBoolean(Gb.A02, false).commit();
        _9g.A07(ctx);
        assertEquals(0, AttributionProviderStub.queries);
        assertEquals(1, AdvertisingIdClient.calls);
    }

    @Test
    public void overridesReplaceBothIdsWithoutRefresh() {
        JN.A00.put(_9g.A04(0, 13, 35), "override-id");
        JN.A00.put(_9g.A04(20, 12, 5), "override-attribution");
        _9g.A07(ctx);
        assertEquals("override-id", _9g.A00().A03());
        assertEquals("override-attribution", _9g.A03());
        assertEquals(0, AdvertisingIdClient.calls);
        assertEquals(0, AttributionProviderStub.queries);
    }

    @Test
    public void processValueIsComputedStoredThenRestored() {
        JS.A02 = JR.A00;
        new JQ(app).A05();
        assertSame(JR.A02, JS.A02);
        assertEquals(JS.A04(app), JS.A01);
        SharedPreferences prefs = app.getSharedPreferences(ProcessUtils.getProcessSpecificName(JQ.A01(16, 9, 78), app), 0);
        assertEquals(JS.A01, prefs.getInt(JQ.A01(0, 16, 108), -1));

        prefs.edit().putInt(JQ.A01(0, 16, 108), 4242).commit();
        JS.A02 = JR.A00;
        new JQ(app).A05();
        assertEquals(4242, JS.A01);
        assertSame(JR.A02, JS.A02);
    }
}
