package com.facebook.ads.redexgen.X;

import android.content.ActivityNotFoundException;

import java.util.Map;

/**
 * An action an ad runs, such as opening its URL, with the logger, client token and extra data of
 * the ad it runs for.
 */
public abstract class AdAction {
    public final AdEventLogger A00;
    public final String A01;
    public final Map<String, String> A02;

    public AdAction(AdEventLogger logger, String clientToken, Map<String, String> extraData) {
        this.A00 = logger;
        this.A01 = clientToken;
        this.A02 = extraData;
    }

    // Runs the action for a click; a failure is thrown to the caller.
    public abstract void A03();

    // Runs the action when no click asked for it: a failure to open is logged, not thrown.
    public final void A0A() {
        try {
            A03();
        } catch (ActivityNotFoundException e) {
            this.A00.A5T(this.A01, this.A02);
        }
    }
}
