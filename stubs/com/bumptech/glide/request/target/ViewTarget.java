// Stand-in for Glide 4.4-4.7 (com.bumptech.glide): a small replacement written for this project, not the real library.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.bumptech.glide.request.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A target backed by a view. The view's current request is remembered per view (not in the view's tag,
 * which the app uses), so a new request for the view replaces the old one. The size asked for is the
 * view's size without padding, waiting for layout when it is not known yet.
 */
public abstract class ViewTarget<T extends View, Z> implements Target<Z> {
    /**
     * Glide itself keeps the request in the view's tag and throws when that tag holds another
     * object.
     */
    private static final Map<View, Request> REQUESTS = new WeakHashMap<>();

    protected final T view;
    private final List<SizeReadyCallback> callbacks = new ArrayList<>();
    private ViewTreeObserver.OnPreDrawListener layoutListener;
    private View.OnAttachStateChangeListener attachListener;
    private boolean waitForLayout;
    private boolean clearedByDetach;

    public ViewTarget(T view) {
        if (view == null) throw new NullPointerException("View must not be null");
        this.view = view;
    }

    public T getView() {
        return view;
    }

    public void setRequest(Request request) {
        synchronized (REQUESTS) {
            if (request == null) REQUESTS.remove(view);
            else REQUESTS.put(view, request);
        }
    }

    public Request getRequest() {
        synchronized (REQUESTS) {
            return REQUESTS.get(view);
        }
    }

    /** Ignores the layout params' size and waits for the view's laid-out size. */
    public final ViewTarget<T, Z> waitForLayout() {
        waitForLayout = true;
        return this;
    }

    /** Clears the request when the view leaves its window and starts it again when it comes back. */
    public final ViewTarget<T, Z> clearOnDetach() {
        if (attachListener != null) return this;
        attachListener = new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View v) {
                Request r = getRequest();
                if (r != null && clearedByDetach) {
                    clearedByDetach = false;
                    r.begin();
                }
            }

            public void onViewDetachedFromWindow(View v) {
                Request r = getRequest();
                if (r != null && !r.isCancelled()) {
                    clearedByDetach = true;
                    r.clear();
                }
            }
        };
        view.addOnAttachStateChangeListener(attachListener);
        return this;
    }

    public void getSize(SizeReadyCallback cb) {
        int w = width(), h = height();
        if (w != 0 && h != 0) {
            cb.onSizeReady(w, h);
            return;
        }
        if (!callbacks.contains(cb)) callbacks.add(cb);
        if (layoutListener == null) {
            layoutListener = new ViewTreeObserver.OnPreDrawListener() {
                public boolean onPreDraw() {
                    checkSize();
                    return true;
                }
            };
            view.getViewTreeObserver().addOnPreDrawListener(layoutListener);
        }
    }

    public void removeCallback(SizeReadyCallback cb) {
        callbacks.remove(cb);
    }

    private void checkSize() {
        int w = width(), h = height();
        if (w == 0 || h == 0) return;
        List<SizeReadyCallback> ready = new ArrayList<>(callbacks);
        clearCallbacks();
        for (SizeReadyCallback cb : ready) cb.onSizeReady(w, h);
    }

    private void clearCallbacks() {
        callbacks.clear();
        ViewTreeObserver observer = view.getViewTreeObserver();
        if (layoutListener != null && observer.isAlive()) observer.removeOnPreDrawListener(layoutListener);
        layoutListener = null;
    }

    private int width() {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        return dimension(view.getWidth(), lp == null ? 0 : lp.width, view.getPaddingLeft() + view.getPaddingRight());
    }

    private int height() {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        return dimension(view.getHeight(), lp == null ? 0 : lp.height, view.getPaddingTop() + view.getPaddingBottom());
    }

    /** A size in px, SIZE_ORIGINAL for wrap_content, or 0 when it is not known yet. */
    private int dimension(int viewSize, int paramSize, int padding) {
        if (!waitForLayout && paramSize - padding > 0) return paramSize - padding;
        if (waitForLayout && view.isLayoutRequested()) return 0;
        if (viewSize - padding > 0) return viewSize - padding;
        if (paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) return SIZE_ORIGINAL;
        return 0;
    }

    public void onLoadStarted(Drawable placeholder) {
    }

    public void onLoadFailed(Drawable errorDrawable) {
    }

    public void onLoadCleared(Drawable placeholder) {
        clearCallbacks();
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
