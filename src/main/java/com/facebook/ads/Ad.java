/*
 * Declares the one value every ad gives its listeners: its placement id.
 */
package com.facebook.ads;

/**
 * An ad that the app holds and that the listeners hear about.
 */
public interface Ad {
    String getPlacementId();
}
