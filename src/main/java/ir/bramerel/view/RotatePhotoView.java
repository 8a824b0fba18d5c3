/*
 * Attaches rotation support to a given PhotoView: init stores the view, creates a
 * PhotoViewAttacher on it, enables rotation and registers a rotate listener whose callback does
 * nothing, so rotation changes raise no event.
 */
package ir.bramerel.view;

import anywheresoftware.b4a.BA;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

@BA.Author("Dana_Karimi (Danadev)")
@BA.ShortName("Hitex_RotatePhotoView")
@BA.ActivityObject
@BA.Version(1f)
public class RotatePhotoView {

    private PhotoViewAttacher mAttacher;
    PhotoView photoView;
    public void init(PhotoView photoView) {
        this.photoView=photoView;
        mAttacher = new PhotoViewAttacher(this.photoView);

        // Set `Rotatable` to `true`
        mAttacher.setRotatable(true);

        // Set an empty onRotateListener.
        this.photoView.setOnRotateListener(new PhotoViewAttacher.OnRotateListener() {
            @Override
            public void onRotate(int degree) {
            }
        });
    }

}
