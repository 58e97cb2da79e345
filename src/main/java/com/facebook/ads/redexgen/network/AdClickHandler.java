/*
 * Handles a click on an ad: it reports an event, then either only logs the click, opens the URL on
 * the background executor, or opens it on the calling thread. Opening parses the URL, builds an
 * action from it plus extra data made by merging the caller's map with the ad data and window
 * state, and runs that action. It then notifies the optional click listener and the callback with
 * the ad id. The two open flags, set through the setters, are read at each open. The static
 * triggerAction runs an action with no listener or callback.
 */
package com.facebook.ads.redexgen.network;

import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.Log;

import com.facebook.ads.redexgen.X.AdData;
import com.facebook.ads.redexgen.X.ReportSettings;
import com.facebook.ads.redexgen.X.AdEventLogger;
import com.facebook.ads.redexgen.X.AdLogEvent;
import com.facebook.ads.redexgen.X.AdEventReporter;
import com.facebook.ads.redexgen.X.ExecutorWithFallback;
import com.facebook.ads.redexgen.X.AdWindowState;
import com.facebook.ads.redexgen.X.OpenUrlRunnable;
import com.facebook.ads.redexgen.X.LogClickRunnable;
import com.facebook.ads.redexgen.X.AdClickListener;
import com.facebook.ads.redexgen.X.AdAction;
import com.facebook.ads.redexgen.X.OpenUriAction;
import com.facebook.ads.redexgen.X.ActionTarget;
import com.facebook.ads.redexgen.X.NamedEventListener;

import java.util.Arrays;
import java.util.Map;

public final class AdClickHandler {
    /**
     * Filled once by the static initializer before any decodeString call; the log tag and messages
     * in openUrl are read from it.
     */
    public static byte[] encodedStrings;
    public final AdActivityContext adContext;
    public final AdData adData;
    public final AdWindowState adState;
    @Nullable
    public AdClickListener clickListener;
    public final String adId;
    public final NamedEventListener callback;
    public final AdEventLogger logger;
    /**
     * Defaults are true and false; both flags go to OpenUriAction.create on each open, so a setter
     * affects only later clicks.
     */
    public boolean shouldOpenInApp = true;
    public boolean forceExternal;

    // Decodes a string from the encoded table by shifting each byte back by the key.
    public static String decodeString(int offset, int length, int key) {
        // Arrays.copyOfRange pads with zero bytes when offset + length passes the end, and throws
        // when offset is beyond the array.
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            // The byte cast wraps the result; for instance a stored 20 with key 9 gives 20 - 9 -
            // 111 = -100.
            bytes[index] = (byte) (bytes[index] - key - 111);
        }
        return new String(bytes);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[]{-33, -16, -35, -34, 17, 16, 16, 11, 10, -33, 8, 5, -1, 7, -24, 5, 15, 16, 1, 10, 1, 14, -23, 22, 22, 19, 22, -60, 9, 28, 9, 7, 25, 24, 13, 18, 11, -60, 5, 7, 24, 13, 19, 18, -51, -6, -6, -9, -6, -88, -1, -16, -15, -12, -19, -88, -9, -8, -19, -10, -15, -10, -17, -88};
    }

    public static AdEventLogger getLogger(AdClickHandler adClickHandler) {
        return adClickHandler.logger;
    }

    /**
     * Static bridge that lets outside code reach the private openUrl.
     */
    public static void callOpenUrl(AdClickHandler adClickHandler, String clientToken, String url, Map map) {
        adClickHandler.openUrl(clientToken, url, map);
    }

    private void openUrlAsync(String clientToken, String url, Map<String, String> map) {
        this.logger.logClick(clientToken, map);
        // Logs with logClick before handing the open to ExecutorWithFallback, so the log is written
        // before the URL opens.
        ExecutorWithFallback.execute(new OpenUrlRunnable(this, map, clientToken, url), new LogClickRunnable(this, clientToken, map), SdkExecutors.backgroundExecutor);
    }

    private void openUrl(String clientToken, String url, Map<String, String> map) {
        try {
            Uri uri = Uri.parse(url);
            // ExtraDataBuilder keeps the caller's map itself, so ad data and window state are
            // written into that same map, overwriting any equal keys.
            AdAction adAction = OpenUriAction.create(this.adContext, this.logger, clientToken, uri, new ExtraDataBuilder(map).addAdData(this.adData).addAdState(this.adState).build(), this.shouldOpenInApp, this.forceExternal);
            // A null action skips perform, but the listener and callback below are still notified.
            if (adAction != null) {
                adAction.perform();
            }
            if (this.clickListener != null) {
                this.clickListener.onAdClicked();
            }
            // Runs only if perform and the listener return normally; any exception before this
            // point skips the callback.
            this.callback.onEvent(this.adId);
        } catch (ActivityNotFoundException e) {
            // The specific catch must come before the general one; only this case appends the URL
            // to the message.
            Log.e(decodeString(0, 22, 45), decodeString(44, 20, 25) + url, e);
        } catch (Exception e) {
            Log.e(decodeString(0, 22, 45), decodeString(22, 22, 53), e);
        }
    }

    public static void triggerAction(AdActivityContext adContext, @Nullable AdData adData, AdWindowState adState, AdEventLogger logger, ActionTarget target, String clientToken) {
        // Uses a fresh map, both flags false and performUnasked instead of perform; nothing here
        // catches exceptions, so they reach the caller.
        AdAction adAction = OpenUriAction.create(adContext, logger, clientToken, Uri.parse(target.getUrl()), new ExtraDataBuilder().addAdData(adData).addAdState(adState).build(), false, false);
        if (adAction != null) {
            adAction.performUnasked();
        }
    }

    static {
        initEncodedStrings();
    }

    public AdClickHandler(AdActivityContext adContext, String adId, AdData adData, AdWindowState adState, AdEventLogger logger, NamedEventListener callback) {
        this.adContext = adContext;
        this.adId = adId;
        this.adData = adData;
        this.adState = adState;
        this.logger = logger;
        this.callback = callback;
    }

    public final void setClickListener(AdClickListener listener) {
        this.clickListener = listener;
    }

    public final void handleClick(String clientToken, String url, Map<String, String> map) {
        // Reported before the branch, so it happens whether the click is blocked, async or
        // synchronous.
        new AdEventReporter(clientToken, this.logger).report(AdLogEvent.A0I, null);
        // Checked first: when isClickBlocked holds, the click is only logged and no URL is opened.
        if (this.adState.isClickBlocked(this.adContext)) {
            this.logger.logEvent(clientToken, map);
        } else if (ReportSettings.isAsyncClickEnabled(this.adContext)) {
            openUrlAsync(clientToken, url, map);
        } else {
            openUrl(clientToken, url, map);
        }
    }

    public final void setForceExternal(boolean forceExternal) {
        this.forceExternal = forceExternal;
    }

    public final void setShouldOpenInApp(boolean shouldOpenInApp) {
        this.shouldOpenInApp = shouldOpenInApp;
    }
}
