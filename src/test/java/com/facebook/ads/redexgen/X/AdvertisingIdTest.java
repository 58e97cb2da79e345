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
        AdIdManager.A01.set(null);
        AdIdManager.A02.set(null);
        IdOverrides.A00.clear();
        AdvertisingIdClient.calls = 0;
        AttributionProviderStub.reset();
        Robolectric.setupContentProvider(AttributionProviderStub.class, Uri.parse(AttributionProviderReader.A01(3, 60, 13)).getAuthority());
    }

    private void freshStart() {
        AdIdManager.A01.set(null);
        AdIdManager.A02.set(null);
    }

    private SharedPreferences.Editor settings() {
        return ContextUtils.getSettings(app).edit();
    }

    @Test
    public void playServicesIdIsStoredAndRefreshedOnlyAfterExpiry() {
        AdIdManager.A07(ctx);
        String id = AdIdManager.A00().A03();
        assertEquals(1, AdvertisingIdClient.calls);
        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(app).getId(), id);
        assertEquals(0, AttributionProviderStub.queries);

        AdvertisingIdClient.calls = 0;
        AdIdManager.A07(ctx);
        assertEquals(0, AdvertisingIdClient.calls);

        settings().putLong(IdSettings.A01, 0L).commit();
        AdIdManager.A07(ctx);
        assertEquals(1, AdvertisingIdClient.calls);
        assertEquals(id, AdIdManager.A00().A03());
    }

    @Test
    public void providerFirstGivesBothIdsAndAFreshStartRestoresThem() {
        settings().putBoolean(IdSettings.A03, true).commit();
        AttributionProviderStub.ROW.put(AttributionProviderReader.A01(0, 3, 44), "provider-id");
        AttributionProviderStub.ROW.put(AttributionProviderReader.A01(63, 9, 116), "attribution-id");
        AttributionProviderStub.ROW.put(AttributionProviderReader.A01(72, 14, 24), "true");
        AdIdManager.A07(ctx);
        assertEquals("provider-id", AdIdManager.A00().A03());
        assertTrue(AdIdManager.A00().A02());
        assertEquals("attribution-id", AdIdManager.A03());
        assertEquals(0, AdvertisingIdClient.calls);

        freshStart();
        AdIdManager.A07(ctx);
        assertEquals("provider-id", AdIdManager.A00().A03());
        assertEquals("attribution-id", AdIdManager.A03());
        assertEquals(1, AttributionProviderStub.queries);
    }

    @Test
    public void throwingProviderIsLoggedAndPlayServicesAnswers() {
        settings().putBoolean(IdSettings.A03, true).commit();
        AttributionProviderStub.failure = new IllegalStateException("provider down");
        AdIdManager.A07(ctx);
        assertEquals(1, AttributionProviderStub.queries);
        assertEquals(1, AdvertisingIdClient.calls);
        assertFalse(AdIdManager.A00().A03().isEmpty());
        assertTrue(ShadowLog.getLogsForTag(AdErrorLogger.TAG).stream()
                .anyMatch(l -> l.msg.endsWith("#" + ErrorCode.ATTRIBUTION_FAILURE)));
    }

    @Test
    public void disallowedProviderIsNeverQueried() {
        settings().putBoolean(IdSettings.A03, true).putBoolean(IdSettings.A02, false).commit();
        AdIdManager.A07(ctx);
        assertEquals(0, AttributionProviderStub.queries);
        assertEquals(1, AdvertisingIdClient.calls);
    }

    @Test
    public void overridesReplaceBothIdsWithoutRefresh() {
        IdOverrides.A00.put(AdIdManager.A04(0, 13, 35), "override-id");
        IdOverrides.A00.put(AdIdManager.A04(20, 12, 5), "override-attribution");
        AdIdManager.A07(ctx);
        assertEquals("override-id", AdIdManager.A00().A03());
        assertEquals("override-attribution", AdIdManager.A03());
        assertEquals(0, AdvertisingIdClient.calls);
        assertEquals(0, AttributionProviderStub.queries);
    }

    @Test
    public void processValueIsComputedStoredThenRestored() {
        MinSdkLevel.A02 = MinSdkState.A00;
        new MinSdkInitTask(app).A05();
        assertSame(MinSdkState.A02, MinSdkLevel.A02);
        assertEquals(MinSdkLevel.A04(app), MinSdkLevel.A01);
        SharedPreferences prefs = app.getSharedPreferences(ProcessUtils.getProcessSpecificName(MinSdkInitTask.A01(16, 9, 78), app), 0);
        assertEquals(MinSdkLevel.A01, prefs.getInt(MinSdkInitTask.A01(0, 16, 108), -1));

        prefs.edit().putInt(MinSdkInitTask.A01(0, 16, 108), 4242).commit();
        MinSdkLevel.A02 = MinSdkState.A00;
        new MinSdkInitTask(app).A05();
        assertEquals(4242, MinSdkLevel.A01);
        assertSame(MinSdkState.A02, MinSdkLevel.A02);
    }
}
