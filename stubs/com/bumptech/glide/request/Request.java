// Stand-in for Glide 4.4-4.7 (com.bumptech.glide): a small replacement written for this project, not the real library.
package com.bumptech.glide.request;

/** One load of a model into a target. */
public interface Request {
    void begin();

    void clear();

    void pause();

    void recycle();

    boolean isComplete();

    boolean isCancelled();

    boolean isFailed();

    boolean isRunning();

    boolean isPaused();

    boolean isResourceSet();

    boolean isEquivalentTo(Request other);
}
