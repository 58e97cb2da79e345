/*
 * A FrameLayout that owns its skip button and a SkipCountdownController built over this view. Time
 * events reach the controller through onTimeEvent. The fields are private, so the static
 * accessors, the flag setters, redraw and the listener getters are how code outside the class
 * reads and changes the view's state.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.ads.redexgen.network.SkipCountdownController;

/**
 * The video view of an ad: it hands each time event of its video (onTimeEvent) to its
 * SkipCountdownController, which drives the skip countdown, the skip control and the view's flags.
 */
public class VideoAdView extends FrameLayout {
    // The toolbar's mode once the ad may be closed.
    private static final int CLOSE_BUTTON_STYLE = 1;
    private final VideoSettings settings;
    private final VideoPlayer player;
    private final SkipButton skipButton;
    private final VideoViewListener listener;
    private final NamedEventListener audienceNetworkListener;
    private final SkipCountdownController skipCountdownController;
    /**
     * Starts true, so the view counts as counting down from creation until setCountdownRunning
     * clears it.
     */
    private boolean countdownRunning = true;
    /**
     * Starts true, and only setForcedTimeViewIncomplete changes it.
     */
    private boolean forcedTimeViewIncomplete = true;

    public VideoAdView(Context context, VideoSettings settings, VideoPlayer player, VideoViewListener listener, NamedEventListener audienceNetworkListener) {
        super(context);
        this.settings = settings;
        this.player = player;
        this.listener = listener;
        this.audienceNetworkListener = audienceNetworkListener;
        this.skipButton = new SkipButton(context);
        // The skip button is added first, so FrameLayout draws any later child, such as a
        // subclass's toolbar, above it.
        addView(this.skipButton);
        // The controller receives this view before the constructor returns, so subclass fields are
        // still unset at that point. RewardedVideoView sets its own fields only after super
        // returns.
        this.skipCountdownController = new SkipCountdownController(this);
    }

    public static VideoSettings getSettings(VideoAdView view) {
        return view.settings;
    }

    public static VideoViewListener getListener(VideoAdView view) {
        return view.listener;
    }

    public static SkipButton getSkipButton(VideoAdView view) {
        return view.skipButton;
    }

    public static VideoPlayer getPlayer(VideoAdView view) {
        return view.player;
    }

    // True while the skip countdown runs.
    public static boolean isCountdownRunning(VideoAdView view) {
        return view.countdownRunning;
    }

    public static void setCountdownRunning(VideoAdView view, boolean countdownRunning) {
        view.countdownRunning = countdownRunning;
    }

    public final void onTimeEvent(VideoTimeEvent event) {
        // Only the controller is told here; this method does not call the stored listener.
        this.skipCountdownController.onEvent(event);
    }

    // True while the unskippable window has not passed.
    public final boolean isForcedTimeViewIncomplete() {
        return this.forcedTimeViewIncomplete;
    }

    public final void setForcedTimeViewIncomplete(boolean incomplete) {
        this.forcedTimeViewIncomplete = incomplete;
    }

    // Redraws the view after its state changed.
    public final void redraw() {
        // invalidate only schedules a draw on the UI thread and must be called from that thread;
        // it does not draw at once.
        invalidate();
    }

    public final int getCloseButtonStyle() {
        // Always 1, whatever the settings hold.
        return CLOSE_BUTTON_STYLE;
    }

    public final NamedEventListener getAudienceNetworkListener() {
        return this.audienceNetworkListener;
    }
}
