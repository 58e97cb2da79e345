/*
 * AdAction that opens its URI with an ACTION_VIEW intent. create rejects URIs with no scheme and
 * folds the in-app and force-external flags into one inApp flag. perform then chooses the activity
 * or the context to start the intent.
 */
package com.facebook.ads.redexgen.X;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.facebook.ads.redexgen.network.AdActivityContext;

import java.util.Map;

/**
 * The action that opens a URI: a view intent, started from the ad's activity when it opens in the
 * app, else as a new task on the ad's context.
 */
public final class OpenUriAction extends AdAction {
    public final AdActivityContext context;
    public final Uri uri;
    public final boolean inApp;

    public OpenUriAction(AdActivityContext context, AdEventLogger logger, String clientToken, Uri uri, Map<String, String> extraData, boolean inApp) {
        super(logger, clientToken, extraData);
        this.context = context;
        this.uri = uri;
        this.inApp = inApp;
    }

    // Null when the URI has no scheme, so names nothing to open.
    @Nullable
    public static AdAction create(AdActivityContext context, AdEventLogger logger, String clientToken, Uri uri, Map<String, String> extraData, boolean openInApp, boolean forceExternal) {
        if (uri.getScheme() == null) {
            return null;
        }
        // forceExternal overrides openInApp: true and true give inApp false, so the intent goes
        // out as a new task.
        return new OpenUriAction(context, logger, clientToken, uri, extraData, openInApp && !forceExternal);
    }

    @Override
    public final void perform() {
        Intent intent = new Intent(Intent.ACTION_VIEW, this.uri);
        Activity activity = this.context.getActivity();
        // An in-app action whose activity is null falls back to the new-task path on the context.
        if (this.inApp && activity != null) {
            activity.startActivity(intent);
        } else {
            // Started outside an activity, the intent needs a task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.startActivity(intent);
        }
    }
}
