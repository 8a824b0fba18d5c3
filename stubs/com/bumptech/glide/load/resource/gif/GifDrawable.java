// Stand-in for Glide 4.4-4.7 (com.bumptech.glide): a small replacement written for this project, not the real library.
package com.bumptech.glide.load.resource.gif;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/** A GIF shown as its decoded first frame (the stand-in does not play the further frames). */
public class GifDrawable extends Drawable implements Animatable {
    /** Loop for as long as the drawable runs. */
    private static final int LOOP_FOREVER = -1;
    /** Loop as many times as the GIF says. */
    private static final int LOOP_INTRINSIC = 0;

    private final Bitmap firstFrame;
    private final int dataSize;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private boolean running;
    private boolean recycled;
    private int frameIndex;
    private int loopCount = LOOP_FOREVER;

    /** @param dataSize the byte size of the GIF data the frame was decoded from */
    public GifDrawable(Bitmap firstFrame, int dataSize) {
        this.firstFrame = firstFrame;
        this.dataSize = dataSize;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!recycled) canvas.drawBitmap(firstFrame, null, getBounds(), paint);
    }

    public void start() {
        if (recycled) return;
        running = true;
        invalidateSelf();
    }

    public void startFromFirstFrame() {
        frameIndex = 0;
        start();
    }

    public void stop() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    public int getFrameCount() {
        return 1;
    }

    public int getFrameIndex() {
        return frameIndex;
    }

    /** The bytes held: the GIF data and the decoded frame. */
    public int getSize() {
        return dataSize + (recycled ? 0 : firstFrame.getAllocationByteCount());
    }

    public void setLoopCount(int loopCount) {
        if (loopCount <= 0 && loopCount != LOOP_FOREVER && loopCount != LOOP_INTRINSIC)
            throw new IllegalArgumentException("Loop count must be greater than 0, or LOOP_FOREVER, or LOOP_INTRINSIC");
        this.loopCount = loopCount;
    }

    public void recycle() {
        running = false;
        recycled = true;
        firstFrame.recycle();
    }

    public Bitmap getFirstFrame() {
        return firstFrame;
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        if (!visible) stop();
        else if (restart) startFromFirstFrame();
        return changed;
    }

    @Override
    public int getIntrinsicWidth() {
        return firstFrame.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return firstFrame.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return paint.getAlpha();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        paint.setFilterBitmap(filter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
