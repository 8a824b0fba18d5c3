// Stand-in for Glide 4.4-4.7 (com.bumptech.glide): a small replacement written for this project, not the real library.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

import java.util.Objects;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One load into a target: placeholder, size, memory cache or a loader-thread task, then the result or the
 * error on the main thread. A result that comes back after the request was cleared, or after its view
 * was given another request, is dropped. Thumbnail and error requests hang off their parent.
 */
final class SingleRequest<T> implements Request, SizeReadyCallback {
    private enum Status { PENDING, WAITING_FOR_SIZE, RUNNING, COMPLETE, FAILED, CLEARED, PAUSED }

    private static final AtomicLong ORDER = new AtomicLong();

    private final Glide glide;
    private final Object model;
    private final Class<T> type;
    private final RequestOptions options;
    private final RequestListener<T> listener;
    private final Target<T> target;
    private final SingleRequest<T> parent;
    private final boolean isThumbnail;
    SingleRequest<T> thumbnail;
    RequestBuilder<T> errorBuilder;
    private SingleRequest<T> errorRequest;
    private Status status = Status.PENDING;
    private LoadTask task;
    private T resource;

    SingleRequest(Glide glide, Object model, Class<T> type, RequestOptions options, RequestListener<T> listener,
                  Target<T> target, SingleRequest<T> parent, boolean isThumbnail) {
        this.glide = glide;
        this.model = model;
        this.type = type;
        this.options = options;
        this.listener = listener;
        this.target = target;
        this.parent = parent;
        this.isThumbnail = isThumbnail;
    }

    private final class LoadTask implements Runnable, Comparable<LoadTask> {
        final int width, height;
        final String key;
        final Priority priority = options.getPriority();
        final long order = ORDER.getAndIncrement();
        volatile boolean cancelled;

        LoadTask(int width, int height, String key) {
            this.width = width;
            this.height = height;
            this.key = key;
        }

        public void run() {
            if (cancelled) return;
            final DataSource[] source = new DataSource[1];
            try {
                Engine.Decoded d = Engine.load(glide, model, width, height, options, source);
                if (key != null && options.isMemoryCacheable() && d.bitmap != null && !d.gif) glide.memoryCache.put(key, d);
                final T result = convert(d, width, height);
                glide.mainHandler.post(() -> onLoaded(this, result, source[0]));
            } catch (Exception | OutOfMemoryError e) {
                final GlideException error = e instanceof GlideException ? (GlideException) e
                        : new GlideException("Failed to load " + model + ": " + e, e);
                glide.mainHandler.post(() -> onFailed(this, error));
            }
        }

        public int compareTo(LoadTask other) {
            int c = priority.compareTo(other.priority);
            return c != 0 ? c : Long.compare(order, other.order);
        }
    }

    @SuppressWarnings("unchecked")
    private T convert(Engine.Decoded d, int width, int height) throws GlideException {
        if (type == Bitmap.class)
            return (T) (d.bitmap != null ? d.bitmap : Engine.toBitmap(d.drawable, width, height));
        if (type == GifDrawable.class) {
            if (!d.gif) throw new GlideException("The data of " + model + " is not a GIF");
            return (T) new GifDrawable(d.bitmap, d.dataSize);
        }
        if (d.drawable != null) return (T) d.drawable;
        if (d.gif) return (T) new GifDrawable(d.bitmap, d.dataSize);
        return (T) new BitmapDrawable(glide.context.getResources(), d.bitmap);
    }

    private SingleRequest<T> root() {
        return parent == null ? this : parent.root();
    }

    /** False when the target (a view) has been given another request since. */
    private boolean stillWanted() {
        return !(target instanceof ViewTarget) || target.getRequest() == root();
    }

    @Override
    public void begin() {
        // A request that is already running returns here without effect, unlike Glide, whose begin
        // throws IllegalArgumentException when it is restarted while running.
        if (status == Status.RUNNING || status == Status.WAITING_FOR_SIZE) return;
        if (status == Status.COMPLETE && resource != null) {
            deliver(resource, DataSource.MEMORY_CACHE);
            return;
        }
        if (errorRequest != null) {
            errorRequest.clear();
            errorRequest = null;
        }
        if (model == null) {
            fail(new GlideException("Received null model"));
            return;
        }
        status = Status.WAITING_FOR_SIZE;
        if (!isThumbnail) target.onLoadStarted(options.getPlaceholderDrawable());
        if (thumbnail != null) thumbnail.begin();
        if (options.isValidOverride()) onSizeReady(options.getOverrideWidth(), options.getOverrideHeight());
        else target.getSize(this);
    }

    @Override
    public void onSizeReady(int width, int height) {
        if (status != Status.WAITING_FOR_SIZE) return;
        status = Status.RUNNING;
        float multiplier = options.getSizeMultiplier();
        // The scaled size is held at 1 or more here, unlike Glide, which only rounds it: a width
        // of 1 with a multiplier of 0.1 rounds to 0 and becomes 1 in this stub, where Glide would
        // keep 0.
        int w = width == Target.SIZE_ORIGINAL ? width : Math.max(1, Math.round(width * multiplier));
        int h = height == Target.SIZE_ORIGINAL ? height : Math.max(1, Math.round(height * multiplier));
        String key = Engine.memoryKey(model, w, h, options);
        Engine.Decoded cached = key != null && options.isMemoryCacheable() ? glide.memoryCache.get(key) : null;
        if (cached != null) {
            try {
                onLoaded(null, convert(cached, w, h), DataSource.MEMORY_CACHE);
            } catch (GlideException e) {
                fail(e);
            }
            return;
        }
        task = new LoadTask(w, h, key);
        try {
            glide.executor.execute(task);
        } catch (RejectedExecutionException e) {
            task = null;
            fail(new GlideException("Glide was torn down", e));
        }
    }

    private void onLoaded(LoadTask from, T result, DataSource source) {
        if (from != task || status != Status.RUNNING) return;
        task = null;
        if (!stillWanted()) {
            status = Status.CLEARED;
            return;
        }
        status = Status.COMPLETE;
        resource = result;
        if (isThumbnail && parent.isComplete()) return;
        if (thumbnail != null) thumbnail.cancel();
        deliver(result, source);
    }

    private void deliver(T result, DataSource source) {
        boolean first = thumbnail == null || !thumbnail.isComplete();
        if (listener != null && listener.onResourceReady(result, model, target, source, first)) return;
        target.onResourceReady(result, null);
    }

    private void onFailed(LoadTask from, GlideException e) {
        if (from != task || status != Status.RUNNING) return;
        task = null;
        if (!stillWanted()) {
            status = Status.CLEARED;
            return;
        }
        fail(e);
    }

    private void fail(GlideException e) {
        status = Status.FAILED;
        if (isThumbnail) return;
        boolean handled = listener != null && listener.onLoadFailed(e, model, target, true);
        if (errorBuilder != null) {
            errorRequest = errorBuilder.buildRequest(target, this, false);
            errorRequest.begin();
            return;
        }
        if (handled) return;
        Drawable shown = model == null ? options.getFallbackDrawable() : null;
        if (shown == null) shown = options.getErrorPlaceholder();
        if (shown == null) shown = options.getPlaceholderDrawable();
        target.onLoadFailed(shown);
    }

    /** Stops a load in progress without telling the target. */
    private void cancel() {
        if (task != null) {
            task.cancelled = true;
            glide.executor.remove(task);
            task = null;
        }
        target.removeCallback(this);
        if (status == Status.RUNNING || status == Status.WAITING_FOR_SIZE) status = Status.CLEARED;
    }

    @Override
    public void clear() {
        if (status == Status.CLEARED) return;
        cancel();
        if (thumbnail != null) thumbnail.clear();
        if (errorRequest != null) errorRequest.clear();
        resource = null;
        status = Status.CLEARED;
        if (parent == null) target.onLoadCleared(options.getPlaceholderDrawable());
    }

    @Override
    public void pause() {
        clear();
        status = Status.PAUSED;
    }

    @Override
    public void recycle() {
        cancel();
        resource = null;
        thumbnail = null;
        errorRequest = null;
        errorBuilder = null;
    }

    @Override
    public boolean isComplete() {
        return status == Status.COMPLETE || (errorRequest != null && errorRequest.isComplete());
    }

    @Override
    public boolean isCancelled() {
        return status == Status.CLEARED;
    }

    @Override
    public boolean isFailed() {
        return status == Status.FAILED && (errorRequest == null || errorRequest.isFailed());
    }

    @Override
    public boolean isRunning() {
        return status == Status.RUNNING || status == Status.WAITING_FOR_SIZE
                || (errorRequest != null && errorRequest.isRunning());
    }

    @Override
    public boolean isPaused() {
        return status == Status.PAUSED;
    }

    @Override
    public boolean isResourceSet() {
        return isComplete();
    }

    @Override
    public boolean isEquivalentTo(Request other) {
        if (!(other instanceof SingleRequest)) return false;
        SingleRequest<?> o = (SingleRequest<?>) other;
        return Objects.equals(model, o.model) && type == o.type && options.equals(o.options)
                && (listener == null) == (o.listener == null);
    }
}
