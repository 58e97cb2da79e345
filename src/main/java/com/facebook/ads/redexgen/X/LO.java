package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.ads.redexgen.network.SkipCountdownController;

/**
 * The video view of an ad: it hands each time event of its video (A0Q) to its
 * SkipCountdownController, which drives the skip countdown, the skip control and the view's flags.
 */
public class LO extends FrameLayout {
    // The toolbar's mode once the ad may be closed.
    private static final int A01 = 1;
    private final Lb A02;
    private final Lf A03;
    private final Lk A04;
    private final Li A05;
    private final _81 A07;
    private final SkipCountdownController A0A;
    private boolean A0B = true;
    private boolean A0C = true;

    public LO(Context context, Lb settings, Lf player, Li listener, _81 audienceNetworkListener) {
        super(context);
        this.A02 = settings;
        this.A03 = player;
        this.A05 = listener;
        this.A07 = audienceNetworkListener;
        this.A04 = new Lk(context);
        addView(this.A04);
        this.A0A = new SkipCountdownController(this);
    }

    public static Lb A00(LO view) {
        return view.A02;
    }

    public static Li A06(LO view) {
        return view.A05;
    }

    public static Lk A08(LO view) {
        return view.A04;
    }

    public static Lf A09(LO view) {
        return view.A03;
    }

    // True while the skip countdown runs.
    public static boolean A0N(LO view) {
        return view.A0B;
    }

    public static void A0R(LO view, boolean countdownRunning) {
        view.A0B = countdownRunning;
    }

    public final void A0Q(QT event) {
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

    public final _81 getAudienceNetworkListener() {
        return this.A07;
    }
}
