/*
 * Bridges instream video ad events to a public InstreamVideoAdView and its listener. When the
 * loaded ad hands over its view, onAdViewReady replaces the instream view's children with that
 * view, stretched to fill, plus an optional placement overlay. Loaded, started, error and
 * impression events are each wrapped in a runnable and posted through MainThreadRunner. The loaded
 * flag on the API, however, is set at once on the calling thread. The static getters let code that
 * holds only the adapter reach its listener and view.
 */
package com.facebook.ads.redexgen.network;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.AdError;
import com.facebook.ads.InstreamVideoAdListener;
import com.facebook.ads.InstreamVideoAdView;
import com.facebook.ads.internal.api.InstreamVideoAdViewApi;

import java.util.Arrays;

public final class InstreamAdAdapter implements InstreamAdapterListener {
  public static byte[] encodedStrings;
  public final InstreamVideoAdView adView;
  public final AdActivityContext adContext;
  @Nullable
  public InstreamVideoAdListener adListener;
  @Nullable
  public View adContentView;
  @Nullable
  public String placementId;
  public final InstreamVideoAdViewApi adApi;

  static {
    initEncodedStrings();
  }

  public InstreamAdAdapter(InstreamVideoAdViewApi instreamVideoAdViewApi,
                           InstreamVideoAdListener instreamVideoAdListener,
                           InstreamVideoAdView instreamVideoAdView,
                           View view,
                           AdActivityContext adActivityContext,
                           String placementId) {
    this.adApi = instreamVideoAdViewApi;
    this.adListener = instreamVideoAdListener;
    this.adView = instreamVideoAdView;
    this.adContentView = view;
    this.adContext = adActivityContext;
    this.placementId = placementId;
  }

  public static InstreamVideoAdListener getAdListener(InstreamAdAdapter adapter) {
    return adapter.adListener;
  }

  public static InstreamVideoAdView getAdView(InstreamAdAdapter adapter) {
    return adapter.adView;
  }

  public static String decodeString(int offset, int length, int key) {
    byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
    for (int i = 0; i < bytes.length; i++) {
      // Each byte is XORed with both the key and 0x39.
      bytes[i] = (byte) (bytes[i] ^ key ^ 0x39);
    }
    return new String(bytes);
  }

  public static void initEncodedStrings() {
    encodedStrings = new byte[]{68, 102, 105, 105, 104, 115, 39, 119, 117, 98, 116, 98, 105, 115, 39, 105, 114, 107,
            107, 39, 113, 110, 98, 112};
  }

  private void addPlacementView(InstreamVideoAdView instreamView) {
    // The factory may return null, in which case no overlay is added.
    PlacementView placementContentView =
            PlacementViewFactory.create(this.adContext, this.placementId);
    if (placementContentView != null) {
      // -1 is MATCH_PARENT for both width and height, so the overlay covers the whole instream
      // view.
      instreamView.addView(placementContentView,
              new RelativeLayout.LayoutParams(-1, -1));
    }
  }

  @Override
  public final void onAdViewReady(InstreamVideoAdapter adLoader, @Nullable View view) {
    // A null view is rejected with an exception instead of leaving the instream view empty.
    if (view == null) {
      throw new IllegalStateException(decodeString(0, 24, 62));
    }
    this.adContentView = view;

    // make sure view size exactly match to instream view.
    this.adView.removeAllViews();
    // The content is added after removeAllViews and before the placement view, so it becomes the
    // first child and the overlay sits above it.
    this.adContentView.setLayoutParams(
            new RelativeLayout.LayoutParams(-1, -1));
    this.adView.addView(this.adContentView);
    addPlacementView(this.adView);
  }

  @Override
  public final void onAdLoaded(InstreamVideoAdapter adLoader) {
    // The flag is set before posting, so it is already true when the posted loaded callback runs.
    this.adApi.setIsAdLoaded(true);
    MainThreadRunner.post(new AdLoadedRunnable(this));
  }

  @Override
  public final void onAdStarted(InstreamVideoAdapter adLoader) {
    MainThreadRunner.post(new AdStartedRunnable(this));
  }

  @Override
  public final void onAdError(InstreamVideoAdapter adLoader, AdError adError) {
    MainThreadRunner.post(new AdErrorRunnable(this, adError));
  }

  @Override
  public final void onAdImpression(InstreamVideoAdapter adLoader) {
    MainThreadRunner.post(new AdImpressionRunnable(this));
  }

  @Override
  public final void onAdDismissed(InstreamVideoAdapter adLoader) {

  }
}
