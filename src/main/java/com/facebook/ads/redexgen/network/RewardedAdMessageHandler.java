/*
 * Routes Android Message objects, keyed by message.what, to the event handler and to the listener
 * held in adState. handleMessage first requires an ad in adState; without one it logs the problem
 * and drops the message. A first switch handles error, load and activity-destroyed codes, updating
 * adState and clearing its pending request. A second switch forwards events to the listener and
 * checks optional callbacks with instanceof. The error codes 10 and 2103 return from the first
 * switch, so they never reach the second.
 */
package com.facebook.ads.redexgen.network;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdExtendedListener;
import com.facebook.ads.S2SRewardedVideoAdListener;

import java.util.Arrays;

public final class RewardedAdMessageHandler implements MessageHandler {
    public static byte[] encodedStrings;
    public final RewardedAdEventHandler adEventHandler;
    public final RewardedAdLoader adLoader;
    public final RewardedAdState adState;
    public final AdActivityContext context;

    static {
        initEncodedStrings();
    }

    public RewardedAdMessageHandler(AdActivityContext context, RewardedAdState adState, RewardedAdEventHandler adEventHandler, RewardedAdLoader adLoader) {
        this.context = context;
        this.adState = adState;
        this.adEventHandler = adEventHandler;
        this.adLoader = adLoader;
    }

    /**
     * XORs bytes [offset, offset + length) of encodedStrings with key and 0x68. Applying the same
     * XOR twice gives back the input.
     */
    public static String decodeString(int offset, int length, int key) {
        byte[] data = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int index = 0; index < data.length; index++) {
            data[index] = (byte) (data[index] ^ key ^ 0x68);
        }
        return new String(data);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[]{89, 93, 94, 106, 123, 118, 122, 113, 124, 122, 81, 122, 107, 104, 112, 109, 116, 18,
                55, 115, 60, 49, 57, 54, 48, 39, 115, 58, 32, 115, 61, 38, 63, 63, 17, 22, 12, 7, 29, 10, 10, 23, 10,
                7, 27, 23, 28, 29, 7, 19, 29, 1, 99, 100, 126, 117, 120, 124, 117, 124, 99, 110, 111, 101, 117, 110,
                127, 120, 107, 126, 99, 101, 100, 117, 97, 111, 115, 20, 5, 28, 89, 78, 85, 95, 87, 94, 68, 94, 67, 79,
                73, 90, 72, 68, 80, 94, 66, 91, 127, 101, 101, 127, 120, 113, 54, 116, 99, 120, 114, 122, 115, 54, 112,
                121, 100, 54, 123, 115, 101, 101, 119, 113, 115, 56, 42, 45, 43, 38, 60, 43, 43, 54, 43, 38, 52, 60, 42,
                42, 56, 62, 60, 38, 50, 60, 32, 31, 55, 33, 33, 51, 53, 55, 104, 114, 124, 127, 126, 119, 111, 121, 126,
                102, 113, 124, 121, 116, 113, 100, 121, 127, 126, 111, 100, 121, 125, 117, 111, 123, 117, 105, 6, 34,
                56, 56, 34, 37, 44, 107, 41, 62, 37, 47, 39, 46, 107, 45, 36, 57, 107, 38, 46, 56, 56, 42, 44, 46};
    }

    @Override
    public final void handleMessage(Message message) {
        // Checked first so every later listener call receives a non-null ad.
        RewardedVideoAd ad = this.adState.getAd();
        if (ad == null) {
            AdErrorLogger.logError(this.context,
                    decodeString(77, 3, 29), ErrorCode.NULL_AD,
                    new WrappedException(decodeString(17, 17, 59)));
            return;
        }
        switch (message.what) {
            case 10:
            case 2103:
                // The error details sit in a nested bundle; a null bundle means the sender
                // attached none and leads to the missing-data path below.
                Bundle dataBundle = message.getData().getBundle(decodeString(80, 17, 115));
                AdError error = null;
                if (dataBundle != null) {
                    int errorCode = dataBundle.getInt(decodeString(34, 18, 48));
                    String errorMsg = dataBundle.getString(decodeString(124, 21, 17));
                    error = new AdError(errorCode, errorMsg);
                    // The event handler gets the error even with no listener; without one, the
                    // message is only logged, and String.valueOf turns a null message into the
                    // text "null".
                    this.adEventHandler.onError(error);
                    if (this.adState.listener != null) {
                        this.adState.listener.onError(ad, error);
                    } else {
                        Log.e(decodeString(0, 17, 119), String.valueOf(errorMsg));
                    }
                    // The return skips the second switch, so for an error the listener receives
                    // only onError.
                    this.adState.setPendingRequest(null);
                    return;
                }
                // A missing bundle is reported as MISSING_DATA, with the whole message's text
                // appended to the logged exception.
                this.adEventHandler.onFailure(RewardEventState.MISSING_DATA);
                AdErrorLogger.logError(this.context, decodeString(77, 3, 29), ErrorCode.MISSING_DATA, new WrappedException(decodeString(97, 27, 126), decodeString(145, 9, 58) + message));
                this.adState.setPendingRequest(null);
                return;
            case 2100:
                // Reported before the bundle is read, so it runs even when the bundle is missing.
                this.adEventHandler.onAdLoaded();
                Bundle loadedBundle = message.getData().getBundle(decodeString(80, 17, 115));
                if (loadedBundle != null) {
                    // Absent keys leave the Bundle defaults of 0 in adState.
                    this.adState.adTimestamp = loadedBundle.getLong(decodeString(154, 26, 88));
                    this.adState.adDuration = loadedBundle.getInt(decodeString(52, 25, 66));
                } else {
                    AdErrorLogger.logError(this.context, decodeString(77, 3, 29), ErrorCode.MISSING_DATA, new WrappedException(decodeString(180, 26, 35), decodeString(145, 9, 58) + message));
                }
                this.adState.setPendingRequest(null);
                // break instead of return lets the second switch deliver onAdLoaded to the
                // listener.
                break;
            case 2106:
                // Code 2106 is handled in both switches: the event handler first, then the
                // listener if it is an extended one.
                this.adEventHandler.onActivityDestroyed();
                this.adState.setPendingRequest(null);
                break;
        }
        // Codes such as 2104, 2105, 2110 and 3000 are handled only here, so they are dropped
        // without notice when no listener is set.
        if (this.adState.listener != null) {
            switch (message.what) {
                case 2100:
                    this.adState.listener.onAdLoaded(ad);
                    return;
                case 2104:
                    this.adState.listener.onAdClicked(ad);
                    return;
                case 2105:
                    this.adState.listener.onLoggingImpression(ad);
                    return;
                case 2110:
                    this.adState.listener.onRewardedVideoClosed();
                    return;
                case 3000:
                    this.adState.listener.onRewardedVideoCompleted();
                    return;
                case 3001:
                    // The server reward callbacks reach only S2S listeners; a plain listener
                    // ignores 3001 and 3002.
                    if (this.adState.listener instanceof S2SRewardedVideoAdListener) {
                        ((S2SRewardedVideoAdListener) this.adState.listener).onRewardServerSuccess();
                        return;
                    }
                    return;
                case 3002:
                    if (this.adState.listener instanceof S2SRewardedVideoAdListener) {
                        ((S2SRewardedVideoAdListener) this.adState.listener).onRewardServerFailed();
                        return;
                    }
                    return;
                case 2106:
                    if (this.adState.listener instanceof RewardedVideoAdExtendedListener) {
                        ((RewardedVideoAdExtendedListener) this.adState.listener).onRewardedVideoActivityDestroyed();
                        return;
                    }
                    return;
                // Unknown codes are ignored.
                default:
                    return;
            }
        }
    }
}
