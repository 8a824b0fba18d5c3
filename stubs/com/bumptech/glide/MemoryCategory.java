// Stand-in for Glide 4.4-4.7 (com.bumptech.glide): a small replacement written for this project, not the real library.
package com.bumptech.glide;

/** Scales the size of the memory cache. */
public enum MemoryCategory {
    HIGH(1.5f), NORMAL(1f), LOW(0.5f);

    private final float multiplier;

    MemoryCategory(float multiplier) {
        this.multiplier = multiplier;
    }

    public float getMultiplier() {
        return multiplier;
    }
}
