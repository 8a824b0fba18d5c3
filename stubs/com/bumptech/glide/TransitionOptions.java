// Stand-in for Glide 4.4-4.7 (com.bumptech.glide): a small replacement written for this project, not the real library.
package com.bumptech.glide;

/** How a result is shown when it lands in a view. */
public abstract class TransitionOptions<CHILD extends TransitionOptions<CHILD, TranscodeType>, TranscodeType> {
    /** Cross-fade duration in ms; 0 shows the result at once. */
    protected int crossFadeMs;
}
