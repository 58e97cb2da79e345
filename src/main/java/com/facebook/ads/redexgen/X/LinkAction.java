/*
 * Read-only view of an action: its LinkActionType and the url it targets.
 */
package com.facebook.ads.redexgen.X;

/**
 * An ad action together with the url it opens.
 */
public interface LinkAction {
    LinkActionType getType();

    String getUrl();
}
