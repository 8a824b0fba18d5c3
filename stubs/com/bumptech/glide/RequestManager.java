// Stand-in for Glide 4.4-4.7 (com.bumptech.glide): a small replacement written for this project, not the real library.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/** Starts loads for one context and can pause and resume them. */
public class RequestManager {
    final Glide glide;
    final RequestOptions defaultOptions = new RequestOptions();
    private final Set<Request> requests = Collections.newSetFromMap(new WeakHashMap<Request, Boolean>());
    private final List<Request> pending = new ArrayList<>();
    private boolean paused;

    /**
     * Glide's RequestManager follows an activity or fragment lifecycle: it pauses on stop, resumes
     * on start and clears on destroy. This class has no lifecycle hooks, so its paused state
     * changes only through pauseRequests and resumeRequests.
     */
    RequestManager(Glide glide) {
        this.glide = glide;
    }

    private RequestBuilder<Drawable> loadModel(Object model) {
        return new RequestBuilder<>(this, Drawable.class).model(model);
    }

    public RequestBuilder<Drawable> load(String string) {
        return loadModel(string);
    }

    public RequestBuilder<Drawable> load(Bitmap bitmap) {
        return loadModel(bitmap);
    }

    /** A model of any supported type: String, Uri, File, byte[], Integer (resource id), Bitmap or Drawable. */
    public RequestBuilder<Drawable> load(Object model) {
        return loadModel(model);
    }

    public RequestBuilder<Drawable> load(byte[] model) {
        return loadModel(model);
    }

    public RequestBuilder<Drawable> load(Integer resourceId) {
        return loadModel(resourceId);
    }

    public RequestBuilder<Drawable> load(Uri uri) {
        return loadModel(uri);
    }

    public RequestBuilder<Drawable> load(File file) {
        return loadModel(file);
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(this, Bitmap.class);
    }

    public RequestBuilder<GifDrawable> asGif() {
        return new RequestBuilder<>(this, GifDrawable.class);
    }

    /** Options every later builder of this manager starts from. */
    public RequestManager applyDefaultRequestOptions(RequestOptions options) {
        defaultOptions.apply(options);
        return this;
    }

    /** Cancels the load for the view and shows its placeholder. */
    public void clear(View view) {
        ViewTarget<View, Object> target = new ViewTarget<View, Object>(view) {
            public void onResourceReady(Object resource, Transition<? super Object> transition) {
            }
        };
        Request request = target.getRequest();
        if (request != null) {
            clearRequest(request);
            target.setRequest(null);
        }
    }

    void clearRequest(Request request) {
        requests.remove(request);
        pending.remove(request);
        request.clear();
    }

    void track(Request request) {
        requests.add(request);
        if (paused) pending.add(request);
        else request.begin();
    }

    public void pauseRequests() {
        paused = true;
        for (Request r : new ArrayList<>(requests)) {
            if (r.isRunning()) {
                r.pause();
                pending.add(r);
            }
        }
    }

    public void pauseRequestsRecursive() {
        // Glide also pauses the requests of child fragments' managers, while here only this
        // manager's requests pause.
        pauseRequests();
    }

    public boolean isPaused() {
        return paused;
    }

    public void resumeRequests() {
        paused = false;
        for (Request r : new ArrayList<>(pending)) {
            if (!r.isComplete() && !r.isRunning() && !r.isCancelled()) r.begin();
        }
        pending.clear();
    }

    public void resumeRequestsRecursive() {
        // Like pauseRequestsRecursive, this resumes only this manager's requests, where Glide also
        // resumes child managers.
        resumeRequests();
    }
}
