/*
 * Wraps a Glide RequestManager so that B4A code can create loads from many kinds of source and
 * control the manager's requests. Each Load variant passes its source to RequestManager.load and
 * returns a new Hitex_RequestBuilderDrawable. AsGifLoad returns a GIF builder, which starts
 * loading only when Into or Into2 is called on it. Variants that take string paths pass them
 * through Hitex_Glide.getRealPath first, which is why they declare IOException.
 */
package com.glide;

import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.bumptech.glide.RequestManager;

import java.io.File;
import java.io.IOException;

@BA.ShortName("Hitex_RequestManager")
public class Hitex_RequestManager extends AbsObjectWrapper<RequestManager>{

    public Hitex_RequestManager(){

    }

    public Hitex_RequestManager(RequestManager object){
        this.setObject(object);
        this.Initialize();
    }

    @BA.Hide
    public void Initialize(){

    }

    /**
     * Cancels any load Glide tied to this view and frees its resources, so the view can take a new
     * load.
     */
    public void Clear(ConcreteViewWrapper view){
        this.getObject().clear(view.getObject());
    }

    /**
     * asGif makes Glide decode the data as an animated GIF; if the data is not a GIF, the load
     * fails.
     */
    public Hitex_RequestBuilderGifDrawable AsGifLoad(String path) throws IOException {
        return new Hitex_RequestBuilderGifDrawable(this.getObject().asGif().load(Hitex_Glide.getRealPath(path)));
    }

    public Hitex_RequestBuilderDrawable Load(String Dir, String FileName) throws IOException {
        // Dir and FileName go to Hitex_Glide.getRealPath, and its result is the model that gets
        // loaded. Its IOException reaches the caller.
        return new Hitex_RequestBuilderDrawable(this.getObject().load(Hitex_Glide.getRealPath(Dir, FileName)));
    }

    public Hitex_RequestBuilderDrawable Load2(String uri) throws IOException {
        return new Hitex_RequestBuilderDrawable(this.getObject().load(Hitex_Glide.getRealPath(uri)));
    }

    public Hitex_RequestBuilderDrawable Load3(CanvasWrapper.BitmapWrapper bitmap){
        return new Hitex_RequestBuilderDrawable(this.getObject().load(bitmap.getObject()));
    }

    public Hitex_RequestBuilderDrawable Load4(BitmapDrawable bitmapDrawable){
        return new Hitex_RequestBuilderDrawable(this.getObject().load(bitmapDrawable.getObject()));
    }

    /**
     * Glide picks a loader from the model's runtime type and fails the load when none is
     * registered.
     */
    public Hitex_RequestBuilderDrawable Load5(Object model){
        return new Hitex_RequestBuilderDrawable(this.getObject().load(model));
    }

    public Hitex_RequestBuilderDrawable Load6(byte[] model){
        return new Hitex_RequestBuilderDrawable(this.getObject().load(model));
    }

    public Hitex_RequestBuilderDrawable Load7(Integer resourceId){
        return new Hitex_RequestBuilderDrawable(this.getObject().load(resourceId));
    }

    public Hitex_RequestBuilderDrawable Load8(Uri uri){
        return new Hitex_RequestBuilderDrawable(this.getObject().load(uri));
    }

    public Hitex_RequestBuilderDrawable Load9(File file){
        return new Hitex_RequestBuilderDrawable(this.getObject().load(file));
    }
    /**
     * Affects loads this manager starts after the call. The wrapper is returned for chaining.
     */
    public Hitex_RequestManager ApplyDefaultRequestOptions(Hitex_RequestOptions options){
        this.getObject().applyDefaultRequestOptions(options.getObject());
        return this;
    }

    public void PauseRequests(){
        this.getObject().pauseRequests();
    }

    /**
     * The recursive forms also pause or resume the managers of descendant fragments.
     */
    public void PauseRequestsRecursive(){
        this.getObject().pauseRequestsRecursive();
    }

    public boolean getIsPaused(){
        return this.getObject().isPaused();
    }

    public void ResumeRequests(){
        this.getObject().resumeRequests();
    }

    public void ResumeRequestsRecursive(){
        this.getObject().resumeRequestsRecursive();
    }


}
