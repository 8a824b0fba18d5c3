/*
 * Entry point that B4A code uses to start Glide loads. Its path helpers turn a B4A directory and
 * file name, or a single path, into a string Glide can load. They map the assets folder to an
 * android_asset URI or to the unpacked virtual assets folder, and pass "http" names through as
 * URLs. Load methods return builders for further options, while GetBitmap and GetBitmap2 load
 * straight into a bitmap target and report the result through the "_ongetbitmap" event.
 */
package com.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.IOException;

@BA.Author("Sample Author")
@BA.Version(4.61f)
@BA.ShortName("Hitex_Glide")
@BA.ActivityObject
public class Hitex_Glide {

    /**
     * Sequence number sent with each GetBitmap result. It counts completions on this instance, so
     * the first bitmap delivered carries 0 and the next carries 1, whatever order the calls were
     * made in.
     */
    private int counter;

    @BA.Hide
    public void Initialize() {

    }

    public Hitex_RequestBuilderDrawable Load(final BA ba, final String Dir, final String FileName) throws IOException {
        return new Hitex_RequestBuilderDrawable(com.bumptech.glide.Glide.with(ba.context).load(getRealPath(Dir, FileName)));
    }

    public Hitex_RequestBuilderDrawable Load2(final BA ba, final String path) throws IOException {
        return new Hitex_RequestBuilderDrawable(com.bumptech.glide.Glide.with(ba.context).load(getRealPath(path)));
    }

    public void GetBitmap(final BA ba, final String EventName, final String path) throws IOException {
        com.bumptech.glide.Glide.with(ba.context).asBitmap().load(getRealPath(path)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                CanvasWrapper.BitmapWrapper bitmapWrapper = new CanvasWrapper.BitmapWrapper();
                bitmapWrapper.setObject(bitmap);
                // The event name is lower-cased to match B4A sub names; the arguments are the
                // sequence number and the wrapped bitmap.
                ba.raiseEventFromDifferentThread(this, null, 0, EventName.toLowerCase(BA.cul) + "_ongetbitmap", true, new Object[]{counter++, bitmapWrapper});
            }
        });
    }

    public void GetBitmap2(final BA ba, final String EventName, final Object Tag, final String path, final Hitex_RequestOptions Options) throws IOException {
        final RequestOptions ro;
        // A wrapper holding no RequestOptions falls back to default options, so an uninitialized
        // Options object still loads.
        if (Options.getObject() != null)
            ro = Options.getObject();
        else
            ro = new RequestOptions();
        com.bumptech.glide.Glide.with(ba.context).asBitmap().load(getRealPath(path)).apply(ro).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                CanvasWrapper.BitmapWrapper bitmapWrapper = new CanvasWrapper.BitmapWrapper();
                bitmapWrapper.setObject(bitmap);
                // Same event as GetBitmap, but the caller's Tag replaces the sequence number so
                // each result can be matched to its request.
                ba.raiseEventFromDifferentThread(this, null, 0, EventName.toLowerCase(BA.cul) + "_ongetbitmap", true, new Object[]{Tag, bitmapWrapper});
            }
        });
    }

    public Hitex_RequestManager With(BA ba) {
        return new Hitex_RequestManager(com.bumptech.glide.Glide.with(ba.context));
    }

    public void TearDown() {
        com.bumptech.glide.Glide.tearDown();
    }

    public Glide Get(BA ba) {
        return new Glide(com.bumptech.glide.Glide.get(ba.context));
    }

    public String GetPhotoCacheDir(BA ba) {
        return com.bumptech.glide.Glide.getPhotoCacheDir(ba.context).getPath();
    }

    public String GetPhotoCacheDir2(BA ba, String cacheName) {
        return com.bumptech.glide.Glide.getPhotoCacheDir(ba.context, cacheName).getPath();
    }

    @BA.Hide
    public static String getRealPath(String dir, String fileName) throws IOException {
        String realPath = dir;
        // There are three cases: the assets directory; the pseudo directory "http", whose file
        // name is used as the full URL; and any other directory, which is joined with
        // File.Combine.
        if (dir.equals(anywheresoftware.b4a.objects.streams.File.getDirAssets())) {
            if (anywheresoftware.b4a.objects.streams.File.virtualAssetsFolder != null)
                realPath = anywheresoftware.b4a.objects.streams.File.Combine(anywheresoftware.b4a.objects.streams.File.virtualAssetsFolder,
                        anywheresoftware.b4a.objects.streams.File.getUnpackedVirtualAssetFile(fileName));
            else {
                realPath = "file:///android_asset/" + fileName;
            }
        } else if (dir.equals("http")) {
            realPath = fileName;
        } else {
            realPath = anywheresoftware.b4a.objects.streams.File.Combine(dir, fileName);
        }
        return realPath;
    }

    @BA.Hide
    public static String getRealPath(String path) throws IOException {
        String newPath = path;
        // Paths outside the assets directory, URLs included, are returned unchanged.
        if (path.startsWith(File.getDirAssets())) {
            path = path.replace(File.getDirAssets(), "");
            if (File.virtualAssetsFolder != null)
                newPath = File.Combine(File.virtualAssetsFolder, File.getUnpackedVirtualAssetFile(path));
            else newPath = "file:///android_asset" + path;
        } else newPath = path;
        return newPath;
    }

    /**Returns a new Request Options instance.*/
    public Hitex_RequestOptions getRequestOptions() {
        return new Hitex_RequestOptions(new RequestOptions());
    }

    /**Returns a new Request Options instance.*/
    public Hitex_RequestOptions getRO() {
        return new Hitex_RequestOptions(new RequestOptions());
    }

    /**
     * Reads the image drawable, not the background, so it pairs with SetDrawable below.
     */
    public Drawable GetDrawable(ImageViewWrapper imageView) {
        return imageView.getObject().getDrawable();
    }

    public void SetDrawable(ImageViewWrapper imageView, Drawable drawable) {
        imageView.getObject().setImageDrawable(drawable);
    }
}
