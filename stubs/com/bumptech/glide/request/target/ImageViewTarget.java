// Stand-in for Glide 4.4-4.7 (com.bumptech.glide): a small replacement written for this project, not the real library.
package com.bumptech.glide.request.target;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.bumptech.glide.request.transition.Transition;

/** Shows the placeholder, the result (a Drawable or a Bitmap) or the error drawable in an ImageView. */
public class ImageViewTarget<Z> extends ViewTarget<ImageView, Z> {
    private final int crossFadeMs;

    /** @param crossFadeMs fade from what the view showed to the result over this many ms; 0 for none */
    public ImageViewTarget(ImageView view, int crossFadeMs) {
        super(view);
        this.crossFadeMs = crossFadeMs;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        view.setImageDrawable(errorDrawable);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        super.onLoadCleared(placeholder);
        onStop();
        view.setImageDrawable(placeholder);
    }

    public void onResourceReady(Z resource, Transition<? super Z> transition) {
        Drawable d = resource instanceof Bitmap
                ? new BitmapDrawable(view.getResources(), (Bitmap) resource) : (Drawable) resource;
        if (crossFadeMs > 0) {
            Drawable previous = view.getDrawable();
            TransitionDrawable fade = new TransitionDrawable(new Drawable[]{
                    previous != null ? previous : new ColorDrawable(Color.TRANSPARENT), d});
            fade.setCrossFadeEnabled(true);
            view.setImageDrawable(fade);
            fade.startTransition(crossFadeMs);
        } else {
            view.setImageDrawable(d);
        }
        if (d instanceof Animatable) ((Animatable) d).start();
    }

    @Override
    public void onStart() {
        if (view.getDrawable() instanceof Animatable) ((Animatable) view.getDrawable()).start();
    }

    @Override
    public void onStop() {
        if (view.getDrawable() instanceof Animatable) ((Animatable) view.getDrawable()).stop();
    }
}
