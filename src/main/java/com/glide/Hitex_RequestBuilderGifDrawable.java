/*
 * Wraps a Glide request builder that decodes animated GIFs so that B4A code can configure and
 * start a GIF load by chaining calls. Each configuring method changes the held builder and returns
 * the same wrapper. Clone is the only method here that branches a configuration without changing
 * the original. A load starts through Into, which shows the GIF in an ImageView, or through Into2,
 * which shows nothing and turns each stage of the load into a B4A event. Events registered through
 * Listener fire in both cases.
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
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@BA.ShortName("Hitex_RequestBuilderGifDrawable")
@SuppressLint("CheckResult")
public class Hitex_RequestBuilderGifDrawable extends AbsObjectWrapper<RequestBuilder<GifDrawable>>{

    public Hitex_RequestBuilderGifDrawable(){

    }
    public Hitex_RequestBuilderGifDrawable(RequestBuilder<GifDrawable> object){
        this.setObject(object);
    }

    /**
     * The annotation hides this empty method from B4A. The builder comes in through the
     * one-argument constructor instead, for example from Hitex_RequestManager.AsGifLoad.
     */
    @BA.Hide
    public void Initialize(){

    }

    /**
     * Wraps a copy of the builder, so options chained onto the copy leave this one unchanged. This
     * lets one base request feed several loads.
     */
    public Hitex_RequestBuilderGifDrawable Clone(){
        return new Hitex_RequestBuilderGifDrawable(this.getObject().clone());
    }

    /**
     * duration is the fade length in milliseconds, passed to Glide's drawable cross-fade.
     */
    public Hitex_RequestBuilderGifDrawable TransitionCrossFade(int duration){
        this.getObject().transition(new DrawableTransitionOptions().crossFade(duration));
        return this;
    }

    /**
     * The sender of both events is the anonymous listener, not this wrapper. Tag is passed back
     * unchanged so that one handler can tell loads apart.
     */
    public Hitex_RequestBuilderGifDrawable Listener(final BA ba, final String EventName, final Object Tag){
        this.getObject().listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                assert e != null;
                // With EventName "Gif", the sub must be named gif_onlistenerloadfailed and
                // receives Tag and the exception message. The false argument means a missing sub
                // raises no error.
                ba.raiseEvent2(this, true, EventName.toLowerCase(BA.cul) + "_onlistenerloadfailed", false, Tag, e.getMessage());
                // Returning false tells Glide that the listener has not handled the target. The
                // target therefore still gets its own onLoadFailed call.
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                ba.raiseEvent2(this, true, EventName.toLowerCase(BA.cul) + "_onlistenerresourceready", false, Tag, resource);
                return false;
            }
        });
        return this;
    }

    public Hitex_RequestBuilderGifDrawable Thumbnail(Hitex_RequestBuilderGifDrawable requestBuilderGifDrawable){
        this.getObject().thumbnail(requestBuilderGifDrawable.getObject());
        return this;
    }

    /**
     * Loads the same model as a smaller thumbnail. For example, a 400x400 target with 0.25
     * requests the thumbnail at 100x100.
     */
    public Hitex_RequestBuilderGifDrawable ThumbnailSize(float sizeMultiplier){
        this.getObject().thumbnail(sizeMultiplier);
        return this;
    }

    public Hitex_RequestBuilderGifDrawable Apply(Hitex_RequestOptions requestOptions){
        this.getObject().apply(requestOptions.getObject());
        return this;
    }

    /**
     * The given request starts only if this one fails, and its result goes to the same target.
     */
    public Hitex_RequestBuilderGifDrawable Error(Hitex_RequestBuilderGifDrawable builder){
        this.getObject().error(builder.getObject());
        return this;
    }

    public Hitex_ViewTargetGifDrawable Into(ImageViewWrapper imageView){
        return new Hitex_ViewTargetGifDrawable(this.getObject().into(imageView.getObject()));
    }

    /**
     * Each event name is built from EventName plus a fixed suffix, and Tag is always the first
     * argument. The target's Future methods always return false or null, so results arrive only
     * through _onresourceready.
     */
    public void Into2(final BA ba, final String EventName, final Object Tag){
        // Target that only forwards the load callbacks as events
        final Target<GifDrawable> target = new FutureTarget<GifDrawable>() {
            @Override
            public void getSize(SizeReadyCallback cb) {
                // Answers at once with SIZE_ORIGINAL, so decoding starts without waiting and the
                // GIF keeps its own dimensions.
                cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            }

            @Override
            public void removeCallback(SizeReadyCallback cb) {

            }

            @Override
            public void setRequest(@Nullable Request request) {

            }

            @Nullable
            @Override
            public Request getRequest() {
                // setRequest stores nothing, so Glide never finds an earlier request here; each
                // Into2 call builds a fresh target anyway.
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

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                // Uses raiseEventFromDifferentThread so that the B4A sub runs on the main thread
                // whichever thread Glide calls from. placeholder may be null.
                ba.raiseEventFromDifferentThread(this, null, 0, EventName.toLowerCase(BA.cul) + "_onloadstarted", false,
                        new Object[] {Tag, placeholder});
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable){
                ba.raiseEventFromDifferentThread(this, null, 0, EventName.toLowerCase(BA.cul) + "_onloadfailed", false,
                        new Object[] {Tag, errorDrawable});
            }

            @Override
            public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                ba.raiseEventFromDifferentThread(this, null, 0, EventName.toLowerCase(BA.cul) + "_onresourceready", true,
                        new Object[] {Tag, resource});
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                ba.raiseEventFromDifferentThread(this, null, 0, EventName.toLowerCase(BA.cul) + "_onloadcleared", false,
                        new Object[] {Tag, placeholder});
            }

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
            public GifDrawable get() throws InterruptedException, ExecutionException {
                return null;
            }

            @Override
            public GifDrawable get(long timeout, @NonNull TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
                return null;
            }
        };
        this.getObject().into(target);
    }
}
