/*
 * Loads one interstitial ad and shows it. load hands the work to the single background thread.
 * There, fetch takes the JSON from the given payload or requests it from the ad server, parses out
 * the primary ad and passes the ad or an error to deliver. deliver posts to the main thread, where
 * it stores the ad on the context and sets ready, unless release has already run. show starts the
 * ad activity for the context and records the display time that getDuration and release rely on.
 * The listener is read only when each event fires, so replacing it redirects the results of a load
 * already in flight.
 */
package com.facebook.ads.redexgen.network;

import android.support.annotation.Nullable;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdExtendedListener;
import com.facebook.ads.internal.protocol.AdErrorType;
import com.facebook.ads.redexgen.X.AdActivityIntents;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One interstitial load. The ad JSON comes from the bid payload, or else from the ad server at the
 * endpoint setting, on the background executor; the loaded ad is put on the ad's context, and
 * show() opens it in AudienceNetworkActivity. Outcomes reach the current listener on the main
 * thread.
 */
public final class InterstitialAdView {
    public static final String TAG = InterstitialAdView.class.getSimpleName();
    /**
     * Shared with the ad activity through setAd and getAd; successful loads fill it and release
     * empties it.
     */
    private final AdActivityContext context;
    private final AdRequestParams request;
    private InterstitialAdExtendedListener listener;
    /**
     * Set only by a successful deliver on the main thread and cleared by release.
     */
    private boolean ready;
    /**
     * Set by release and never cleared, so a released view never writes to the context again, even
     * for results that arrive later.
     */
    private boolean released;
    /**
     * -1 until show runs; getDuration and release use the sign to tell a shown ad from one never
     * shown.
     */
    private long shownAtMs = -1;

    public InterstitialAdView(AdActivityContext context, AdRequestParams request) {
        this.context = context;
        this.request = request;
    }

    public void setListener(InterstitialAdExtendedListener listener) {
        this.listener = listener;
    }

    public void load(@Nullable String payload) {
        SdkExecutors.backgroundExecutor.execute(new SafeRunnable() {
            @Override
            public void runSafely() {
                fetch(payload);
            }
        });
    }

    private void fetch(@Nullable String payload) {
        String response = payload;
        try {
            // A null payload means the ad must be requested from the server; a non-null payload is
            // parsed as it is, with no network call.
            if (response == null) {
                // With no endpoint stored, the URL has no protocol, so new URL throws
                // MalformedURLException, an IOException, and the load ends as NETWORK_ERROR.
                String endpoint = ContextUtils.getSettings(this.context).getString(ContextUtils.AD_SERVER_ENDPOINT, "");
                HttpURLConnection connection = (HttpURLConnection) new URL(endpoint + "/ad?" + this.request.toQuery()).openConnection();
                int status = connection.getResponseCode();
                // Any status but 200, for example 500, ends the load with SERVER_ERROR and the
                // message "HTTP 500", without reading the body.
                if (status != HttpURLConnection.HTTP_OK) {
                    deliver(null, new AdError(AdErrorType.SERVER_ERROR.getErrorCode(), "HTTP " + status));
                    return;
                }
                try (InputStream in = connection.getInputStream()) {
                    response = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
            AdInfo ad = AdListResponse.parseAdInfoList(new JSONObject(response), this.context).getPrimaryAdInfo();
            // A response with no primary ad becomes a NO_FILL error; deliver only posts, so the
            // listener may hear the result before or after the response goes to SessionManager.
            deliver(ad, ad == null ? new AdError(AdErrorType.NO_FILL) : null);
            // Reached only when parsing succeeded, so a no-fill response is passed on too, but a
            // malformed one never is.
            SessionManager.dispatchResponse(this.context, response);
        } catch (IOException e) {
            // Covers a bad URL, a failed connection and a failed status or body read alike.
            deliver(null, new AdError(AdErrorType.NETWORK_ERROR));
        } catch (JSONException e) {
            AdErrorLogger.logError(this.context, TAG, ErrorCode.AD_PARSE_FAILURE, new WrappedException(e));
            deliver(null, new AdError(AdErrorType.INTERNAL_ERROR));
        }
    }

    private void deliver(@Nullable AdInfo ad, @Nullable AdError error) {
        // The listener and released are read when the posted task runs, not when deliver was
        // called.
        MainThreadRunner.post(() -> {
            if (error != null) {
                // Errors never touch the context or ready.
                this.listener.onError(ad, error);
                return;
            }
            // A released view leaves the context alone: it may hold a newer load's ad by now.
            if (!this.released) {
                this.context.setAd(ad);
                this.ready = true;
            }
            // The listener still hears onAdLoaded after release, with the ad that was loaded but
            // never stored.
            this.listener.onAdLoaded(ad);
        });
    }

    public boolean isReady() {
        return this.ready;
    }

    public void show() {
        // Nothing here checks isReady; the activity opens whatever ad the context holds at this
        // moment.
        AdActivityIntents.startAdActivity(this.context, AdActivityIntents.createIntent(this.context));
        this.shownAtMs = System.currentTimeMillis();
        // Fires synchronously on the calling thread, unlike load results, which are posted.
        this.listener.onInterstitialDisplayed(this.context.getAd());
    }

    /** Milliseconds the ad has been shown, 0 before it is. */
    public long getDuration() {
        return this.shownAtMs < 0 ? 0 : TimingUtils.elapsedSince(this.shownAtMs);
    }

    /**
     * Drops the ad: the context no longer holds it, so the activity cannot find it, and the view is
     * not ready. With notify, a shown ad is reported dismissed.
     */
    public void release(boolean notify) {
        // Read before the context is cleared so the dismissal below can still report this ad.
        AdInfo ad = this.context.getAd();
        // Set first, so a deliver task that runs on the main thread after this call leaves the
        // context empty.
        this.released = true;
        this.ready = false;
        AdActivityIntents.REGISTERED_ADS.remove(this.context);
        this.context.setAd(null);
        // A view that was never shown stays silent even with notify; the dismissal is delivered
        // synchronously to the current listener.
        if (notify && this.shownAtMs >= 0) {
            this.listener.onInterstitialDismissed(ad);
        }
    }

    /**
     * Releases without a dismissal callback, even when the ad was shown.
     */
    public void cancel() {
        release(false);
    }
}
