// Stand-in for Glide 4.4-4.7 (com.bumptech.glide): a small replacement written for this project, not the real library.
package com.bumptech.glide.load;

/** A transformation of a decoded resource. The callers only pass it around as a type. */
public interface Transformation<T> {
}
