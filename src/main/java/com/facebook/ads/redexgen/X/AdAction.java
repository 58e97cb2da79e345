/*
 * Base class for ad actions. Subclasses implement perform, and performUnasked wraps it so that a
 * failed open is logged instead of thrown.
 */
package com.facebook.ads.redexgen.X;

import android.content.ActivityNotFoundException;

import java.util.Map;

/**
 * An action an ad runs, such as opening its URL, with the logger, client token and extra data of
 * the ad it runs for.
 */
public abstract class AdAction {
    public final AdEventLogger logger;
    public final String clientToken;
    public final Map<String, String> extraData;

    public AdAction(AdEventLogger logger, String clientToken, Map<String, String> extraData) {
        this.logger = logger;
        this.clientToken = clientToken;
        this.extraData = extraData;
    }

    // Runs the action for a click; a failure is thrown to the caller.
    public abstract void perform();

    // Runs the action when no click asked for it: a failure to open is logged, not thrown.
    public final void performUnasked() {
        try {
            perform();
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException is caught here, and logEvent records it with this
            // action's token and data. Any other exception from perform still reaches the caller.
            this.logger.logEvent(this.clientToken, this.extraData);
        }
    }
}
