package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.facebook.ads.internal.util.process.ProcessUtils;

import java.util.Arrays;

public final class MinSdkInitTask extends StartupTask {
    public static byte[] A01;
    public final Context A00;

    public static void A04_2() {
        A01 = new byte[]{102, 87, 87, 106, 78, 73, 116, 67, 76, 113, 66, 85, 84, 78, 72, 73, 67, 71, 68, 97, 85, 119, 96, 99, 118};
    }

    // XOR-decodes a slice of the encoded string table
    public static String A01(int offset, int length, int key) {
        byte[] strBytes = Arrays.copyOfRange(A01, offset, offset + length);
        for (int i = 0; i < strBytes.length; i++) {
            strBytes[i] = (byte) (strBytes[i] ^ (key ^ 75));
        }
        return new String(strBytes);
    }

    static {
        A04_2();
    }

    public MinSdkInitTask(Context context) {
        this.A00 = context;
    }

    // Restores the stored value from the process preferences, computing and storing it when absent
    @Override
    public final void A05() {
        if (MinSdkLevel.A02 == MinSdkState.A02) {
            return;
        }
        // The preference file name is made process-specific, so each process stores its own value.
        SharedPreferences prefs = this.A00.getSharedPreferences(ProcessUtils.getProcessSpecificName(A01(16, 9, 78), this.A00), 0);
        // -1 marks "not stored"; a stored -1 is recomputed on every call.
        int processVersion = prefs.getInt(A01(0, 16, 108), -1);
        if (processVersion != -1) {
            MinSdkLevel.A00(processVersion);
            MinSdkLevel.A02 = MinSdkState.A02;
            return;
        }
        // Below API 24 the value comes from MinSdkLevel.A02; from 24 on it comes from MinSdkLevel.A04.
        if (Build.VERSION.SDK_INT < 24) {
            processVersion = MinSdkLevel.A02(this.A00);
        } else {
            processVersion = MinSdkLevel.A04(this.A00);
        }
        MinSdkLevel.A00(processVersion);
        // commit() writes synchronously, so the value is persisted before the state is marked
        // done.
        prefs.edit().putInt(A01(0, 16, 108), processVersion).commit();
        MinSdkLevel.A02 = MinSdkState.A02;
    }
}
