/*
 * Startup task that fills MinSdkLevel once per process. It restores a value cached in a
 * process-specific preference file, or computes the value from the platform and stores it.
 * MinSdkLevel.state is set to A02 on both paths, so later runs return at once. The file and key
 * names come from the byte table, which the static block fills when the class loads.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.facebook.ads.internal.util.process.ProcessUtils;

import java.util.Arrays;

public final class MinSdkInitTask extends StartupTask {
    public static byte[] encodedStrings;
    /**
     * Used both to open the preferences and to read ApplicationInfo.
     */
    public final Context context;

    public static void initEncodedStrings() {
        encodedStrings = new byte[]{102, 87, 87, 106, 78, 73, 116, 67, 76, 113, 66, 85, 84, 78, 72, 73, 67, 71, 68, 97, 85, 119, 96, 99, 118};
    }

    // XOR-decodes a slice of the encoded string table
    public static String decode(int offset, int length, int key) {
        byte[] strBytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < strBytes.length; i++) {
            strBytes[i] = (byte) (strBytes[i] ^ (key ^ 75));
        }
        return new String(strBytes);
    }

    static {
        initEncodedStrings();
    }

    public MinSdkInitTask(Context context) {
        this.context = context;
    }

    // Restores the stored value from the process preferences, computing and storing it when absent
    @Override
    public final void run() {
        // Already restored or computed in this process, so there is nothing to read or write.
        if (MinSdkLevel.state == MinSdkState.A02) {
            return;
        }
        // The preference file name is made process-specific, so each process stores its own value.
        SharedPreferences prefs = this.context.getSharedPreferences(ProcessUtils.getProcessSpecificName(decode(16, 9, 78), this.context), Context.MODE_PRIVATE);
        // -1 marks "not stored"; a stored -1 is recomputed on every call.
        int processVersion = prefs.getInt(decode(0, 16, 108), -1);
        if (processVersion != -1) {
            // A stored value is used instead of a fresh computation, so the app's current declared
            // level is not read while a stored value exists.
            MinSdkLevel.setMinSdk(processVersion);
            MinSdkLevel.state = MinSdkState.A02;
            return;
        }
        // Below API 24 the value comes from MinSdkLevel.estimateMinSdk; from 24 on it comes from
        // MinSdkLevel.getMinSdk.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            processVersion = MinSdkLevel.estimateMinSdk(this.context);
        } else {
            processVersion = MinSdkLevel.getMinSdk(this.context);
        }
        // Set in memory before the write, so MinSdkLevel.minSdk is usable even if commit returns
        // false, which is ignored here.
        MinSdkLevel.setMinSdk(processVersion);
        // commit() writes synchronously, so the value is persisted before the state is marked
        // done.
        prefs.edit().putInt(decode(0, 16, 108), processVersion).commit();
        MinSdkLevel.state = MinSdkState.A02;
    }
}
