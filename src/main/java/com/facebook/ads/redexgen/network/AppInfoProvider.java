/*
 * Reads the package name from the context and the version name from the package manager, joined by
 * a space.
 */
package com.facebook.ads.redexgen.network;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Describes the host app for session events: its package and version name.
 */
public final class AppInfoProvider {
    private final Context context;

    public AppInfoProvider(Context context) {
        this.context = context;
    }

    public String getInfo() {
        String packageName = context.getPackageName();
        try {
            return packageName + " " + context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }
}
