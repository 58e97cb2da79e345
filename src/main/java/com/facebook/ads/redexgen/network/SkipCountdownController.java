/*
 * Subscribes to video events on a rewarded video ad, and on each time update drives two toolbar
 * states: a progress bar for the forced-viewing period and a skip countdown message. It casts the
 * shared VideoAdView to RewardedVideoView to reach its ad data and toolbar, so it works only with
 * views of that type. When the forced period ends, it clears the view's incomplete flag and
 * switches the toolbar to the close-button mode. When the countdown reaches zero, it shows the
 * skip button and stops the countdown. Every time event is then passed on to the view's listener,
 * if one is set.
 */
package com.facebook.ads.redexgen.network;

import com.facebook.ads.redexgen.X.VideoEvent;
import com.facebook.ads.redexgen.X.RewardedVideoView;
import com.facebook.ads.redexgen.X.VideoEventSubscriber;
import com.facebook.ads.redexgen.X.VideoAdView;
import com.facebook.ads.redexgen.X.VideoTimeEvent;

import java.util.Arrays;

public final class SkipCountdownController extends VideoEventSubscriber {
  public static byte[] encodedStrings;
  public final VideoAdView adView;

  static {
    initEncodedStrings();
  }

  public SkipCountdownController(VideoAdView adView) {
    this.adView = adView;
  }

  // Decodes a slice of encodedStrings by XOR with the given key.
  public static String decode(int offset, int length, int key) {
    byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
    for (int index = 0; index < bytes.length; index++) {
      bytes[index] = (byte) ((bytes[index] ^ key) ^ 1);
    }
    return new String(bytes);
  }

  public static void initEncodedStrings() {
    encodedStrings = new byte[]{100, 76, 90, 92, 76, 98, 57, 53, 55, 116, 60, 59, 57, 63, 56, 53, 53, 49, 116, 59, 62, 41, 116, 51, 52, 46, 63, 40, 41, 46, 51, 46, 51, 59, 54, 116, 40, 63, 45, 59, 40, 62};
  }

  private final void handleTimeUpdate(VideoTimeEvent timeEvent) {
    int unskippableSeconds = ((RewardedVideoView) this.adView).adData.getSettings().getSkipRule().getUnskippableSeconds();
    float progress = 0.0f;
    if (this.adView.isForcedTimeViewIncomplete()) {
      float duration = VideoAdView.getPlayer(this.adView).getDuration();
      // The limit is the smaller of the unskippable time and the duration. Example: 5 unskippable
      // seconds, a 30000 ms video and 2500 ms elapsed give 2500 / min(5000, 30000) = 0.5, shown as
      // 50 on the toolbar.
      progress = timeEvent.getElapsedMillis() / Math.min(unskippableSeconds * 1000.0F, duration);
      // Without a toolbar the progress is not shown, and the forced-view flag is not cleared here
      // even past the limit.
      if (((RewardedVideoView) this.adView).toolbar != null) {
        ((RewardedVideoView) this.adView).toolbar.setProgress(progress * 100.0f);
        // Clearing the flag at full progress makes the outer check skip this block on later
        // events.
        if (progress >= 1.0f) {
          this.adView.setForcedTimeViewIncomplete(false);
          this.adView.redraw();
          ((RewardedVideoView) this.adView).toolbar.setToolbarActionMode(this.adView.getCloseButtonStyle());
        }
      }
    }
    if (VideoAdView.isCountdownRunning(this.adView)) {
      int elapsedMillis = timeEvent.getElapsedMillis();
      int skipAfterSeconds = VideoAdView.getSettings(this.adView).getSkipRule().getSkipAfterSeconds();
      // Elapsed time is truncated to whole seconds. Example: skipAfterSeconds 5 and 3700 ms
      // elapsed give 5 - 3 = 2 seconds remaining.
      int elapsedSeconds = (int) (elapsedMillis / 1000.0F);
      int remainingSeconds = skipAfterSeconds - elapsedSeconds;
      // At zero or below, the message is cleared, the listener is notified and
      // VideoAdView.setCountdownRunning is called with false.
      if (remainingSeconds > 0) {
        // The decoded placeholder in the rule's message is replaced by the remaining whole
        // seconds.
        String message = ((RewardedVideoView) this.adView).adData.getSkipRule().getMessage().replace(decode(0, 6, 62), String.valueOf(remainingSeconds));
        if (((RewardedVideoView) this.adView).toolbar != null) {
          ((RewardedVideoView) this.adView).toolbar.setToolbarActionMessage(message);
        }
      } else {
        if (((RewardedVideoView) this.adView).toolbar != null) {
          ((RewardedVideoView) this.adView).toolbar.setToolbarActionMessage(decode(0, 0, 125));
        }
        this.adView.getAudienceNetworkListener().onEvent(decode(6, 36, 91));
        // These steps run even with no toolbar; setting the countdown flag to false keeps this
        // branch from running again while it stays false.
        VideoAdView.getSkipButton(this.adView).show();
        VideoAdView.setCountdownRunning(this.adView, false);
      }
    }
    // The listener receives each time event after the toolbar updates above.
    if (VideoAdView.getListener(this.adView) != null) {
      VideoAdView.getListener(this.adView).onTimeEvent(timeEvent);
    }
  }

  @Override
  public final void onEvent(VideoEvent event) {
    // Any event that is not a VideoTimeEvent throws ClassCastException.
    handleTimeUpdate((VideoTimeEvent) event);
  }
}
