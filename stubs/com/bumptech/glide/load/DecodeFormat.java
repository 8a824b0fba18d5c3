// Stand-in for Glide 4.4-4.7 (com.bumptech.glide): a small replacement written for this project, not the real library.
package com.bumptech.glide.load;

/** The bitmap config to decode into. */
public enum DecodeFormat {
    PREFER_ARGB_8888, PREFER_ARGB_8888_DISALLOW_HARDWARE, PREFER_RGB_565;

    public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;
}
