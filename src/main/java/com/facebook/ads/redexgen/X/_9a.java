package com.facebook.ads.redexgen.X;

/**
 * An ad action together with the url it opens.
 */
public interface _9a {
    _9c A51();

    String getUrl();
}
