/*
 * Shows an interstitial. onCreate unpacks the extras that AdActivityIntents packed and looks up
 * the ad's context by the id extra. It then gives that context's ad to a WebViewAdController
 * inside a new web view.
 */
package com.facebook.ads;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.facebook.ads.redexgen.X.AdActivityIntents;
import com.facebook.ads.redexgen.network.AdActivityContext;
import com.facebook.ads.redexgen.network.WebViewAdController;

/**
 * The activity an interstitial is shown in. It restores its packed intent, finds the context of
 * its ad by the id the intent carries and shows the ad's page in a web view; without a known ad
 * it finishes.
 */
public class AudienceNetworkActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come first, because the id extra travels inside the packed extras that findAd
        // reads from the intent.
        setIntent(AdActivityIntents.unpackExtras(getIntent(), getClassLoader()));
        AdActivityContext adContext = AdActivityIntents.findAd(getIntent());
        // Null when the id is missing, was never registered, or its context has been
        // garbage-collected from the weak set.
        if (adContext == null) {
            finish();
            return;
        }
        WebView webView = new WebView(this);
        setContentView(webView);
        new WebViewAdController(webView, adContext.getAd()).show();
    }
}
