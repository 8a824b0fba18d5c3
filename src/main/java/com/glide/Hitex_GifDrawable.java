package com.glide;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * Thin wrapper: every member forwards straight to the wrapped GifDrawable, so values and limits
 * are Glide's own.
 */
@BA.ShortName("Hitex_GifDrawable")
public class Hitex_GifDrawable extends AbsObjectWrapper<GifDrawable> {
    /**
     * Leaves no object set; members work only after a GifDrawable has been set.
     */
    public Hitex_GifDrawable() {
    }

    public Hitex_GifDrawable(GifDrawable gifDrawable) {
        setObject(gifDrawable);
    }

    /**Starts the animation. This startup interval is from the previous frame.*/
    public void Start() {
        getObject().start();
    }

    /**Starts the animation. This startup interval is from the first frame.*/
    public void StartFromFirstFrame() {
        getObject().startFromFirstFrame();
    }

    /**Stops the animation and retains the last frame.*/
    public void Stop() {
        getObject().stop();
    }

    public int getFrameCount() {
        return getObject().getFrameCount();
    }

    public int getFrameIndex() {
        return getObject().getFrameIndex();
    }

    public int getIntrinsicHeight() {
        return getObject().getIntrinsicHeight();
    }

    public int getIntrinsicWidth() {
        return getObject().getIntrinsicWidth();
    }

    public int getOpacity() {
        return getObject().getOpacity();
    }

    public int getSize() {
        return getObject().getSize();
    }

    public int getAlpha() {
        return getObject().getAlpha();
    }

    public int getLevel() {
        return getObject().getLevel();
    }

    public int getMinimumHeight() {
        return getObject().getMinimumHeight();
    }

    public int getMinimumWidth() {
        return getObject().getMinimumWidth();
    }

    public int[] getState() {
        return getObject().getState();
    }

    /**
     * The array is passed on as given and the result of setState is dropped.
     */
    public void setState(int[] stateSet) {
        getObject().setState(stateSet);
    }

    public void setAlpha(int alpha) {
        getObject().setAlpha(alpha);
    }

    /**sets Loop count*/
    public void setLoopCount(int loopCount) {
        getObject().setLoopCount(loopCount);
    }

    /**Start or stops the animation based on the visibility value.*/
    public void SetVisible(boolean visible, boolean restart) {
        // The boolean result of setVisible is dropped.
        getObject().setVisible(visible, restart);
    }

    public void setAutoMirrored(boolean mirrored) {
        getObject().setAutoMirrored(mirrored);
    }

    public void setLevel(int level) {
        getObject().setLevel(level);
    }

    public void setFilterBitmap(boolean filter) {
        getObject().setFilterBitmap(filter);
    }

    /**Recycles the Gif drawable.*/
    public void Recycle() {
        getObject().recycle();
    }

    /**Returns the first frame out of the frame collection of this drawable.*/
    public CanvasWrapper.BitmapWrapper getFirstFrame() {
        // A new wrapper is made on each call; the bitmap is the one Glide returns and is not
        // copied here.
        CanvasWrapper.BitmapWrapper bitmapWrapper = new CanvasWrapper.BitmapWrapper();
        bitmapWrapper.setObject(getObject().getFirstFrame());
        return bitmapWrapper;
    }
}
