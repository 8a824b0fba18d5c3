// Stand-in for Glide 4.4-4.7 (com.bumptech.glide): a small replacement written for this project, not the real library.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;

/** A target that is not a view: subclasses take the result in onResourceReady. */
public abstract class SimpleTarget<Z> implements Target<Z> {
    private final int width;
    private final int height;
    private Request request;

    /** Asks for the resource at its own size. */
    public SimpleTarget() {
        this(SIZE_ORIGINAL, SIZE_ORIGINAL);
    }

    public SimpleTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final void getSize(SizeReadyCallback cb) {
        cb.onSizeReady(width, height);
    }

    public void removeCallback(SizeReadyCallback cb) {
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    public Request getRequest() {
        return request;
    }

    public void onLoadStarted(Drawable placeholder) {
    }

    public void onLoadFailed(Drawable errorDrawable) {
    }

    public void onLoadCleared(Drawable placeholder) {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
