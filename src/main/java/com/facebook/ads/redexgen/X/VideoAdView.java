package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.ads.redexgen.network.SkipCountdownController;

/**
 * The video view of an ad: it hands each time event of its video (A0Q) to its
 * SkipCountdownController, which drives the skip countdown, the skip control and the view's flags.
 */
public class VideoAdView extends FrameLayout {
    // The toolbar's mode once the ad may be closed.
    private static final int A01 = 1;
    private final VideoSettings A02;
    private final VideoPlayer A03;
    private final SkipButton A04;
    private final VideoViewListener A05;
    private final NamedEventListener A07;
    private final SkipCountdownController A0A;
    private boolean A0B = true;
    private boolean A0C = true;

    public VideoAdView(Context context, VideoSettings settings, VideoPlayer player, VideoViewListener listener, NamedEventListener audienceNetworkListener) {
        super(context);
        this.A02 = settings;
        this.A03 = player;
        this.A05 = listener;
        this.A07 = audienceNetworkListener;
        this.A04 = new SkipButton(context);
        addView(this.A04);
        this.A0A = new SkipCountdownController(this);
    }

    public static VideoSettings A00(VideoAdView view) {
        return view.A02;
    }

    public static VideoViewListener A06(VideoAdView view) {
        return view.A05;
    }

    public static SkipButton A08(VideoAdView view) {
        return view.A04;
    }

    public static VideoPlayer A09(VideoAdView view) {
        return view.A03;
    }

    // True while the skip countdown runs.
    public static boolean A0N(VideoAdView view) {
        return view.A0B;
    }

    public static void A0R(VideoAdView view, boolean countdownRunning) {
        view.A0B = countdownRunning;
    }

    public final void A0Q(VideoTimeEvent event) {
        this.A0A.A03(event);
    }

    // True while the unskippable window has not passed.
    public final boolean A0E() {
        return this.A0C;
    }

    public final void setForcedTimeViewIncomplete(boolean incomplete) {
        this.A0C = incomplete;
    }

    // Redraws the view after its state changed.
    public final void A06() {
        invalidate();
    }

    public final int getCloseButtonStyle() {
        return A01;
    }

    public final NamedEventListener getAudienceNetworkListener() {
        return this.A07;
    }
}
