// Stand-in for Glide 4.4-4.7 (com.bumptech.glide): a small replacement written for this project, not the real library.
package com.bumptech.glide.request;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.util.Objects;

/**
 * The options of a load. Every setter changes this instance and returns it; apply() merges in only
 * what the other instance set. A locked instance refuses changes.
 */
public class RequestOptions {
    private static final int PLACEHOLDER = 1, ERROR = 1 << 1, FALLBACK = 1 << 2, TRANSFORM = 1 << 3,
            DOWNSAMPLE = 1 << 4, OVERRIDE = 1 << 5, SIZE_MULTIPLIER = 1 << 6, ENCODE_QUALITY = 1 << 7,
            FRAME = 1 << 8, DISK_CACHE = 1 << 9, SKIP_MEMORY = 1 << 10, FORMAT = 1 << 11, PRIORITY = 1 << 12,
            ONLY_CACHE = 1 << 13, TIMEOUT = 1 << 14, ANIMATION_POOL = 1 << 15, UNLIMITED_POOL = 1 << 16,
            DONT_ANIMATE = 1 << 17, ENCODE_FORMAT = 1 << 18, DISALLOW_HARDWARE = 1 << 19;

    private int fields;
    private boolean locked;
    private Drawable placeholder, error, fallback;
    private ImageView.ScaleType scaleType;
    private boolean circleCrop;
    private Transformation<Bitmap> transformation;
    private boolean transformationRequired;
    private boolean transformationAllowed = true;
    private DownsampleStrategy downsample = DownsampleStrategy.DEFAULT;
    private int overrideWidth = -1, overrideHeight = -1;
    private float sizeMultiplier = 1f;
    private int encodeQuality = 90;
    private long frame = -1;
    private DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
    private boolean skipMemoryCache;
    private DecodeFormat format = DecodeFormat.DEFAULT;
    private Priority priority = Priority.NORMAL;
    private boolean onlyRetrieveFromCache;
    /**
     * Ten seconds when unset, while Glide's default network timeout is 2500 ms.
     */
    private int timeout = 10000;
    private boolean useAnimationPool, useUnlimitedSourceGeneratorsPool, dontAnimate, disallowHardware;
    private Bitmap.CompressFormat encodeFormat;

    private RequestOptions set(int field) {
        if (locked) throw new IllegalStateException("You cannot modify locked RequestOptions");
        fields |= field;
        return this;
    }

    private RequestOptions fit(ImageView.ScaleType type, DownsampleStrategy strategy, boolean circle, boolean required) {
        set(TRANSFORM | DOWNSAMPLE);
        // Glide's options carry no scale type; its into(ImageView) reads the view's scale type to
        // pick a transformation, while here into(ImageView) sets this one on the view.
        scaleType = type;
        downsample = strategy;
        circleCrop = circle;
        transformation = null;
        transformationRequired = required;
        transformationAllowed = true;
        return this;
    }

    public RequestOptions fitCenter() {
        return fit(ImageView.ScaleType.FIT_CENTER, DownsampleStrategy.FIT_CENTER, false, false);
    }

    public RequestOptions centerCrop() {
        return fit(ImageView.ScaleType.CENTER_CROP, DownsampleStrategy.CENTER_OUTSIDE, false, true);
    }

    public RequestOptions optionalCenterCrop() {
        return fit(ImageView.ScaleType.CENTER_CROP, DownsampleStrategy.CENTER_OUTSIDE, false, false);
    }

    public RequestOptions centerInside() {
        return fit(ImageView.ScaleType.CENTER_INSIDE, DownsampleStrategy.CENTER_INSIDE, false, false);
    }

    /** Crops the decoded bitmap to a centred circle. */
    public RequestOptions circleCrop() {
        return fit(ImageView.ScaleType.FIT_CENTER, DownsampleStrategy.CENTER_OUTSIDE, true, true);
    }

    public RequestOptions optionalCircleCrop() {
        return fit(ImageView.ScaleType.FIT_CENTER, DownsampleStrategy.CENTER_OUTSIDE, true, false);
    }

    public RequestOptions transform(Transformation<Bitmap> transformation) {
        set(TRANSFORM);
        this.transformation = transformation;
        transformationRequired = true;
        transformationAllowed = true;
        return this;
    }

    public RequestOptions dontTransform() {
        set(TRANSFORM);
        scaleType = null;
        circleCrop = false;
        transformation = null;
        transformationRequired = false;
        transformationAllowed = false;
        return this;
    }

    public RequestOptions downsample(DownsampleStrategy strategy) {
        set(DOWNSAMPLE);
        downsample = strategy;
        return this;
    }

    public RequestOptions placeholder(Drawable drawable) {
        set(PLACEHOLDER);
        placeholder = drawable;
        return this;
    }

    public RequestOptions error(Drawable drawable) {
        set(ERROR);
        error = drawable;
        return this;
    }

    /** Shown when the model is null. */
    public RequestOptions fallback(Drawable drawable) {
        set(FALLBACK);
        fallback = drawable;
        return this;
    }

    public RequestOptions override(int width, int height) {
        set(OVERRIDE);
        overrideWidth = width;
        overrideHeight = height;
        return this;
    }

    public RequestOptions override(int size) {
        return override(size, size);
    }

    public RequestOptions sizeMultiplier(float multiplier) {
        if (multiplier < 0f || multiplier > 1f) throw new IllegalArgumentException("sizeMultiplier must be between 0 and 1");
        set(SIZE_MULTIPLIER);
        sizeMultiplier = multiplier;
        return this;
    }

    public RequestOptions encodeQuality(int quality) {
        if (quality < 0 || quality > 100) throw new IllegalArgumentException("quality must be between 0 and 100");
        set(ENCODE_QUALITY);
        encodeQuality = quality;
        return this;
    }

    public RequestOptions encodeFormat(Bitmap.CompressFormat format) {
        set(ENCODE_FORMAT);
        encodeFormat = format;
        return this;
    }

    public RequestOptions frame(long frameTimeMicros) {
        set(FRAME);
        frame = frameTimeMicros;
        return this;
    }

    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        set(DISK_CACHE);
        diskCacheStrategy = strategy;
        return this;
    }

    public RequestOptions skipMemoryCache(boolean skip) {
        set(SKIP_MEMORY);
        skipMemoryCache = skip;
        return this;
    }

    public RequestOptions onlyRetrieveFromCache(boolean only) {
        set(ONLY_CACHE);
        onlyRetrieveFromCache = only;
        return this;
    }

    public RequestOptions format(DecodeFormat format) {
        set(FORMAT);
        this.format = format;
        return this;
    }

    public RequestOptions disallowHardwareConfig() {
        set(DISALLOW_HARDWARE);
        disallowHardware = true;
        return this;
    }

    public RequestOptions priority(Priority priority) {
        set(PRIORITY);
        this.priority = priority;
        return this;
    }

    /** Connect and read timeout of network loads, in ms. */
    public RequestOptions timeout(int timeoutMs) {
        set(TIMEOUT);
        timeout = timeoutMs;
        return this;
    }

    public RequestOptions dontAnimate() {
        set(DONT_ANIMATE);
        dontAnimate = true;
        return this;
    }

    public RequestOptions useAnimationPool(boolean flag) {
        set(ANIMATION_POOL);
        useAnimationPool = flag;
        return this;
    }

    public RequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        set(UNLIMITED_POOL);
        useUnlimitedSourceGeneratorsPool = flag;
        return this;
    }

    public RequestOptions lock() {
        locked = true;
        return this;
    }

    /** Copies in what the other options set, keeping the rest. */
    public RequestOptions apply(RequestOptions o) {
        set(o.fields);
        if ((o.fields & PLACEHOLDER) != 0) placeholder = o.placeholder;
        if ((o.fields & ERROR) != 0) error = o.error;
        if ((o.fields & FALLBACK) != 0) fallback = o.fallback;
        if ((o.fields & TRANSFORM) != 0) {
            scaleType = o.scaleType;
            circleCrop = o.circleCrop;
            transformation = o.transformation;
            transformationRequired = o.transformationRequired;
            transformationAllowed = o.transformationAllowed;
        }
        if ((o.fields & DOWNSAMPLE) != 0) downsample = o.downsample;
        if ((o.fields & OVERRIDE) != 0) {
            overrideWidth = o.overrideWidth;
            overrideHeight = o.overrideHeight;
        }
        if ((o.fields & SIZE_MULTIPLIER) != 0) sizeMultiplier = o.sizeMultiplier;
        if ((o.fields & ENCODE_QUALITY) != 0) encodeQuality = o.encodeQuality;
        if ((o.fields & ENCODE_FORMAT) != 0) encodeFormat = o.encodeFormat;
        if ((o.fields & FRAME) != 0) frame = o.frame;
        if ((o.fields & DISK_CACHE) != 0) diskCacheStrategy = o.diskCacheStrategy;
        if ((o.fields & SKIP_MEMORY) != 0) skipMemoryCache = o.skipMemoryCache;
        if ((o.fields & ONLY_CACHE) != 0) onlyRetrieveFromCache = o.onlyRetrieveFromCache;
        if ((o.fields & FORMAT) != 0) format = o.format;
        if ((o.fields & DISALLOW_HARDWARE) != 0) disallowHardware = o.disallowHardware;
        if ((o.fields & PRIORITY) != 0) priority = o.priority;
        if ((o.fields & TIMEOUT) != 0) timeout = o.timeout;
        if ((o.fields & DONT_ANIMATE) != 0) dontAnimate = o.dontAnimate;
        if ((o.fields & ANIMATION_POOL) != 0) useAnimationPool = o.useAnimationPool;
        if ((o.fields & UNLIMITED_POOL) != 0) useUnlimitedSourceGeneratorsPool = o.useUnlimitedSourceGeneratorsPool;
        return this;
    }

    public Drawable getPlaceholderDrawable() {
        return placeholder;
    }

    public Drawable getErrorPlaceholder() {
        return error;
    }

    public Drawable getFallbackDrawable() {
        return fallback;
    }

    public int getOverrideWidth() {
        return overrideWidth;
    }

    public int getOverrideHeight() {
        return overrideHeight;
    }

    public boolean isValidOverride() {
        // Dimensions equal to Target.SIZE_ORIGINAL count as invalid here, while Glide's
        // isValidOverride accepts them as well as positive sizes.
        return overrideWidth > 0 && overrideHeight > 0;
    }

    public float getSizeMultiplier() {
        return sizeMultiplier;
    }

    public DiskCacheStrategy getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    public Priority getPriority() {
        return priority;
    }

    public DownsampleStrategy getDownsampleStrategy() {
        return downsample;
    }

    public DecodeFormat getDecodeFormat() {
        return format;
    }

    public int getTimeout() {
        return timeout;
    }

    /** The ImageView scale type fitCenter/centerCrop/centerInside asked for, or null. */
    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public boolean isCircleCrop() {
        return circleCrop;
    }

    public boolean isAnimationDisabled() {
        return dontAnimate;
    }

    public boolean getOnlyRetrieveFromCache() {
        return onlyRetrieveFromCache;
    }

    public boolean getUseAnimationPool() {
        return useAnimationPool;
    }

    public boolean getUseUnlimitedSourceGeneratorsPool() {
        return useUnlimitedSourceGeneratorsPool;
    }

    public boolean isDiskCacheStrategySet() {
        return (fields & DISK_CACHE) != 0;
    }

    public boolean isSkipMemoryCacheSet() {
        return (fields & SKIP_MEMORY) != 0;
    }

    public boolean isPrioritySet() {
        return (fields & PRIORITY) != 0;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isMemoryCacheable() {
        return !skipMemoryCache;
    }

    public boolean isTransformationAllowed() {
        return transformationAllowed;
    }

    public boolean isTransformationRequired() {
        return transformationRequired;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RequestOptions)) return false;
        RequestOptions r = (RequestOptions) o;
        return Objects.equals(placeholder, r.placeholder) && Objects.equals(error, r.error)
                && Objects.equals(fallback, r.fallback) && scaleType == r.scaleType && circleCrop == r.circleCrop
                && Objects.equals(transformation, r.transformation) && transformationRequired == r.transformationRequired
                && transformationAllowed == r.transformationAllowed && downsample == r.downsample
                && overrideWidth == r.overrideWidth && overrideHeight == r.overrideHeight
                && Float.compare(sizeMultiplier, r.sizeMultiplier) == 0 && encodeQuality == r.encodeQuality
                && encodeFormat == r.encodeFormat && frame == r.frame && diskCacheStrategy == r.diskCacheStrategy
                && skipMemoryCache == r.skipMemoryCache && onlyRetrieveFromCache == r.onlyRetrieveFromCache
                && format == r.format && disallowHardware == r.disallowHardware && priority == r.priority
                && timeout == r.timeout && dontAnimate == r.dontAnimate && useAnimationPool == r.useAnimationPool
                && useUnlimitedSourceGeneratorsPool == r.useUnlimitedSourceGeneratorsPool;
    }

    @Override
    public int hashCode() {
        return Objects.hash(placeholder, error, fallback, scaleType, circleCrop, transformation, downsample,
                overrideWidth, overrideHeight, sizeMultiplier, diskCacheStrategy, skipMemoryCache, format, priority);
    }
}
