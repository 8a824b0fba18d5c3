// Stand-in for Glide 4.4-4.7 (com.bumptech.glide): a small replacement written for this project, not the real library.
package com.bumptech.glide.request;

import java.util.concurrent.Future;

import com.bumptech.glide.request.target.Target;

/** A target that is also a Future of its resource. */
public interface FutureTarget<R> extends Future<R>, Target<R> {
}
