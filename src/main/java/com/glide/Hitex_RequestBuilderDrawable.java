/*
 * Wraps a Glide drawable request builder for B4A. Option methods change the wrapped builder in
 * place and return the same wrapper, so calls can be chained before an Into method starts the
 * load. Clone is the way to branch one configured request into two. Into targets an ImageView,
 * Into2 reports every stage of the load as B4A events keyed by a caller Tag, and IntoTarget
 * accepts any Glide target.
 */
package com.glide;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@BA.ShortName("Hitex_RequestBuilderDrawable")
@SuppressLint("CheckResult")
public class Hitex_RequestBuilderDrawable extends AbsObjectWrapper<RequestBuilder<Drawable>> {
    public Hitex_RequestBuilderDrawable() {
    }

    public Hitex_RequestBuilderDrawable(RequestBuilder<Drawable> requestBuilder) {
        setObject(requestBuilder);
    }

    @BA.Hide
    public void Initialize() {

    }

    /**
     * The clone is a separate builder, so options added to it later do not reach this one.
     */
    public Hitex_RequestBuilderDrawable Clone() {
        return new Hitex_RequestBuilderDrawable(getObject().clone());
    }

    public Hitex_RequestBuilderDrawable TransitionCrossFade(int duration) {
        // Duration is in milliseconds, e.g. 300 fades the new image in over 0.3 seconds.
        getObject().transition(new DrawableTransitionOptions().crossFade(duration));
        return this;
    }

    public Hitex_RequestBuilderDrawable Listener(final BA ba, final String EventName, final Object Tag) {
        getObject().listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                assert e != null;
                // Events carry the caller's Tag first, then the failure message or the loaded
                // drawable.
                ba.raiseEvent2(this, true, EventName.toLowerCase(BA.cul) + "_onlistenerloadfailed", false, Tag, e.getMessage());
                // Returning false lets Glide go on with its normal handling, so the target still
                // receives the error drawable.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                ba.raiseEvent2(this, true, EventName.toLowerCase(BA.cul) + "_onlistenerresourceready", false, Tag, resource);
                // Again false, so the resource is still delivered to the target after the event.
                return false;
            }
        });
        return this;
    }

    public Hitex_RequestBuilderDrawable Thumbnail(Hitex_RequestBuilderDrawable requestBuilder) {
        getObject().thumbnail(requestBuilder.getObject());
        return this;
    }

    public Hitex_RequestBuilderDrawable ThumbnailSize(float sizeMultiplier) {
        // The multiplier scales the thumbnail against the main request, e.g. 0.25 loads it at a
        // quarter of the target's width and height.
        getObject().thumbnail(sizeMultiplier);
        return this;
    }

    public Hitex_TargetDrawable Preload() {
        return new Hitex_TargetDrawable(getObject().preload());
    }

    public Hitex_TargetDrawable Preload2(int Width, int Height) {
        // Loads into the cache at the given size without showing it.
        return new Hitex_TargetDrawable(getObject().preload(Width, Height));
    }

    public Hitex_RequestBuilderDrawable PlaceholderGif(BA ba, String path) throws IOException {
        // The GIF at path is loaded as a separate request and shown as the thumbnail until the
        // main resource arrives; path goes through the single-path getRealPath.
        getObject()
                .thumbnail(com.bumptech.glide.Glide
                        .with(ba.context)
                        .load(Hitex_Glide.getRealPath(path))
                );
        return this;
    }

    public Hitex_RequestBuilderDrawable Apply(Hitex_RequestOptions requestOptions) {
        getObject().apply(requestOptions.getObject());
        return this;
    }

    public Hitex_RequestBuilderDrawable Error(Hitex_RequestBuilderDrawable requestBuilder) {
        // The given builder is started only if this request fails.
        getObject().error(requestBuilder.getObject());
        return this;
    }

    public Hitex_ViewTargetDrawable Into(ImageViewWrapper view) {
        return new Hitex_ViewTargetDrawable(getObject().into(view.getObject()));
    }

    public void Into2(BA ba, String EventName, Object Tag) {
        // The anonymous target exists only to forward callbacks as events; its Future methods
        // return fixed values and never block.
        getObject().into(new FutureTarget<Drawable>() {
            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return false;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isDone() {
                return false;
            }

            @Override
            public Drawable get() throws InterruptedException, ExecutionException {
                return null;
            }

            @Override
            public Drawable get(long timeout, @NonNull TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
                return null;
            }

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                // Event names follow the pattern prefix plus "_onloadstarted", "_onloadfailed",
                // "_onresourceready" or "_onloadcleared", each with Tag and the drawable involved,
                // which may be null.
                ba.raiseEventFromDifferentThread(this, null, 0,
                        EventName.toLowerCase(BA.cul) + "_onloadstarted", false, new Object[]{Tag, placeholder});
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                ba.raiseEventFromDifferentThread(this, null, 0,
                        EventName.toLowerCase(BA.cul) + "_onloadfailed", false, new Object[]{Tag, errorDrawable});
            }

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                ba.raiseEventFromDifferentThread(this, null, 0,
                        EventName.toLowerCase(BA.cul) + "_onresourceready", true, new Object[]{Tag, resource});
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                ba.raiseEventFromDifferentThread(this, null, 0,
                        EventName.toLowerCase(BA.cul) + "_onloadcleared", false, new Object[]{Tag, placeholder});
            }

            @Override
            public void getSize(SizeReadyCallback cb) {
                // Reporting SIZE_ORIGINAL makes Glide decode the image at its source size instead
                // of waiting for a measured view.
                cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            }

            @Override
            public void removeCallback(SizeReadyCallback cb) {

            }

            // The request is not stored and getRequest returns null, so Glide cannot find an
            // earlier request on this target to clear or reuse.
            @Override
            public void setRequest(@Nullable Request request) {

            }

            @Nullable
            @Override
            public Request getRequest() {
                return null;
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {

            }

            @Override
            public void onDestroy() {

            }
        });
    }

    /**
     * The raw cast lets a Target of any resource type be passed without a compile-time check.
     */
    public void IntoTarget(Target target) {
        ((RequestBuilder) getObject()).into(target);
    }
}
