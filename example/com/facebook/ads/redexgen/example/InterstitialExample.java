/*
 * Runs an interstitial from load to show under Robolectric. It starts the ad-server stub, stores
 * the stub's URL as the SDK's ad server endpoint, and loads through an InterstitialAdController
 * whose listener prints each event with any error message. It then waits for the background
 * executor and the main looper to finish their work before reading the loaded ad and showing it.
 */
package com.facebook.ads.redexgen.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.facebook.ads.redexgen.network.AdConfig;
import com.facebook.ads.redexgen.network.AdInfo;
import com.facebook.ads.redexgen.network.ContextUtils;
import com.facebook.ads.redexgen.network.InterstitialAdController;
import com.facebook.ads.redexgen.network.SdkExecutors;
import com.facebook.ads.redexgen.stubs.AdServerStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's part of an interstitial, run under Robolectric against the ad-server stand-in: load an
 * ad for a placement, show it, and print what the app hears.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialExample {
    @Test
    public void loadAndShow() throws Exception {
        AdServerStub server = AdServerStub.start(0);
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the endpoint is stored before loadAd runs.
        ContextUtils.getSettings(app).edit().putString(ContextUtils.AD_SERVER_ENDPOINT, server.url()).commit();

        InterstitialAdController controller = new InterstitialAdController(new AdConfig(app, "example-placement"),
                (id, event, error) -> System.out.println(id + " heard: " + event
                        + (error == null ? "" : " (" + error.getErrorMessage() + ")")),
                "example");
        // loadAd only starts the work; the ad is not available until the two waits below have run.
        controller.loadAd(null, null);
        // The ad is fetched on the background executor and delivered on the main looper.
        SdkExecutors.backgroundExecutor.submit(() -> { }).get();
        // Running the main looper's pending tasks delivers the loaded ad, so the controller's
        // context holds it when it is read below.
        shadowOf(Looper.getMainLooper()).idle();

        AdInfo ad = controller.context.getAd();
        System.out.println("loaded ad " + ad.getId() + " for placement " + ad.getPlacementId());
        System.out.println("shown: " + controller.showAd() + ", ad " + ad.getId() + " for placement " + ad.getPlacementId());
        // The stub is stopped only after show, because showAd runs while the server is still up.
        server.stop();
    }
}
