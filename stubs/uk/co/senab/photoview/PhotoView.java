// Stand-in for PhotoView (uk.co.senab.photoview, with a rotation API): a small replacement written for this project, not the real library.
package uk.co.senab.photoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** A zoomable ImageView; the work is done by its PhotoViewAttacher. */
public class PhotoView extends ImageView {
    PhotoViewAttacher attacher;
    private ImageView.ScaleType pendingScaleType;

    public PhotoView(Context context) {
        super(context);
        new PhotoViewAttacher(this);
        if (pendingScaleType != null) attacher.setScaleType(pendingScaleType);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) attacher.update();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (attacher != null) attacher.update();
    }

    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        // This stub hands MATRIX to ImageView's own setScaleType and accepts it, unlike the
        // PhotoView library, which passes MATRIX on to its attacher, where it is rejected with an
        // IllegalArgumentException.
        if (scaleType == ImageView.ScaleType.MATRIX) super.setScaleType(scaleType);
        else if (attacher == null) pendingScaleType = scaleType;
        else attacher.setScaleType(scaleType);
    }

    /** The scale type the photo is fitted with (the view itself draws through a matrix). */
    @Override
    public ImageView.ScaleType getScaleType() {
        return attacher != null ? attacher.scaleType : super.getScaleType();
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        attacher.photoTapListener = listener;
    }

    public void setOnRotateListener(PhotoViewAttacher.OnRotateListener listener) {
        attacher.rotateListener = listener;
    }

    public void setZoomable(boolean zoomable) {
        attacher.setZoomable(zoomable);
    }

    public void setZoomTransitionDuration(int milliseconds) {
        attacher.zoomDuration = milliseconds < 0 ? 200 : milliseconds;
    }

    public void setAllowParentInterceptOnEdge(boolean allow) {
        attacher.allowParentIntercept = allow;
    }

    public float getScale() {
        return attacher.getScale();
    }

    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        attacher.setScale(scale, focalX, focalY, animate);
    }

    public void setScaleLevels(float minimumScale, float mediumScale, float maximumScale) {
        attacher.setScaleLevels(minimumScale, mediumScale, maximumScale);
    }

    public float getMinimumScale() {
        return attacher.minScale;
    }

    public float getMediumScale() {
        return attacher.midScale;
    }

    public float getMaximumScale() {
        return attacher.maxScale;
    }

    public float getMinScale() {
        return getMinimumScale();
    }

    public float getMaxScale() {
        return getMaximumScale();
    }

    public void setMinimumScale(float scale) {
        attacher.setScaleLevels(scale, attacher.midScale, attacher.maxScale);
    }

    public void setMediumScale(float scale) {
        attacher.setScaleLevels(attacher.minScale, scale, attacher.maxScale);
    }

    public void setMaximumScale(float scale) {
        attacher.setScaleLevels(attacher.minScale, attacher.midScale, scale);
    }

    public void setMinScale(float scale) {
        setMinimumScale(scale);
    }

    public void setMidScale(float scale) {
        setMediumScale(scale);
    }

    public void setMaxScale(float scale) {
        setMaximumScale(scale);
    }

    /** Turns the photo to this angle (degrees, clockwise). */
    public void setRotationTo(float degrees) {
        attacher.rotateBy(degrees - attacher.getRotation());
    }

    /** Turns the photo by this angle (degrees, clockwise). */
    public void setRotationBy(float degrees) {
        attacher.rotateBy(degrees);
    }

    public void setPhotoViewRotation(float degrees) {
        setRotationTo(degrees);
    }

    public Bitmap getVisibleRectangleBitmap() {
        return attacher.getVisibleRectangleBitmap();
    }
}
