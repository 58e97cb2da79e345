/*
 * EventDispatcher sends its name() as the "type" field of the JSON body.
 */
package com.facebook.ads.redexgen.network;

/**
 * Why an event goes to the session endpoint: an event named in an ad response, or the session
 * taking a mode.
 */
public enum DispatchType {
    RESPONSE,
    MODE
}
