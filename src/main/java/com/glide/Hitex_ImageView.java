/*
 * B4A view wrapper around ImageView2 that raises click and long-click events and exposes the
 * background as a bitmap with a gravity. Initialize must run first: it creates the view, stores
 * the lower-cased event prefix and attaches the listeners. The gravity and bitmap properties work
 * on the background drawable, while SetDrawable sets the image drawable.
 */
package com.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import pack.ImageView2;

@BA.ShortName("Hitex_ImageView")
public class Hitex_ImageView extends ViewWrapper<pack.ImageView2> {

    @Override
    @BA.Hide
    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    @Override
    @BA.Hide
    public Object getTag() {
        return getObject().getTag();
    }

    private String EventName;
    @BA.Hide
    public BA ba;

    @Override
    public void Initialize(BA ba, String EventName) {
        this.ba = ba;
        this.EventName = EventName.toLowerCase(BA.cul);
        setObject(new pack.ImageView2(ba.context));
        Listener();
    }

    private void Listener() {
        // A listener is attached only if the matching sub exists when Initialize runs; a sub that
        // cannot be found at that moment gets no events.
        if (ba.subExists(EventName + "_click"))
            getObject().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ba.raiseEvent(view, EventName + "_click");
                }
            });
        if (ba.subExists(EventName + "_longclick"))
            getObject().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ba.raiseEvent(view, EventName + "_longclick");
                    // Returning true consumes the long press, so no click event follows it.
                    return true;
                }
            });
    }

    public Hitex_GifDrawable getGifDrawable() {
        return getObject().getGifDrawable();
    }

    public Hitex_GifDrawable SetDrawable(Drawable drawable) {
        getObject().setImageDrawable(drawable);
        return getGifDrawable();
    }

    public int getGravity() {
        int gravity = 0;
        Drawable drawable = getObject().getBackground();
        if (drawable == null)
            return 0;
        // A BitmapDrawable reports its gravity and a ColorDrawable reports its level instead; any
        // other background gives 0.
        if (drawable instanceof BitmapDrawable)
            gravity = ((BitmapDrawable) drawable).getGravity();
        else if (drawable instanceof ColorDrawable)
            gravity = drawable.getLevel();
        return gravity;
    }

    public void setGravity(int gravity) {
        Drawable drawable = getObject().getBackground();
        // A background that is not a BitmapDrawable, such as a color, is replaced by an empty
        // bitmap drawable so the gravity has something to hold.
        if (drawable == null || !(drawable instanceof BitmapDrawable)) {
            anywheresoftware.b4a.objects.drawable.BitmapDrawable bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
            bd.Initialize(null);
            getObject().setBackgroundDrawable(bd.getObject());
            drawable = bd.getObject();
        }
        if (drawable instanceof BitmapDrawable)
            ((BitmapDrawable) drawable).setGravity(gravity);
    }

    public Bitmap getBitmap() {
        Bitmap bitmap = null;
        Drawable drawable = getObject().getBackground();
        if (drawable != null) {
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                bitmap = bitmapDrawable.getBitmap();
            }
        }
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        // Read before the background is replaced so the new drawable keeps the old gravity; with
        // no background this is 0.
        int gravity = getGravity();
        anywheresoftware.b4a.objects.drawable.BitmapDrawable bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
        bd.Initialize(bitmap);
        bd.setGravity(gravity);
        setBackground(bd.getObject());
    }

    public void setTag2(Object Tag) {
        getObject().setTag2(Tag);
    }

    public Object getTag2() {
        return getObject().getTag2();
    }
}
