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
    public static byte[] A00;
    public static final AtomicReference<AdvertisingIdInfo> A01;
    public static final AtomicReference<String> A02;

    public static void A05() {
        A00 = new byte[]{89, 84, 86, 81, 111, 95, 70, 85, 66, 66, 89, 84, 85, 101, 103, 108, 103, 112, 107, 97, 119, Byte.MAX_VALUE, 114, 73, 121, 96, 115, 100, 100, Byte.MAX_VALUE, 114, 115};
    }

    static {
        A05();
        A01 = new AtomicReference<>();
        A02 = new AtomicReference<>(A04(0, 0, 125));
    }

    /**
     * Never returns null and falls back to AdvertisingIdInfo.A00() when nothing is cached.
     */
    public static AdvertisingIdInfo A00() {
        AdvertisingIdInfo advertisingIdInfo = A01.get();
        return advertisingIdInfo == null ? AdvertisingIdInfo.A00() : advertisingIdInfo;
    }

    public static String A03() {
        String attributionId = A02.get();
        return attributionId == null ? A04(0, 0, 125) : attributionId;
    }

    @SuppressLint("CatchGeneralException")
    public static void A07(SdkContext context) {
        try {
            // Stored values are loaded first so the expiry check below sees the persisted
            // timestamp. When any override applies, no refresh happens.
            AdIdStorage attributionStorage = new AdIdStorage(context);
            A06(attributionStorage);
            if (!A08()) {
                AdvertisingIdInfo cachedInfo = A01.get();
                long lastUpdate;
                // A cached entry with an empty A03() counts as missing and forces a refresh.
                if (cachedInfo != null && !TextUtils.isEmpty(cachedInfo.A03())) {
                    lastUpdate = cachedInfo.A01();
                } else {
                    lastUpdate = -1L;
                }
                // Refresh only when there is no cached value or it has expired.
                if (lastUpdate <= 0L || System.currentTimeMillis() - lastUpdate >= IdSettings.A00(context)) {
                    AdvertisingIdInfo upToDateAdInfo;
                    // IdSettings.A07 decides which source is tried first. The second call only acts when
                    // the first left the value null or empty.
                    if (IdSettings.A07(context)) {
                        upToDateAdInfo = A01(context, A02(context, null, attributionStorage));
                    } else {
                        upToDateAdInfo = A02(context, A01(context, null), attributionStorage);
                    }
                    // Only a non-empty result replaces the cache and is persisted. Otherwise the
                    // previous value stays.
                    if (upToDateAdInfo != null && !TextUtils.isEmpty(upToDateAdInfo.A03())) {
                        A01.set(upToDateAdInfo);
                        attributionStorage.A04(upToDateAdInfo);
                    }
                }
            }
        } catch (Throwable throwable) {
            // Failures are reported through AdErrorLogger and never propagate to the caller.
            AdErrorLogger.logError(context, A04(13, 7, 17), ErrorCode.ID_REFRESH_FAILURE, new WrappedException(throwable));
        }
    }

    // Applies overrides from IdOverrides; returns true when any value was overridden.
    public static boolean A08() {
        boolean overridden = false;
        // Each override is checked on its own, so both can apply in one call.
        if (IdOverrides.A04() && IdOverrides.A05(A04(20, 12, 5))) {
            A02.set(IdOverrides.A01(A04(20, 12, 5)));
            overridden = true;
        }
        if (IdOverrides.A04() && IdOverrides.A05(A04(0, 13, 35))) {
            String id = IdOverrides.A01(A04(0, 13, 35));
            A01.set(new AdvertisingIdInfo(id == null ? A04(0, 0, 125) : id, false, AdIdSource.A03));
            overridden = true;
        }
        return overridden;
    }

    @SuppressLint("CatchGeneralException")
    @Nullable
    public static AdvertisingIdInfo A01(SdkContext context, @Nullable AdvertisingIdInfo advertisingIdInfo) {
        try {
            if (advertisingIdInfo == null || TextUtils.isEmpty(advertisingIdInfo.A03())) {
                advertisingIdInfo = PlayServicesAdId.A00(context);
            }
        } catch (Throwable throwable) {
            AdErrorLogger.logError(context, A04(13, 7, 17), ErrorCode.ADVERTISING_ID_FAILURE, new WrappedException(throwable));
        }
        return advertisingIdInfo;
    }

    @SuppressLint("CatchGeneralException")
    @Nullable
    public static AdvertisingIdInfo A02(SdkContext context, @Nullable AdvertisingIdInfo advertisingIdInfo, AdIdStorage attributionStorage) {
        AttributionInfo attributionInfo = null;
        try {
            // The provider is queried only when IdSettings.A06 allows it and no usable value was passed
            // in.
            if (IdSettings.A06(context) && (advertisingIdInfo == null || TextUtils.isEmpty(advertisingIdInfo.A03()))) {
                attributionInfo = AttributionProviderReader.A00(context.getContentResolver());
            }
        } catch (Throwable throwable) {
            AdErrorLogger.logError(context, A04(13, 7, 17), ErrorCode.ATTRIBUTION_FAILURE, new WrappedException(throwable));
        }
        // The attribution id is cached and stored even when no advertising id results.
        if (attributionInfo != null && attributionInfo.A01 != null) {
            A02.set(attributionInfo.A01);
            attributionStorage.A05(attributionInfo.A01);
        }
        // Only a null input is replaced. A non-null input with an empty A03() is returned
        // unchanged.
        if (advertisingIdInfo == null && attributionInfo != null && !TextUtils.isEmpty(attributionInfo.A00)) {
            advertisingIdInfo = new AdvertisingIdInfo(attributionInfo.A00, attributionInfo.A02, AdIdSource.A04);
        }
        return advertisingIdInfo;
    }

    public static void A06(AdIdStorage attributionStorage) {
        A01.set(attributionStorage.A02());
        A02.set(attributionStorage.A03());
    }

    // XOR-decodes a slice of the encoded byte table.
    public static String A04(int start, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A00, start, start + length);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] ^ key ^ 0x13);
        }
        return new String(bytes);
    }
}
