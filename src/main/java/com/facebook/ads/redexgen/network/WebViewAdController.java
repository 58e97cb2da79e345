/*
 * Loads an ad's markup into a WebView with JavaScript on, and runs the AdWebViewLoader task built
 * with this controller on every onPageFinished. The static getters expose the web view, the ad and
 * its content to code that holds the controller.
 */
package com.facebook.ads.redexgen.network;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows an ad's page in a web view. Once the page has loaded, its task (an AdWebViewLoader) counts
 * the load and runs the ad's script in the page.
 */
public final class WebViewAdController {
    private final WebView webView;
    private final AdInfo ad;
    /**
     * Built once per controller and given this, so the same task instance runs on every page
     * finish.
     */
    private final BaseTask task = new AdWebViewLoader(this);

    public WebViewAdController(WebView webView, AdInfo ad) {
        this.webView = webView;
        this.ad = ad;
    }

    public static WebView getWebView(WebViewAdController controller) {
        return controller.webView;
    }

    public static AdInfo getAd(WebViewAdController controller) {
        return controller.ad;
    }

    public static AdContent getAdContent(WebViewAdController controller) {
        return controller.ad.getAdContent();
    }

    public void show() {
        this.webView.getSettings().setJavaScriptEnabled(true);
        // The client is set before the load starts so the page's finish is seen; every
        // onPageFinished call runs the task again.
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                WebViewAdController.this.task.run();
            }
        });
        // With a null base URL the markup loads as UTF-8 HTML with no base address for relative
        // links.
        this.webView.loadDataWithBaseURL(null, this.ad.getAdContent().getMarkup(), "text/html", "UTF-8", null);
    }
}
