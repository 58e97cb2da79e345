/*
 * The event kinds an AdEventReporter writes, by name, under its event key.
 */
package com.facebook.ads.redexgen.X;

/**
 * Kinds of ad events that an AdEventReporter logs; A0I is a click.
 */
public enum AdLogEvent {
    A0I
}
