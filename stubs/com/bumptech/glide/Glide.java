// Stand-in for Glide 4.4-4.7 (com.bumptech.glide): a small replacement written for this project, not the real library.
package com.bumptech.glide;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The singleton: a memory cache of decoded bitmaps, a disk cache of downloaded data under
 * context.getCacheDir(), a small pool of loader threads, and one RequestManager per context.
 */
public class Glide implements ComponentCallbacks2 {
    private static final String DEFAULT_DISK_CACHE_DIR = "image_manager_disk_cache";
    private static Glide glide;

    final Context context;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final ThreadPoolExecutor executor;
    final LruCache<String, Engine.Decoded> memoryCache;
    private final int baseCacheSize;
    private MemoryCategory memoryCategory = MemoryCategory.NORMAL;
    private final Map<Context, RequestManager> managers = new WeakHashMap<>();

    private Glide(Context context) {
        this.context = context;
        // An eighth of the heap limit, e.g. 32 MB of a 256 MB heap; Glide sizes its memory cache
        // from screen size and memory class instead.
        baseCacheSize = (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8);
        memoryCache = new LruCache<String, Engine.Decoded>(baseCacheSize) {
            @Override
            protected int sizeOf(String key, Engine.Decoded value) {
                return Math.max(1, value.bitmap.getAllocationByteCount());
            }
        };
        executor = new ThreadPoolExecutor(4, 4, 30, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>(), r -> {
            Thread t = new Thread(r, "glide-load");
            t.setDaemon(true);
            return t;
        });
        executor.allowCoreThreadTimeOut(true);
    }

    public static Glide get(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (Glide.class) {
            // A different application context tears down and rebuilds the singleton, whereas
            // Glide.get keeps its first instance.
            if (glide != null && glide.context != app) tearDown();
            if (glide == null) {
                glide = new Glide(app);
                app.registerComponentCallbacks(glide);
            }
            return glide;
        }
    }

    /** Drops the singleton, its caches in memory and its threads. */
    public static void tearDown() {
        synchronized (Glide.class) {
            if (glide == null) return;
            glide.context.unregisterComponentCallbacks(glide);
            glide.executor.shutdownNow();
            glide.memoryCache.evictAll();
            glide = null;
        }
    }

    public static RequestManager with(Context context) {
        Glide g = get(context);
        synchronized (g.managers) {
            // One manager per context, not tied to its lifecycle: unlike Glide, nothing pauses its
            // requests when an activity stops.
            RequestManager m = g.managers.get(context);
            if (m == null) {
                m = new RequestManager(g);
                g.managers.put(context, m);
            }
            return m;
        }
    }

    public static File getPhotoCacheDir(Context context) {
        return getPhotoCacheDir(context, DEFAULT_DISK_CACHE_DIR);
    }

    /** The directory cacheName under the app's cache directory, made if needed; null if it cannot be. */
    public static File getPhotoCacheDir(Context context, String cacheName) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) return null;
        File dir = new File(cacheDir, cacheName);
        return dir.isDirectory() || dir.mkdirs() ? dir : null;
    }

    public void trimMemory(int level) {
        if (level >= TRIM_MEMORY_BACKGROUND) memoryCache.evictAll();
        else if (level >= TRIM_MEMORY_UI_HIDDEN || level == TRIM_MEMORY_RUNNING_CRITICAL)
            memoryCache.trimToSize(memoryCache.maxSize() / 2);
    }

    /** Resizes the memory cache; returns the previous category. */
    public MemoryCategory setMemoryCategory(MemoryCategory category) {
        MemoryCategory previous = memoryCategory;
        memoryCategory = category;
        memoryCache.resize(Math.max(1, Math.round(baseCacheSize * category.getMultiplier())));
        return previous;
    }

    /** Deletes the downloaded data kept on disk. Call it off the UI thread. */
    public void clearDiskCache() {
        // No thread check here, while Glide's clearDiskCache throws on the main thread.
        File dir = getPhotoCacheDir(context);
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) f.delete();
    }

    public void clearMemory() {
        memoryCache.evictAll();
    }

    @Override
    public void onTrimMemory(int level) {
        trimMemory(level);
    }

    @Override
    public void onLowMemory() {
        clearMemory();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }
}
