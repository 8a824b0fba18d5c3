// Stand-in for Glide 4.4-4.7 (com.bumptech.glide): a small replacement written for this project, not the real library.
package com.bumptech.glide.load.resource.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.TransitionOptions;

/** Drawable transitions: a cross-fade from what the view showed before. */
public class DrawableTransitionOptions extends TransitionOptions<DrawableTransitionOptions, Drawable> {
    /**
     * Only stores the duration, unlike Glide, which sets a cross-fade transition.
     */
    public DrawableTransitionOptions crossFade(int durationMs) {
        crossFadeMs = Math.max(0, durationMs);
        return this;
    }
}
