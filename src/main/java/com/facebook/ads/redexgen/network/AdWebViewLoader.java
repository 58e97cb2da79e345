/*
 * Loads a web-view ad as a task. loadAdContent first records a load event on the controller's ad
 * tracking, then points the controller's web view at a URL. That URL is built from a decoded
 * prefix and the ad content's suffix.
 */
package com.facebook.ads.redexgen.network;

import java.util.Arrays;

public final class AdWebViewLoader extends BaseTask {
  public static byte[] encodedStrings;
  public final WebViewAdController controller;

  static {
    initEncodedStrings();
  }

  public AdWebViewLoader(WebViewAdController controller) {
    this.controller = controller;
  }

  public static String decodeString(int offset, int length, int key) {
    byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
    for (int i = 0; i < bytes.length; i++) {
      // Subtracts the key plus 66 from every byte, and the cast wraps results into byte range.
      bytes[i] = (byte) (bytes[i] - key - 66);
    }
    return new String(bytes);
  }

  public static void initEncodedStrings() {
    encodedStrings = new byte[]{11, 2, 23, 2, 20, 4, 19, 10, 17, 21, -37};
  }

  @Override
  public final void loadAdContent() {
    WebViewAdController.getAd(this.controller).getAdTracking().trackLoad();
    // The URL is a fixed decoded prefix joined directly to the ad content's suffix, with
    // nothing in between.
    WebViewAdController.getWebView(this.controller).loadUrl(decodeString(0, 11, 95)
        + WebViewAdController.getAdContent(this.controller).getUrlSuffix());
  }
}
