// Stand-in for Glide 4.4-4.7 (com.bumptech.glide): a small replacement written for this project, not the real library.
package com.bumptech.glide;

import android.widget.ImageView;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

/** Collects the model and options of a load of a T (Drawable, Bitmap or GifDrawable), then starts it into a target. */
public class RequestBuilder<T> implements Cloneable {
    private final RequestManager manager;
    private final Class<T> type;
    private RequestOptions options;
    private Object model;
    private boolean modelSet;
    private RequestListener<T> listener;
    private RequestBuilder<T> thumbnailBuilder;
    private float thumbnailMultiplier = -1f;
    private RequestBuilder<T> errorBuilder;
    private int crossFadeMs;

    RequestBuilder(RequestManager manager, Class<T> type) {
        this.manager = manager;
        this.type = type;
        options = new RequestOptions().apply(manager.defaultOptions);
    }

    RequestBuilder<T> model(Object model) {
        this.model = model;
        modelSet = true;
        return this;
    }

    public RequestBuilder<T> load(String string) {
        return model(string);
    }

    public RequestBuilder<T> apply(RequestOptions requestOptions) {
        options.apply(requestOptions);
        return this;
    }

    public RequestBuilder<T> transition(TransitionOptions<?, ? super T> transitionOptions) {
        crossFadeMs = transitionOptions.crossFadeMs;
        return this;
    }

    public RequestBuilder<T> listener(RequestListener<T> requestListener) {
        listener = requestListener;
        return this;
    }

    /** Loads this builder's request alongside, showing its result until the main one lands. */
    public RequestBuilder<T> thumbnail(RequestBuilder<T> thumbnailRequest) {
        thumbnailBuilder = thumbnailRequest;
        return this;
    }

    /** Loads the same model at this fraction of the size alongside, as a thumbnail. */
    public RequestBuilder<T> thumbnail(float sizeMultiplier) {
        if (sizeMultiplier < 0f || sizeMultiplier > 1f) throw new IllegalArgumentException("sizeMultiplier must be between 0 and 1");
        thumbnailMultiplier = sizeMultiplier;
        return this;
    }

    /** Starts this builder's request into the same target when the main one fails. */
    public RequestBuilder<T> error(RequestBuilder<T> errorRequest) {
        errorBuilder = errorRequest;
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public RequestBuilder<T> clone() {
        try {
            RequestBuilder<T> copy = (RequestBuilder<T>) super.clone();
            copy.options = new RequestOptions().apply(options);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** Loads into the memory cache at that size, showing nothing. */
    public Target<T> preload(int width, int height) {
        return into(new SimpleTarget<T>(width, height) {
            public void onResourceReady(T resource, Transition<? super T> transition) {
            }
        });
    }

    public Target<T> preload() {
        return preload(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }

    /** Shows the placeholder now and the result (or error) when it is loaded; replaces the view's earlier request. */
    public ViewTarget<ImageView, T> into(ImageView view) {
        if (options.getScaleType() != null && options.isTransformationAllowed()) view.setScaleType(options.getScaleType());
        return into(new ImageViewTarget<T>(view, options.isAnimationDisabled() ? 0 : crossFadeMs));
    }

    public <Y extends Target<T>> Y into(Y target) {
        if (!modelSet) throw new IllegalArgumentException("You must call #load() before calling #into()");
        Request previous = target.getRequest();
        if (previous != null) manager.clearRequest(previous);
        SingleRequest<T> request = buildRequest(target, null, false);
        target.setRequest(request);
        manager.track(request);
        return target;
    }

    SingleRequest<T> buildRequest(Target<T> target, SingleRequest<T> parent, boolean isThumbnail) {
        SingleRequest<T> request = new SingleRequest<>(manager.glide, model, type, new RequestOptions().apply(options),
                listener, target, parent, isThumbnail);
        request.errorBuilder = errorBuilder;
        if (thumbnailBuilder != null) {
            request.thumbnail = thumbnailBuilder.buildRequest(target, request, true);
        } else if (thumbnailMultiplier >= 0f) {
            RequestBuilder<T> small = clone();
            small.thumbnailMultiplier = -1f;
            small.errorBuilder = null;
            small.options.sizeMultiplier(thumbnailMultiplier);
            request.thumbnail = small.buildRequest(target, request, true);
        }
        return request;
    }
}
