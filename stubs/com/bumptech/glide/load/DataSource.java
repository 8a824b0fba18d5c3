// Stand-in for Glide 4.4-4.7 (com.bumptech.glide): a small replacement written for this project, not the real library.
package com.bumptech.glide.load;

/** Where a loaded resource came from. */
public enum DataSource {
    LOCAL, REMOTE, DATA_DISK_CACHE, MEMORY_CACHE
}
