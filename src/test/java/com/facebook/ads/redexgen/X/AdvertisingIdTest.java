/*
 * Robolectric tests for AdIdManager's advertising and attribution ids and for MinSdkInitTask.
 * setUp clears both cached ids, the id overrides, the Play Services call counter and the
 * attribution provider stub. It then registers the stub under the authority parsed from
 * AttributionProviderReader's decoded URI. Each test calls AdIdManager.refresh and uses the call
 * counters to check whether Play Services, the provider or saved settings supplied the answer.
 */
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
        AdIdManager.CACHED_ADVERTISING_ID.set(null);
        AdIdManager.CACHED_ATTRIBUTION_ID.set(null);
        IdOverrides.OVERRIDES.clear();
        AdvertisingIdClient.calls = 0;
        AttributionProviderStub.reset();
        Robolectric.setupContentProvider(AttributionProviderStub.class, Uri.parse(AttributionProviderReader.decode(3, 60, 13)).getAuthority());
    }

    /**
     * Clears only the in-memory caches and leaves the stored settings, so the next refresh acts as
     * after a process restart and must restore or refetch.
     */
    private void freshStart() {
        AdIdManager.CACHED_ADVERTISING_ID.set(null);
        AdIdManager.CACHED_ATTRIBUTION_ID.set(null);
    }

    /**
     * Editor over the SDK settings from ContextUtils.getSettings; tests call commit so the next
     * refresh sees the change right away.
     */
    private SharedPreferences.Editor settings() {
        return ContextUtils.getSettings(app).edit();
    }

    @Test
    public void playServicesIdIsStoredAndRefreshedOnlyAfterExpiry() {
        // The first refresh has no stored id, so Play Services is called once and, with default
        // settings, the provider is not queried.
        AdIdManager.refresh(ctx);
        String id = AdIdManager.getAdvertisingIdInfo().getId();
        assertEquals(1, AdvertisingIdClient.calls);
        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(app).getId(), id);
        assertEquals(0, AttributionProviderStub.queries);

        // With the counter reset, a second refresh shows that a stored, unexpired id needs no new
        // call.
        AdvertisingIdClient.calls = 0;
        AdIdManager.refresh(ctx);
        assertEquals(0, AdvertisingIdClient.calls);

        // An expiry of 0 ms is already past, so refresh calls Play Services again; the id it
        // stores must equal the earlier one.
        settings().putLong(IdSettings.KEY_ADVERTISING_ID_EXPIRY_MS, 0L).commit();
        AdIdManager.refresh(ctx);
        assertEquals(1, AdvertisingIdClient.calls);
        assertEquals(id, AdIdManager.getAdvertisingIdInfo().getId());
    }

    @Test
    public void providerFirstGivesBothIdsAndAFreshStartRestoresThem() {
        // With provider-first set, the provider row supplies the id, the attribution id and the
        // limit-tracking flag under the decoded column names, and Play Services is not called.
        settings().putBoolean(IdSettings.KEY_ATTRIBUTION_PROVIDER_FIRST, true).commit();
        AttributionProviderStub.ROW.put(AttributionProviderReader.decode(0, 3, 44), "provider-id");
        AttributionProviderStub.ROW.put(AttributionProviderReader.decode(63, 9, 116), "attribution-id");
        AttributionProviderStub.ROW.put(AttributionProviderReader.decode(72, 14, 24), "true");
        AdIdManager.refresh(ctx);
        assertEquals("provider-id", AdIdManager.getAdvertisingIdInfo().getId());
        assertTrue(AdIdManager.getAdvertisingIdInfo().isLimitTracking());
        assertEquals("attribution-id", AdIdManager.getAttributionId());
        assertEquals(0, AdvertisingIdClient.calls);

        // After the caches are cleared, both ids come back from storage; the query count stays 1,
        // so the provider was not asked again.
        freshStart();
        AdIdManager.refresh(ctx);
        assertEquals("provider-id", AdIdManager.getAdvertisingIdInfo().getId());
        assertEquals("attribution-id", AdIdManager.getAttributionId());
        assertEquals(1, AttributionProviderStub.queries);
    }

    @Test
    public void throwingProviderIsLoggedAndPlayServicesAnswers() {
        settings().putBoolean(IdSettings.KEY_ATTRIBUTION_PROVIDER_FIRST, true).commit();
        // A throwing provider must not break refresh: Play Services still supplies an id, and an
        // entry ending in #ATTRIBUTION_FAILURE is logged under AdErrorLogger.TAG.
        AttributionProviderStub.failure = new IllegalStateException("provider down");
        AdIdManager.refresh(ctx);
        assertEquals(1, AttributionProviderStub.queries);
        assertEquals(1, AdvertisingIdClient.calls);
        assertFalse(AdIdManager.getAdvertisingIdInfo().getId().isEmpty());
        assertTrue(ShadowLog.getLogsForTag(AdErrorLogger.TAG).stream()
                .anyMatch(l -> l.msg.endsWith("#" + ErrorCode.ATTRIBUTION_FAILURE)));
    }

    @Test
    public void disallowedProviderIsNeverQueried() {
        // Setting the allowed flag to false wins over provider-first: the provider gets no query
        // and Play Services answers.
        settings().putBoolean(IdSettings.KEY_ATTRIBUTION_PROVIDER_FIRST, true).putBoolean(IdSettings.KEY_ATTRIBUTION_PROVIDER_ALLOWED, false).commit();
        AdIdManager.refresh(ctx);
        assertEquals(0, AttributionProviderStub.queries);
        assertEquals(1, AdvertisingIdClient.calls);
    }

    @Test
    public void overridesReplaceBothIdsWithoutRefresh() {
        // Overrides under AdIdManager's decoded keys take the place of both ids, and neither Play
        // Services nor the provider is touched.
        IdOverrides.OVERRIDES.put(AdIdManager.decode(0, 13, 35), "override-id");
        IdOverrides.OVERRIDES.put(AdIdManager.decode(20, 12, 5), "override-attribution");
        AdIdManager.refresh(ctx);
        assertEquals("override-id", AdIdManager.getAdvertisingIdInfo().getId());
        assertEquals("override-attribution", AdIdManager.getAttributionId());
        assertEquals(0, AdvertisingIdClient.calls);
        assertEquals(0, AttributionProviderStub.queries);
    }

    @Test
    public void processValueIsComputedStoredThenRestored() {
        // Starting from A00, the task computes getMinSdk, stores it in the process-specific
        // preferences under the decoded key, and moves the state to A02.
        MinSdkLevel.state = MinSdkState.A00;
        new MinSdkInitTask(app).run();
        assertSame(MinSdkState.A02, MinSdkLevel.state);
        assertEquals(MinSdkLevel.getMinSdk(app), MinSdkLevel.minSdk);
        SharedPreferences prefs = app.getSharedPreferences(ProcessUtils.getProcessSpecificName(MinSdkInitTask.decode(16, 9, 78), app), 0);
        assertEquals(MinSdkLevel.minSdk, prefs.getInt(MinSdkInitTask.decode(0, 16, 108), -1));

        // With 4242 planted in storage, a second run reads it back instead of recomputing, which
        // shows the stored value is restored.
        prefs.edit().putInt(MinSdkInitTask.decode(0, 16, 108), 4242).commit();
        MinSdkLevel.state = MinSdkState.A00;
        new MinSdkInitTask(app).run();
        assertEquals(4242, MinSdkLevel.minSdk);
        assertSame(MinSdkState.A02, MinSdkLevel.state);
    }
}
