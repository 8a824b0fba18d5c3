// Stand-in for Glide 4.4-4.7 (com.bumptech.glide): a small replacement written for this project, not the real library.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.transition.Transition;

/** Receives a request's placeholder, result or error. */
public interface Target<R> {
    /** A size meaning "the resource's own size". */
    int SIZE_ORIGINAL = Integer.MIN_VALUE;

    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onResourceReady(R resource, Transition<? super R> transition);

    void onLoadCleared(Drawable placeholder);

    void getSize(SizeReadyCallback cb);

    void removeCallback(SizeReadyCallback cb);

    void setRequest(Request request);

    Request getRequest();

    void onStart();

    void onStop();

    void onDestroy();
}
