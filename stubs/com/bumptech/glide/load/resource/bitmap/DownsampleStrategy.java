// Stand-in for Glide 4.4-4.7 (com.bumptech.glide): a small replacement written for this project, not the real library.
package com.bumptech.glide.load.resource.bitmap;

/** How far an image may be scaled down while decoding it for a given target size. */
public abstract class DownsampleStrategy {
    /** The factor (at most 1 shrinks) from the source size toward the requested size. */
    public abstract float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);

    /** The whole image fits in the requested size. */
    public static final DownsampleStrategy FIT_CENTER = new DownsampleStrategy() {
        public float getScaleFactor(int sw, int sh, int rw, int rh) {
            return Math.min(rw / (float) sw, rh / (float) sh);
        }
    };

    /** The image covers the requested size. */
    public static final DownsampleStrategy CENTER_OUTSIDE = new DownsampleStrategy() {
        public float getScaleFactor(int sw, int sh, int rw, int rh) {
            return Math.max(rw / (float) sw, rh / (float) sh);
        }
    };

    /** Like FIT_CENTER, but never scales up. */
    public static final DownsampleStrategy CENTER_INSIDE = new DownsampleStrategy() {
        public float getScaleFactor(int sw, int sh, int rw, int rh) {
            return Math.min(1f, FIT_CENTER.getScaleFactor(sw, sh, rw, rh));
        }
    };

    /** Shrinks by a power of two, staying at least the requested size in one dimension. */
    public static final DownsampleStrategy AT_LEAST = new DownsampleStrategy() {
        public float getScaleFactor(int sw, int sh, int rw, int rh) {
            int factor = Math.min(sw / rw, sh / rh);
            return factor <= 1 ? 1f : 1f / Integer.highestOneBit(factor);
        }
    };

    /** Shrinks by a power of two until the image is at most the requested size. */
    public static final DownsampleStrategy AT_MOST = new DownsampleStrategy() {
        public float getScaleFactor(int sw, int sh, int rw, int rh) {
            int factor = (int) Math.ceil(Math.max(sw / (float) rw, sh / (float) rh));
            int power = Math.max(1, Integer.highestOneBit(factor));
            return 1f / (power < factor ? power << 1 : power);
        }
    };

    /** Keeps the source size. */
    public static final DownsampleStrategy NONE = new DownsampleStrategy() {
        public float getScaleFactor(int sw, int sh, int rw, int rh) {
            return 1f;
        }
    };

    public static final DownsampleStrategy DEFAULT = CENTER_OUTSIDE;
}
