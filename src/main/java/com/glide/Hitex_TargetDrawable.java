/*
 * Wraps a Glide Target<Drawable> so that B4A code can drive the target's lifecycle callbacks with
 * its own bitmaps and ask for the target's size. Each lifecycle method turns the bitmap into a
 * BitmapDrawable with the application's resources and passes it to the matching Target callback.
 * GetSize and RemoveGetSizeCallback share one stored callback, so they must be paired on the same
 * wrapper, with GetSize called first.
 */
package com.glide;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;

@BA.ShortName("Hitex_TargetDrawable")
public class Hitex_TargetDrawable extends AbsObjectWrapper<Target<Drawable>>{
/**
 * Holds the callback from the latest GetSize call. A later GetSize replaces it, so
 * RemoveGetSizeCallback can remove only the newest callback.
 */
private SizeReadyCallback sizeReadyCallback;

    public Hitex_TargetDrawable(){

    }

    public Hitex_TargetDrawable(Target<Drawable> target){
        this.setObject(target);
    }

    public void onLoadCleared(CanvasWrapper.BitmapWrapper bitmapWrapper) {
        Drawable d = new BitmapDrawable(BA.applicationContext.getResources(), bitmapWrapper.getObject());
        this.getObject().onLoadCleared(d);
    }

    public void onLoadStarted(CanvasWrapper.BitmapWrapper bitmapWrapper) {
        Drawable d = new BitmapDrawable(BA.applicationContext.getResources(), bitmapWrapper.getObject());
        this.getObject().onLoadStarted(d);
    }

    public void onLoadFailed(CanvasWrapper.BitmapWrapper bitmapWrapper) {
        Drawable d = new BitmapDrawable(BA.applicationContext.getResources(), bitmapWrapper.getObject());
        this.getObject().onLoadFailed(d);
    }

    public void onResourceReady(CanvasWrapper.BitmapWrapper bitmapWrapper) {
        Drawable d = new BitmapDrawable(BA.applicationContext.getResources(), bitmapWrapper.getObject());
        // No transition is passed, so the drawable arrives without any animation.
        this.getObject().onResourceReady(d,null);
    }

    public void GetSize(final BA ba, final String EventName, final Object Tag){
        sizeReadyCallback = new SizeReadyCallback() {
            @Override
            public void onSizeReady(int width, int height) {
                // The sender is the wrapped target. With EventName "Tgt", the sub tgt_onsizeready
                // gets Tag, width and height on the main thread once the target knows its size.
                ba.raiseEventFromDifferentThread(Hitex_TargetDrawable.this.getObject(), null, 0, EventName.toLowerCase(BA.cul) + "_onsizeready", true,
                        new Object[] {Tag, width, height});
            }
        };
        this.getObject().getSize(sizeReadyCallback);
    }
    public void RemoveGetSizeCallback() {
        this.getObject().removeCallback(sizeReadyCallback);
    }

    public Hitex_Request getRequest(){
        return new Hitex_Request(this.getObject().getRequest());
    }

    public void setRequest(Hitex_Request request){
        this.getObject().setRequest(request.getObject());
    }

}
