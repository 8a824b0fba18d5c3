/*
 * Wraps a PhotoView, a zoomable image widget, as a B4A view and forwards images, scale, rotation
 * and scale-type settings to it, mostly followed by invalidate to request a redraw. _initialize
 * must run first: it creates the view, stores the BA and lowercased event name, and registers a
 * tap listener. The listener calls the prefix_onphototap or prefix_onoutsidephototap sub only if
 * it exists. The public FIT_* and CENTER* fields are the integer codes SetScaleType accepts.
 */
package ir.bramerel.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

@BA.Author("Dana_Karimi (Danadev)")
@BA.ShortName("Hitex_PhotoView")
@BA.ActivityObject
public class HitexPhotoView extends ViewWrapper<PhotoView> implements Common.DesignerCustomView {
    /**
     * Stored lowercased and used as the prefix of the tap sub names.
     */
    private String eventName;
    private PhotoView photoView;
    /**
     * Used to check for and call the event subs.
     */
    private BA ba;

    /**
     * Codes for SetScaleType, each matching one case of its switch, e.g. CENTER_CROP is 5.
     */
    public int FIT_CENTER = 0;
    public int FIT_START = 1;
    public int FIT_END = 2;
    public int FIT_XY = 3;
    public int CENTER = 4;
    public int CENTER_CROP = 5;
    public int CENTER_INSIDE = 6;


//    ==========================Initialization==========================================================
    @Override
    public void Initialize(final BA ba, String eventName) {
        // Passes no module; _initialize ignores that argument.
        _initialize(ba, null, eventName);
    }

    @Override
    @BA.Hide
    public void _initialize(final BA ba, final Object module, final String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
        this.ba = ba;
        // Every other member goes through getObject(), so they all depend on this view having been
        // set here.
        photoView = new PhotoView(ba.context);
        setObject(photoView);
        getObject().setOnPhotoTapListener(new PhotoTapListener());

    }

    @Override
    @BA.Hide
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        // Puts the PhotoView in place of the designer base panel; no designer properties are read.
        CustomViewWrapper.replaceBaseWithView(base, getObject());

    }

//    ==================================provider==============================================

    public void setSetImageBitmap(Bitmap image){
        getObject().setImageBitmap(image);
        getObject().invalidate();
    }
    public void setZoomable(boolean zoomable){
        getObject().setZoomable(zoomable);
        getObject().invalidate();
    }

    public void setZoomTransitionDuration(int milliseconds){
        getObject().setZoomTransitionDuration(milliseconds);
        getObject().invalidate();
    }
    public void setSetImageResource(int resourceId){
        getObject().setImageResource(resourceId);
        getObject().invalidate();
    }


    public void setSetImageDrawable(Drawable drawable){
        getObject().setImageDrawable(drawable);
        getObject().invalidate();
    }

    public float getGetMaximumScale(){
       return getObject().getMaximumScale();
    }

    public float getGetMaxScale(){
       return getObject().getMaxScale();
    }

    public float getGetMediumScale(){
       return getObject().getMediumScale();
    }

    /**
     * Reads the medium scale, the same value getGetMediumScale returns.
     */
    public float getGetMidScale(){
       return getObject().getMediumScale();
    }

    public float getGetMinimumScale(){
       return getObject().getMinimumScale();
    }

    public float getGetMinScale(){
       return getObject().getMinScale();
    }


    public float getGetScale(){
        return getObject().getScale();
    }


    public ImageView.ScaleType getGetScaleType(){
        return getObject().getScaleType();
    }

    public Bitmap getGetVisibleRectangleBitmap(){
       return getObject().getVisibleRectangleBitmap();
    }
    public void setSetPhotoViewRotation(float rotationDegree){
        getObject().setPhotoViewRotation(rotationDegree);
        getObject().invalidate();
    }
    public void setSetRotationBy  (float rotationDegree){
        getObject().setRotationBy(rotationDegree);
        getObject().invalidate();
    }
    public void setSetRotationTo(float rotationDegree){
        getObject().setRotationTo(rotationDegree);
    }

    /**
     * focalX and focalY give the zoom centre and are passed straight to the view along with the
     * animate flag.
     */
    public void SetScale(float scale, float focalX, float focalY, boolean animate){
        getObject().setScale(scale, focalX, focalY, animate);
        getObject().invalidate();
    }

    /**
     * Passes the three levels to the view in order, in one call.
     */
    public void SetScaleLevels(float scaleLevel1, float scaleLevel2,float scaleLevel3){
        getObject().setScaleLevels(scaleLevel1, scaleLevel2, scaleLevel3);
    }

    public void setSetMaximumScale(float scale){
        getObject().setMaximumScale(scale);
        getObject().invalidate();
    }

    public void  setSetMaxScale(float maxScale){
        getObject().setMaxScale(maxScale);
        getObject().invalidate();
    }

    public void setSetMediumScale(float mediumScale){
        getObject().setMediumScale(mediumScale);
        getObject().invalidate();
    }

    public void setSetMidScale(float midScale){
        getObject().setMidScale(midScale);
        getObject().invalidate();
    }

    public void setSetMinimumScale(float minimumScale){
        getObject().setMinimumScale(minimumScale);
        getObject().invalidate();
    }

    public void setMinScale(float minScale){
        getObject().setMinScale(minScale);
        getObject().invalidate();
    }


    public void setSetAllowParentInterceptOnEdge(boolean allowParentInterceptOnEdge){
        getObject().setAllowParentInterceptOnEdge(allowParentInterceptOnEdge);
        getObject().invalidate();
    }



    /**
     * Maps codes 0 to 6 onto ImageView.ScaleType, e.g. 3 gives FIT_XY; any other value leaves the
     * scale type as it is and does not redraw.
     */
    public void SetScaleType(int ScaleType){
        switch (ScaleType){
            case 0:
                getObject().setScaleType(ImageView.ScaleType.FIT_CENTER);
                getObject().invalidate();
                break;
            case 1:
                getObject().setScaleType(ImageView.ScaleType.FIT_START);
                getObject().invalidate();
                break;
            case 2:
                getObject().setScaleType(ImageView.ScaleType.FIT_END);
                getObject().invalidate();
                break;
            case 3:
                getObject().setScaleType(ImageView.ScaleType.FIT_XY);
                getObject().invalidate();
                break;
            case 4:
                getObject().setScaleType(ImageView.ScaleType.CENTER);
                getObject().invalidate();
                break;
            case 5:
                getObject().setScaleType(ImageView.ScaleType.CENTER_CROP);
                getObject().invalidate();
                break;
            case 6:
                getObject().setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                getObject().invalidate();
                break;
            default:
                break;
        }

    }



//    ================================Events====================================================
    private class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener{

        @Override
        public void onPhotoTap(View view, float x, float y)
        {
            // A module without this sub ignores taps; the tap x and y from the view are passed as
            // the two arguments.
            if (ba.subExists(eventName.toLowerCase() + "_onphototap")) {
                Common.CallSub3(ba, null, eventName.toLowerCase() + "_onphototap", x, y);
            }
        }

        public void onOutsidePhotoTap()
        {
            // Calls the outside-tap sub with no arguments, again only when it exists.
            if (ba.subExists(eventName.toLowerCase() + "_onoutsidephototap")) {
                Common.CallSub(ba, null, eventName.toLowerCase() + "_onoutsidephototap");
            }
        }
    }

}
