package com.glide;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.bumptech.glide.request.Request;

/**Wraps a Glide request.*/
@BA.ShortName("Hitex_Request")
public class Hitex_Request extends AbsObjectWrapper<com.bumptech.glide.request.Request> {
    public Hitex_Request() {
    }

    public Hitex_Request(Request request) {
        setObject(request);
    }

    /**Starts an asynchronous load.*/
    public void Begin() {
        getObject().begin();
    }


    /**Stops an in progress load and releases any resources allocated by the load.*/
    public void Clear() {
        getObject().clear();
    }

    /**Pauses any in progress loads.*/
    public void Pause() {
        getObject().pause();
    }

    /**Recycles the request.*/
    public void Recycle() {
        getObject().recycle();
    }

    /**Returns true if the load has completed successfully and there is a resource available.*/
    public boolean IsComplete() {
        return getObject().isComplete();
    }

    /**Returns true if the request is cancelled*/
    public boolean IsCancelled() {
        return getObject().isCancelled();
    }

    /**Returns true is the request failed to complete.*/
    public boolean IsFailed() {
        return getObject().isFailed();
    }

    /**Returns true if the load is currently in progress.*/
    public boolean IsRunning() {
        return getObject().isRunning();
    }

    /**Returns true if the request is paused.*/
    public boolean IsPaused() {
        return getObject().isPaused();
    }

    /**Returns true if this request has resource to set .*/
    public boolean IsResourceSet() {
        return getObject().isResourceSet();
    }

    /**Returns true if the given request is equivalent to this one.*/
    public boolean IsEquivalentTo(Hitex_Request request) {
        // Compares against the request held by the other wrapper.
        return getObject().isEquivalentTo(request.getObject());
    }

    public Drawable getDraw(BA ba, int resource) {
        // Activity.getDrawable(int) exists from API 21 on; resource is a resource id resolved
        // against the current activity's theme.
        return ba.activity.getDrawable(resource);
    }
}
