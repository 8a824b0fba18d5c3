// Stand-in for Glide 4.4-4.7 (com.bumptech.glide): a small replacement written for this project, not the real library.
package com.bumptech.glide;

/** Order in which waiting loads run (earlier constants first). */
public enum Priority {
    IMMEDIATE, HIGH, NORMAL, LOW
}
