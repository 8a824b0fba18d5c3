// Stand-in for Glide 4.4-4.7 (com.bumptech.glide): a small replacement written for this project, not the real library.
package com.bumptech.glide.load.engine;

/** Whether downloaded data is kept in (and read back from) the disk cache. */
public final class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy(true);
    public static final DiskCacheStrategy NONE = new DiskCacheStrategy(false);
    public static final DiskCacheStrategy DATA = new DiskCacheStrategy(true);
    public static final DiskCacheStrategy RESOURCE = new DiskCacheStrategy(false);
    public static final DiskCacheStrategy AUTOMATIC = new DiskCacheStrategy(true);

    private final boolean cachesData;

    private DiskCacheStrategy(boolean cachesData) {
        this.cachesData = cachesData;
    }

    /** True when remote data is written to and read from the disk cache. */
    public boolean isDataCacheable() {
        return cachesData;
    }
}
