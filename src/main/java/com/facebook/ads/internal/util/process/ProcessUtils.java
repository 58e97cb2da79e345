/*
 * Derives per-process names. getProcessSpecificName looks up the current process name and appends
 * a suffix taken from it, except in the main process or when the name can't be found.
 */
package com.facebook.ads.internal.util.process;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.support.annotation.Nullable;

/**
 * Names that differ per process, so that each process of the app keeps its own files.
 */
public final class ProcessUtils {
    // The name as given in the main process; in another process, the name and that process's
    // suffix (the part after ':', or its whole name).
    public static String getProcessSpecificName(String name, Context context) {
        String processName = getProcessName(context);
        if (processName == null || processName.equals(context.getPackageName())) {
            return name;
        }
        // For example, name "prefs" in process "com.app:remote" gives "prefs_remote". A process
        // name with no colon makes lastIndexOf return -1, so the whole process name becomes the
        // suffix.
        return name + "_" + processName.substring(processName.lastIndexOf(':') + 1);
    }

    @Nullable
    private static String getProcessName(Context context) {
        // API 28 and later read the name directly; older versions scan the running processes for
        // this pid.
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == Process.myPid()) {
                    return process.processName;
                }
            }
        }
        // The caller treats null as the main process and returns the name unchanged.
        return null;
    }

    private ProcessUtils() {
    }
}
