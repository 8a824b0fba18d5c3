// Stand-in for Glide 4.4-4.7 (com.bumptech.glide): a small replacement written for this project, not the real library.
package com.bumptech.glide.request.target;

/** Told the size a target wants its resource decoded at. */
public interface SizeReadyCallback {
    void onSizeReady(int width, int height);
}
