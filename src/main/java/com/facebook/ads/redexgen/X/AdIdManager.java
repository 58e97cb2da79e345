/*
 * Keeps the advertising id info and the attribution id in two process-wide atomic caches. refresh
 * loads the stored values and lets overrides win. When the cached id is missing or older than the
 * configured expiry, it asks Play services and the attribution provider in the order IdSettings
 * chooses, then caches and persists a non-empty result. The getters read the caches and return a
 * default when a cache is null. Each failure is logged through AdErrorLogger with its own
 * ErrorCode instead of being thrown.
 */
package com.facebook.ads.redexgen.X;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.facebook.ads.redexgen.network.AdErrorLogger;
import com.facebook.ads.redexgen.network.ErrorCode;
import com.facebook.ads.redexgen.network.SdkContext;
import com.facebook.ads.redexgen.network.WrappedException;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

public final class AdIdManager {
    public static byte[] encodedStrings;
    /**
     * Null until loadStored or an override sets it; loadStored sets it back to null when nothing
     * is stored.
     */
    public static final AtomicReference<AdvertisingIdInfo> CACHED_ADVERTISING_ID;
    /**
     * Starts with a decoded default. loadStored may replace it with null, which getAttributionId
     * covers.
     */
    public static final AtomicReference<String> CACHED_ATTRIBUTION_ID;

    public static void initEncodedStrings() {
        encodedStrings = new byte[]{89, 84, 86, 81, 111, 95, 70, 85, 66, 66, 89, 84, 85, 101, 103, 108, 103, 112, 107, 97, 119, Byte.MAX_VALUE, 114, 73, 121, 96, 115, 100, 100, Byte.MAX_VALUE, 114, 115};
    }

    static {
        initEncodedStrings();
        CACHED_ADVERTISING_ID = new AtomicReference<>();
        CACHED_ATTRIBUTION_ID = new AtomicReference<>(decode(0, 0, 125));
    }

    /**
     * Never returns null and falls back to AdvertisingIdInfo.empty() when nothing is cached.
     */
    public static AdvertisingIdInfo getAdvertisingIdInfo() {
        AdvertisingIdInfo advertisingIdInfo = CACHED_ADVERTISING_ID.get();
        return advertisingIdInfo == null ? AdvertisingIdInfo.empty() : advertisingIdInfo;
    }

    public static String getAttributionId() {
        String attributionId = CACHED_ATTRIBUTION_ID.get();
        // A null cache yields the same decoded default the field started with.
        return attributionId == null ? decode(0, 0, 125) : attributionId;
    }

    @SuppressLint("CatchGeneralException")
    public static void refresh(SdkContext context) {
        try {
            // Stored values are loaded first so the expiry check below sees the persisted
            // timestamp. When any override applies, no refresh happens.
            AdIdStorage attributionStorage = new AdIdStorage(context);
            loadStored(attributionStorage);
            if (!applyOverrides()) {
                AdvertisingIdInfo cachedInfo = CACHED_ADVERTISING_ID.get();
                long lastUpdate;
                // A cached entry with an empty getId() counts as missing and forces a refresh.
                if (cachedInfo != null && !TextUtils.isEmpty(cachedInfo.getId())) {
                    lastUpdate = cachedInfo.getTimestamp();
                } else {
                    lastUpdate = -1L;
                }
                // Refresh only when there is no cached value or it has expired.
                if (lastUpdate <= 0L || System.currentTimeMillis() - lastUpdate >= IdSettings.getAdvertisingIdExpiryMs(context)) {
                    // For example, with an expiry of 3,600,000 ms, an id obtained 4,000,000 ms ago
                    // gives 4,000,000 >= 3,600,000, so the sources are queried; an id obtained
                    // 1,000 ms ago is kept.
                    AdvertisingIdInfo upToDateAdInfo;
                    // IdSettings.isAttributionProviderFirst decides which source is tried first.
                    // The second call only acts when the first left the value null or empty.
                    if (IdSettings.isAttributionProviderFirst(context)) {
                        // The provider's result, possibly null, goes to fromPlayServices, which
                        // reads Play services only when that result is null or has an empty id.
                        upToDateAdInfo = fromPlayServices(context, fromAttributionProvider(context, null, attributionStorage));
                    } else {
                        // When Play services returns an info with an empty id, the provider is
                        // still queried and its attribution id saved. That info is returned as it
                        // is, so the provider's advertising id is not used.
                        upToDateAdInfo = fromAttributionProvider(context, fromPlayServices(context, null), attributionStorage);
                    }
                    // Only a non-empty result replaces the cache and is persisted. Otherwise the
                    // previous value stays.
                    if (upToDateAdInfo != null && !TextUtils.isEmpty(upToDateAdInfo.getId())) {
                        CACHED_ADVERTISING_ID.set(upToDateAdInfo);
                        // The saved timestamp is the one set when the info was built, so the next
                        // refresh measures expiry from it.
                        attributionStorage.saveInfo(upToDateAdInfo);
                    }
                }
            }
        } catch (Throwable throwable) {
            // Failures are reported through AdErrorLogger and never propagate to the caller.
            AdErrorLogger.logError(context, decode(13, 7, 17), ErrorCode.ID_REFRESH_FAILURE, new WrappedException(throwable));
        }
    }

    // Applies overrides from IdOverrides; returns true when any value was overridden.
    public static boolean applyOverrides() {
        boolean overridden = false;
        // Each override is checked on its own, so both can apply in one call.
        if (IdOverrides.hasAny() && IdOverrides.has(decode(20, 12, 5))) {
            CACHED_ATTRIBUTION_ID.set(IdOverrides.get(decode(20, 12, 5)));
            overridden = true;
        }
        if (IdOverrides.hasAny() && IdOverrides.has(decode(0, 13, 35))) {
            String id = IdOverrides.get(decode(0, 13, 35));
            // A null override value becomes the decoded default id. The info is timestamped now,
            // with source A03 and limit tracking off.
            CACHED_ADVERTISING_ID.set(new AdvertisingIdInfo(id == null ? decode(0, 0, 125) : id, false, AdIdSource.A03));
            overridden = true;
        }
        // A true result makes refresh skip every query, even when only the attribution id was
        // overridden.
        return overridden;
    }

    @SuppressLint("CatchGeneralException")
    @Nullable
    public static AdvertisingIdInfo fromPlayServices(SdkContext context, @Nullable AdvertisingIdInfo advertisingIdInfo) {
        try {
            // Reads Play services only when no usable id was passed in. A read that throws is
            // logged, and the input is returned unchanged.
            if (advertisingIdInfo == null || TextUtils.isEmpty(advertisingIdInfo.getId())) {
                advertisingIdInfo = PlayServicesAdId.read(context);
            }
        } catch (Throwable throwable) {
            AdErrorLogger.logError(context, decode(13, 7, 17), ErrorCode.ADVERTISING_ID_FAILURE, new WrappedException(throwable));
        }
        return advertisingIdInfo;
    }

    @SuppressLint("CatchGeneralException")
    @Nullable
    public static AdvertisingIdInfo fromAttributionProvider(SdkContext context, @Nullable AdvertisingIdInfo advertisingIdInfo, AdIdStorage attributionStorage) {
        AttributionInfo attributionInfo = null;
        try {
            // The provider is queried only when IdSettings.isAttributionProviderAllowed allows it
            // and no usable value was passed in.
            if (IdSettings.isAttributionProviderAllowed(context) && (advertisingIdInfo == null || TextUtils.isEmpty(advertisingIdInfo.getId()))) {
                // Reads the attribution data through the app's content resolver; a throw here is
                // logged and leaves attributionInfo null.
                attributionInfo = AttributionProviderReader.query(context.getContentResolver());
            }
        } catch (Throwable throwable) {
            AdErrorLogger.logError(context, decode(13, 7, 17), ErrorCode.ATTRIBUTION_FAILURE, new WrappedException(throwable));
        }
        // The attribution id is cached and stored even when no advertising id results.
        if (attributionInfo != null && attributionInfo.attributionId != null) {
            CACHED_ATTRIBUTION_ID.set(attributionInfo.attributionId);
            attributionStorage.saveAttributionId(attributionInfo.attributionId);
        }
        // Only a null input is replaced. A non-null input with an empty getId() is returned
        // unchanged.
        if (advertisingIdInfo == null && attributionInfo != null && !TextUtils.isEmpty(attributionInfo.advertisingId)) {
            // An info built here has source A04 and is timestamped now.
            advertisingIdInfo = new AdvertisingIdInfo(attributionInfo.advertisingId, attributionInfo.limitTracking, AdIdSource.A04);
        }
        return advertisingIdInfo;
    }

    public static void loadStored(AdIdStorage attributionStorage) {
        // Overwrites both caches, with null for anything not stored. refresh calls applyOverrides
        // after this, so overrides beat stored values.
        CACHED_ADVERTISING_ID.set(attributionStorage.loadInfo());
        CACHED_ATTRIBUTION_ID.set(attributionStorage.loadAttributionId());
    }

    // XOR-decodes a slice of the encoded byte table.
    public static String decode(int start, int length, int key) {
        // Slices the table the same way as AdActivityIntents.decode, but XORs each byte with key ^
        // 0x13.
        byte[] bytes = Arrays.copyOfRange(encodedStrings, start, start + length);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] ^ key ^ 0x13);
        }
        return new String(bytes);
    }
}
