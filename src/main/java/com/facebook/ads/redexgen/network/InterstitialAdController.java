/*
 * Runs one interstitial ad through load, show and teardown, keeping the current ad view and the
 * isLoading and isShown flags that the public methods read and change. loadAd drops any previous
 * view and builds a new one from adConfig and the screen size, with a load listener attached.
 * showAd displays the view only while isLoading is true. The static accessors and setters give the
 * listener classes built here, each handed this controller, access to the fields. Failures go to
 * the event logger and the listener's onError, and some also go to AdErrorLogger.
 */
package com.facebook.ads.redexgen.network;

import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.Log;

import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAdExtendedListener;
import com.facebook.ads.internal.protocol.AdErrorType;
import com.facebook.ads.internal.protocol.AdPlacementType;

import java.util.Arrays;
import java.util.EnumSet;

public final class InterstitialAdController implements AdController {
    public static byte[] encodedStrings;
    public static final String TAG;
    public InterstitialAdView adView;
    public final AdConfig adConfig;
    public final AdActivityContext context;
    public boolean isLoading;
    public boolean isShown;
    public final InterstitialAdExtendedListener listener;
    /**
     * Stays -1 until the first loadAd; every elapsed time passed to logAdError is measured from
     * this value.
     */
    public long loadStartTimeMs = -1;

    static {
        // Must run before any decodeString call, including the ones made through TAG users, or
        // encodedStrings is still null.
        initEncodedStrings();
        TAG = InterstitialAdController.class.getSimpleName();
    }

    public InterstitialAdController(AdConfig adConfig, AdEventSink eventSink, String uniqueId) {
        this.adConfig = adConfig;
        this.context = adConfig.getContext();
        // The listener holds this controller, so its callbacks can reach the fields through the
        // static accessors below.
        this.listener = new InterstitialAdEventListener(uniqueId, eventSink, this);
    }

    public static long getLoadStartTime(InterstitialAdController controller) {
        return controller.loadStartTimeMs;
    }

    public static InterstitialAdExtendedListener getListener(InterstitialAdController controller) {
        return controller.listener;
    }

    public static InterstitialAdView getAdView(InterstitialAdController controller) {
        return controller.adView;
    }

    /**
     * Returns the value it stored, so a caller can assign and use it in one expression; setLoading
     * and setShown follow the same pattern.
     */
    public static InterstitialAdView setAdView(InterstitialAdController controller, InterstitialAdView value) {
        controller.adView = value;
        return value;
    }

    public static AdConfig getAdConfig(InterstitialAdController controller) {
        return controller.adConfig;
    }

    /**
     * Returns bytes [offset, offset + length) of encodedStrings, each lowered by key + 124 with
     * byte wrap-around, read in the platform default charset. A range past the array end is
     * zero-padded by copyOfRange.
     */
    public static String decodeString(int offset, int length, int key) {
        byte[] data = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int index = 0; index < data.length; index++) {
            data[index] = (byte) (data[index] - key - 124);
        }
        return new String(data);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[]{-18, -3, -10, 7, 52, -26, 39, 42, -26, 50, 53, 39, 42, -26, 47, 57, -26, 39, 50, 56,
                43, 39, 42, 63, -26, 47, 52, -26, 54, 56, 53, 45, 56, 43, 57, 57, -12, -26, 31, 53, 59, -26, 57, 46, 53,
                59, 50, 42, -26, 61, 39, 47, 58, -26, 44, 53, 56, -26, 39, 42, 18, 53, 39, 42, 43, 42, -18, -17, -26,
                58, 53, -26, 40, 43, -26, 41, 39, 50, 50, 43, 42, 10, 47, 53, 38, 51, 52, 53, 42, 53, 42, 34, 45, -31,
                45, 48, 34, 37, -31, 36, 34, 45, 45, 38, 37, -31, 56, 41, 42, 45, 38, -31, 52, 41, 48, 56, 42, 47, 40,
                -31, 42, 47, 53, 38, 51, 52, 53, 42, 53, 42, 34, 45, -17};
    }

    public static boolean setLoading(InterstitialAdController controller, boolean value) {
        controller.isLoading = value;
        return value;
    }

    public static boolean setShown(InterstitialAdController controller, boolean value) {
        controller.isShown = value;
        return value;
    }

    /**
     * -1 means there is no view, for example before any load or after destroy.
     */
    public final long getAdViewDuration() {
        if (this.adView != null) {
            return this.adView.getDuration();
        }
        return -1;
    }

    public final void destroy() {
        if (this.adView != null) {
            // The listener is swapped before release, so any callback that release triggers goes
            // to the destroy listener and not to the load listener set by loadAd.
            this.adView.setListener(new InterstitialDestroyListener(this));
            this.adView.release(true);
            this.adView = null;
            // The flags are reset only when a view existed; with no view, destroy changes nothing.
            this.isLoading = false;
            this.isShown = false;
        }
    }

    public final void loadAd(@Nullable EnumSet<CacheFlag> cacheFlags, @Nullable String bidPayload) {
        // Set before any check, so even the load-while-showing error reports time elapsed since
        // this call.
        this.loadStartTimeMs = System.currentTimeMillis();
        // The warning fires only when a view exists and isLoading is false, so an earlier view is
        // about to be replaced.
        if (!this.isLoading) {
            if (this.adView != null) {
                Log.w(TAG, decodeString(3, 78, 74));
            }
        }
        // Cleared on every call, so showAd cannot show the old view while the new load is pending.
        this.isLoading = false;
        // While an ad is shown, the load is refused unless the context allows it; the early return
        // leaves the showing view untouched.
        if (this.isShown) {
            if (!ContextUtils.isLoadWhileShowingAllowed(this.context)) {
                AdErrorLogger.logError(this.context, decodeString(0, 3, 17), ErrorCode.LOAD_WHILE_SHOWING, new WrappedException(decodeString(81, 52, 69)));
                AdErrorType adErrorType = AdErrorType.LOAD_CALLED_WHILE_SHOWING_AD;
                this.context.getEventLogger().logAdError(TimingUtils.elapsedSince(this.loadStartTimeMs), adErrorType.getErrorCode(), adErrorType.getDefaultErrorMessage());
                this.listener.onError(this.adConfig.getAd(), new AdError(adErrorType.getErrorCode(), adErrorType.getDefaultErrorMessage()));
                return;
            }
        }
        if (this.adView != null) {
            // The clear listener is attached before cancel, so late callbacks from the old view do
            // not reach the new load flow.
            this.adView.setListener(new InterstitialClearListener(this));
            this.adView.cancel();
            this.adView = null;
        }
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        // Asks for a single interstitial sized to the screen; cacheFlags may be null and is passed
        // on unchanged.
        AdRequestParams request = new AdRequestParams(this.adConfig.getPlacementId(),
                DisplayUtils.getScreenSize(displayMetrics), AdPlacementType.INTERSTITIAL, AdConstants.INTERSTITIAL, 1, cacheFlags);
        request.setExtraHints(this.adConfig.getExtraHints());
        request.setExtraData(this.adConfig.getExtraData());
        request.setAdOptions(this.adConfig.getAdOptions());
        this.adView = new InterstitialAdView(this.context, request);
        this.adView.setListener(new InterstitialLoadListener(this));
        this.adView.load(bidPayload);
    }

    public final boolean isAdReady() {
        // Also true while there is no ad view.
        if (this.adView != null) {
            if (this.adView.isReady()) {
                return true;
            }
            return false;
        }
        return true;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    public final boolean showAd() {
        AdError error = AdError.SHOW_CALLED_BEFORE_LOAD_ERROR;
        // Only a true isLoading allows a show; for example, calling showAd right after loadAd,
        // before the load listener sets the flag, reports SHOW_CALLED_BEFORE_LOAD_ERROR and
        // returns false.
        if (this.isLoading) {
            if (this.adView == null) {
                // This case also goes to AdErrorLogger, but the listener still receives the same
                // show-before-load error.
                AdErrorLogger.logError(this.context, decodeString(0, 3, 17), ErrorCode.NULL_CONTROLLER, new WrappedException(AdErrorType.INTERSTITIAL_CONTROLLER_IS_NULL.getDefaultErrorMessage()));
                this.context.getEventLogger().logAdError(TimingUtils.elapsedSince(this.loadStartTimeMs), error.getErrorCode(), error.getErrorMessage());
                this.listener.onError(this.adConfig.getAd(), error);
                return false;
            }
            this.adView.show();
            // isShown makes the next loadAd pass through the load-while-showing check, and
            // clearing isLoading makes a second showAd report an error.
            this.isShown = true;
            this.isLoading = false;
            return true;
        }
        this.context.getEventLogger().logAdError(TimingUtils.elapsedSince(this.loadStartTimeMs), error.getErrorCode(), error.getErrorMessage());
        this.listener.onError(this.adConfig.getAd(), error);
        return false;
    }
}
