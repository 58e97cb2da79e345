package com.facebook.ads.redexgen.network;

/**
 * A source of instream video ads; it reports each ad's events to an InstreamAdapterListener.
 */
public interface InstreamVideoAdapter {
}
