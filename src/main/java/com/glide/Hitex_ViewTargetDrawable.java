/*
 * Wraps a Glide view target bound to an ImageView so B4A code can drive it. Bitmap arguments
 * become drawables before they reach the target. A size measurement comes back as a B4A event, and
 * its callback is kept so it can later be removed.
 */
package com.glide;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.ViewTarget;

@BA.ShortName("Hitex_ViewTargetDrawable")
public class Hitex_ViewTargetDrawable extends AbsObjectWrapper<ViewTarget<ImageView, Drawable>>{
    /**
     * Holds the callback from the latest GetSize call. A second GetSize overwrites it, so
     * RemoveGetSizeCallback can then unregister only the newer one.
     */
    private SizeReadyCallback sizeReadyCallback;


    public Hitex_ViewTargetDrawable(ViewTarget<ImageView,Drawable> viewTarget) {
        setObject(viewTarget);
    }

    /**
     * Returns this wrapper so calls chain, e.g. ClearOnDetach().WaitForLayout().
     */
    public Hitex_ViewTargetDrawable ClearOnDetach(){
        getObject().clearOnDetach();
        return this;
    }
    /**
     * Each call builds a new ImageViewWrapper around the target's view.
     */
    public ImageViewWrapper getImageView(){
        ImageViewWrapper iv = new ImageViewWrapper();
        iv.setObject(getObject().getView());
        return iv;
    }
    public Hitex_ViewTargetDrawable WaitForLayout(){
        getObject().waitForLayout();
        return this;
    }

    /**
     * The target takes a Drawable, so the bitmap is wrapped with the application resources.
     */
    public void onLoadCleared(CanvasWrapper.BitmapWrapper bitmapwrapper) {
        getObject().onLoadCleared(new BitmapDrawable(BA.applicationContext.getResources(), bitmapwrapper.getObject()));
    }

    public void onLoadStarted(CanvasWrapper.BitmapWrapper bitmapwrapper) {
        getObject().onLoadStarted(new BitmapDrawable(BA.applicationContext.getResources(), bitmapwrapper.getObject()));
    }
    public void GetSize(final BA ba, final String EventName, final Object Tag){

        sizeReadyCallback = new SizeReadyCallback() {
            @Override
            public void onSizeReady(int width, int height) {
                // For EventName "Img" this raises "img_onsizeready" with Tag, width and height.
                ba.raiseEventFromDifferentThread(getObject(),null,0, EventName.toLowerCase(BA.cul) + "_onsizeready", true, new Object[]{Tag, width, height});
            }
        };
        getObject().getSize(sizeReadyCallback);
    }
    public void RemoveGetSizeCallback(){
        getObject().removeCallback(sizeReadyCallback);
    }

    public Hitex_Request getRequest(){
       return new Hitex_Request(getObject().getRequest());
    }

    public void setRequest(Hitex_Request request){
        getObject().setRequest(request.getObject());
    }
}
