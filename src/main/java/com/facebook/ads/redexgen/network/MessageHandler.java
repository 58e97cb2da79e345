/*
 * Implementers get each Message through the single handleMessage callback.
 */
package com.facebook.ads.redexgen.network;

import android.os.Message;

/**
 * Handles the messages that an ad's activity sends back.
 */
public interface MessageHandler {
    void handleMessage(Message message);
}
