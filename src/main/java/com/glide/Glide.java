/*
 * Wraps the shared Glide instance so B4A code can tune and clear its caches. Level and category
 * names arrive as strings and are mapped onto the library's constants before the call is
 * forwarded. The two clear methods pick their thread: disk clearing runs on a fresh background
 * thread and memory clearing on the activity's UI thread.
 */
package com.glide;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.bumptech.glide.MemoryCategory;

public class Glide extends AbsObjectWrapper<com.bumptech.glide.Glide> {
    public Glide(com.bumptech.glide.Glide glide) {
        setObject(glide);
    }

    @BA.Hide
    public void Initialize() {

    }

    public void TrimMemory(String level) {
        int trimlevel = 0;
        // The name is upper-cased with BA.cul first, so "trim_memory_background" also matches; any
        // other name leaves trimlevel at 0, which is passed on as is.
        switch (level.toUpperCase(BA.cul)) {
            case "TRIM_MEMORY_RUNNING_MODERATE":
                trimlevel = com.bumptech.glide.Glide.TRIM_MEMORY_RUNNING_MODERATE;
                break;
            case "TRIM_MEMORY_RUNNING_LOW":
                trimlevel = com.bumptech.glide.Glide.TRIM_MEMORY_RUNNING_LOW;
                break;
            case "TRIM_MEMORY_RUNNING_CRITICAL":
                trimlevel = com.bumptech.glide.Glide.TRIM_MEMORY_RUNNING_CRITICAL;
                break;
            case "TRIM_MEMORY_BACKGROUND":
                trimlevel = com.bumptech.glide.Glide.TRIM_MEMORY_BACKGROUND;
                break;
            case "TRIM_MEMORY_UI_HIDDEN":
                trimlevel = com.bumptech.glide.Glide.TRIM_MEMORY_UI_HIDDEN;
                break;
            case "TRIM_MEMORY_MODERATE":
                trimlevel = com.bumptech.glide.Glide.TRIM_MEMORY_MODERATE;
                break;
            case "TRIM_MEMORY_COMPLETE":
                trimlevel = com.bumptech.glide.Glide.TRIM_MEMORY_COMPLETE;
                break;
        }
        getObject().trimMemory(trimlevel);
    }

    public void MemoryCategory(String category) {
        MemoryCategory cat = null;
        // Matching is case-insensitive in the same way as TrimMemory; only HIGH, NORMAL and LOW
        // are recognized.
        switch (category.toUpperCase(BA.cul)) {
            case "HIGH":
                cat = com.bumptech.glide.MemoryCategory.HIGH;
                break;
            case "NORMAL":
                cat = com.bumptech.glide.MemoryCategory.NORMAL;
                break;
            case "LOW":
                cat = com.bumptech.glide.MemoryCategory.LOW;
                break;
        }
        getObject().setMemoryCategory(cat);
    }

    /**
     * Clears the disk cache on a background thread.
     */
    public void ClearDiskCache() {
        // Each call starts its own thread and returns without waiting, so the disk cache may still
        // be clearing when the next statement runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                getObject().clearDiskCache();
            }
        }).start();
    }

    private Activity GetActivity(BA ba) {
        // Reaches the current activity through the process-wide BA; ClearMemory needs it only for
        // runOnUiThread.
        return ba.sharedProcessBA.activityBA.get().activity;
    }

    /**
     * Clears the memory cache on the UI thread.
     */
    public void ClearMemory(final BA ba) {
        Activity activity = GetActivity(ba);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getObject().clearMemory();
            }
        });
    }
}
