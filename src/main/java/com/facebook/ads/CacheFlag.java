/*
 * Names the media kinds, image and video, that a load may cache.
 */
package com.facebook.ads;

/**
 * The media an ad load may cache ahead of showing.
 */
public enum CacheFlag {
    IMAGE,
    VIDEO
}
