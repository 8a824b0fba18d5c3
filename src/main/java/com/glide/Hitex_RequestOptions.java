/*
 * Wraps Glide's RequestOptions so that B4A code can build load options by chaining calls and read
 * back their state. Initialize, or the one-argument constructor, must run first, because every
 * other method works on the held RequestOptions. Settings that Glide takes as constants are chosen
 * here by name, matched case-insensitively after upper-casing with BA.cul. The finished options
 * reach a load through Apply on a request builder or through
 * Hitex_RequestManager.ApplyDefaultRequestOptions.
 */
package com.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

@BA.ShortName("Hitex_RequestOptions")
public class Hitex_RequestOptions extends AbsObjectWrapper<RequestOptions>{

    public Hitex_RequestOptions(){

    }

    public Hitex_RequestOptions(RequestOptions object){
        this.setObject(object);
    }

    /**
     * Replaces any held options with a new, empty RequestOptions and returns this wrapper, so
     * calls can chain straight after it.
     */
    public Hitex_RequestOptions Initialize(){
        this.setObject(new RequestOptions());
        return this;
    }

    public Hitex_RequestOptions DontAnimate(){
        this.getObject().dontAnimate();
        return this;
    }

    public Hitex_RequestOptions CenterCrop(){
        // Stores the returned options back, so the wrapper holds the instance Glide hands back
        // after adding the transformation.
        this.setObject(this.getObject().centerCrop());
        return this;
    }

    /**
     * Unlike CenterCrop, the optional form is skipped for resource types that have no center-crop
     * transformation, instead of making the transformation required.
     */
    public Hitex_RequestOptions OptionalCenterCrop(){
        this.getObject().optionalCenterCrop();
        return this;
    }

    /**
     * "fit_center" upper-cases to FIT_CENTER and selects that strategy. A name matching none of
     * the seven, such as "fit", leaves the current strategy untouched.
     */
    public Hitex_RequestOptions DownSample(String downsample){
        switch (downsample.toUpperCase(BA.cul)){
            case "AT_MOST":
                this.getObject().downsample(DownsampleStrategy.AT_MOST);
                break;
            case "AT_LEAST":
                this.getObject().downsample(DownsampleStrategy.AT_LEAST);
                break;
            case "DEFAULT":
                this.getObject().downsample(DownsampleStrategy.DEFAULT);
                break;
            case "FIT_CENTER":
                this.getObject().downsample(DownsampleStrategy.FIT_CENTER);
                break;
            case "CENTER_OUTSIDE":
                this.getObject().downsample(DownsampleStrategy.CENTER_OUTSIDE);
                break;
            case "CENTER_INSIDE":
                this.getObject().downsample(DownsampleStrategy.CENTER_INSIDE);
                break;
            case "NONE":
                this.getObject().downsample(DownsampleStrategy.NONE);
                break;
        }
        return this;
    }

    /**
     * The transformation works on bitmaps, and the result is stored back as in CenterCrop.
     */
    public Hitex_RequestOptions BitmapTransform(Transformation<Bitmap> transformation){
        this.setObject(this.getObject().transform(transformation));
        return this;
    }

    public int getOverrideHeight(){
        return this.getObject().getOverrideHeight();
    }

    public int getOverrideWidth(){
        return this.getObject().getOverrideWidth();
    }

    public Hitex_RequestOptions Error(CanvasWrapper.BitmapWrapper bitmapWrapper) {
        // Wraps the bitmap with the application's resources so the drawable scales for the screen
        // density. getGetErrorPlaceholder unwraps it again.
        BitmapDrawable d = new BitmapDrawable(BA.applicationContext.getResources(), bitmapWrapper.getObject());
        this.getObject().error(d);
        return this;
    }

    public Hitex_RequestOptions Placeholder(CanvasWrapper.BitmapWrapper bitmapWrapper) {
        BitmapDrawable d = new BitmapDrawable(BA.applicationContext.getResources(), bitmapWrapper.getObject());
        this.getObject().placeholder(d);
        return this;
    }

    /**
     * The fallback is shown when the model is null, whereas the error drawable is shown when a
     * load fails.
     */
    public Hitex_RequestOptions FallBack(CanvasWrapper.BitmapWrapper bitmapWrapper) {
        BitmapDrawable d = new BitmapDrawable(BA.applicationContext.getResources(), bitmapWrapper.getObject());
        this.getObject().fallback(d);
        return this;
    }

    public Hitex_RequestOptions FitCenter(){
        this.getObject().fitCenter();
        return this;
    }

    /**
     * Sets pixel sizes that replace the target's own size. For example, 200 and 100 decode to fit
     * 200x100 whatever the view measures.
     */
    public Hitex_RequestOptions Override(int width, int height){
        this.getObject().override(width, height);
        return this;
    }

    /**
     * Uses one value for both sides, so 150 means 150x150.
     */
    public Hitex_RequestOptions Override2(int size){
        this.getObject().override(size);
        return this;
    }

    /**
     * Scales the target size: 0.5 with a 300x200 target loads at 150x100. Glide rejects values
     * outside the range 0 to 1.
     */
    public Hitex_RequestOptions SizeMultiplier(float sizeMultiplier){
        this.getObject().sizeMultiplier(sizeMultiplier);
        return this;
    }



    public Hitex_RequestOptions CircleCrop(){
        this.setObject(this.getObject().circleCrop());
        return this;
    }

    public Hitex_RequestOptions OptionalCircleCrop(){
        this.getObject().optionalCircleCrop();
        return this;
    }

    /**
     * quality runs from 0 to 100 and matters only for lossy formats chosen through EncodeFormat,
     * such as JPEG and WEBP.
     */
    public Hitex_RequestOptions EncodeQuality(int quality){
        this.setObject(this.getObject().encodeQuality(quality));
        return this;
    }

    /**
     * Takes a time in microseconds, so 2000000 picks the frame two seconds into a video.
     */
    public  Hitex_RequestOptions Frame(long frameTimeMicros){
        this.getObject().frame(frameTimeMicros);
        return this;
    }

    /**
     * A name matching none of the five leaves the strategy unchanged and does not mark it as set,
     * so getIsDiskCacheStrategySet stays as it was.
     */
    public Hitex_RequestOptions DiskCacheStrategy(String diskCacheStrategy){
        switch (diskCacheStrategy.toUpperCase(BA.cul)){
            case "NONE":
                this.getObject().diskCacheStrategy(DiskCacheStrategy.NONE);
                break;
            case "ALL":
                this.getObject().diskCacheStrategy(DiskCacheStrategy.ALL);
                break;
            case "DATA":
                this.getObject().diskCacheStrategy(DiskCacheStrategy.DATA);
                break;
            case "RESOURCE":
                this.getObject().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                break;

            case "AUTOMATIC":
                this.getObject().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                break;
        }
        return this;
    }

    /**
     * true keeps results out of the memory cache; false turns the memory cache back on.
     */
    public Hitex_RequestOptions SkipMemoryCache(boolean skipMemoryCache){
        this.getObject().skipMemoryCache(skipMemoryCache);
        return this;
    }

    public Hitex_RequestOptions DisallowHardwareConfig(boolean disallow) {
        // Only true has an effect; false leaves an earlier disallow in place.
        if (disallow) this.getObject().disallowHardwareConfig();
        return this;
    }

    /**
     * Values set in requestOptions override the matching ones held here.
     */
    public Hitex_RequestOptions Apply(Hitex_RequestOptions requestOptions){
        this.getObject().apply(requestOptions.getObject());
        return this;
    }

    public Hitex_RequestOptions CenterInside(){
        this.getObject().centerInside();
        return this;
    }

    public Hitex_RequestOptions DontTransform(){
        this.getObject().dontTransform();
        return this;
    }

    public Hitex_RequestOptions EncodeFormat(String encodeFormat){
        Bitmap.CompressFormat compressFormat=null;
        // Upper-casing makes "png", "Png" and "PNG" all select PNG.
        switch (encodeFormat.toUpperCase(BA.cul)){
            case "PNG":
                compressFormat = Bitmap.CompressFormat.PNG;
                break;
            case "JPEG":
                compressFormat = Bitmap.CompressFormat.JPEG;
                break;
            case "WEBP":
                compressFormat = Bitmap.CompressFormat.WEBP;
                break;
        }
        assert compressFormat != null;
        this.setObject(this.getObject().encodeFormat(compressFormat));
        return this;
    }

    /**
     * Passes o straight to RequestOptions.equals without unwrapping it. To compare option values,
     * pass a RequestOptions rather than a wrapper.
     */
    public boolean Equals(Object o){
        return this.getObject().equals(o);
    }

    public Hitex_RequestOptions Format(String format){
        // Starts from DEFAULT, so an unmatched name such as "rgb" sets the decode format back to
        // DEFAULT instead of leaving it unchanged.
        DecodeFormat decodeFormat = DecodeFormat.DEFAULT;
        switch (format.toUpperCase(BA.cul)){
            case "PREFER_ARGB_8888":
                decodeFormat = DecodeFormat.PREFER_ARGB_8888;
                break;
            case "PREFER_RGB_565":
                decodeFormat = DecodeFormat.PREFER_RGB_565;
                break;
            case "PREFER_ARGB_8888_DISALLOW_HARDWARE":
                decodeFormat = DecodeFormat.PREFER_ARGB_8888_DISALLOW_HARDWARE;
                break;
        }
        this.getObject().format(decodeFormat);
        return this;
    }

    public CanvasWrapper.BitmapWrapper getGetErrorPlaceholder(){
        CanvasWrapper.BitmapWrapper bitmapWrapper = new CanvasWrapper.BitmapWrapper();
        // With no error drawable, the returned wrapper holds no bitmap. Otherwise the drawable is
        // cast to BitmapDrawable, the type that Error stores.
        if (this.getObject().getErrorPlaceholder() != null) bitmapWrapper.setObject(((BitmapDrawable) this.getObject().getErrorPlaceholder()).getBitmap());
        return bitmapWrapper;
    }

    public CanvasWrapper.BitmapWrapper getGetFallback(){
        CanvasWrapper.BitmapWrapper bitmapWrapper = new CanvasWrapper.BitmapWrapper();
        if (this.getObject().getFallbackDrawable() != null) bitmapWrapper.setObject(((BitmapDrawable)this.getObject().getFallbackDrawable()).getBitmap());
        return bitmapWrapper;
    }

    public CanvasWrapper.BitmapWrapper getGetPlaceholder(){
        CanvasWrapper.BitmapWrapper bitmapWrapper = new CanvasWrapper.BitmapWrapper();
        if (this.getObject().getPlaceholderDrawable() != null) bitmapWrapper.setObject(((BitmapDrawable)this.getObject().getPlaceholderDrawable()).getBitmap());
        return bitmapWrapper;
    }

    /**
     * True after OnlyRetrieveFromCache(true), meaning loads use cached data only.
     */
    public boolean getGetOnlyRetrieveFromCache(){
        return this.getObject().getOnlyRetrieveFromCache();
    }

    public boolean getGetUseAnimationPool(){
        return this.getObject().getUseAnimationPool();
    }

    public boolean getGetUseUnlimitedSourceGeneratorsPool(){
        return this.getObject().getUseUnlimitedSourceGeneratorsPool();
    }

    public boolean getIsDiskCacheStrategySet(){
        return this.getObject().isDiskCacheStrategySet();
    }

    public boolean getIsSkipMemoryCacheSet(){
        return this.getObject().isSkipMemoryCacheSet();
    }

    public boolean getIsPrioritySet(){
        return this.getObject().isPrioritySet();
    }

    public boolean getIsLocked(){
        return this.getObject().isLocked();
    }

    public boolean getIsMemoryCacheable(){
        return this.getObject().isMemoryCacheable();
    }

    public boolean getIsTransformationAllowed(){
        return this.getObject().isTransformationAllowed();
    }

    public boolean getIsTransformationRequired(){
        return this.getObject().isTransformationRequired();
    }

    /**
     * True once Override or Override2 has set a size that Glide accepts.
     */
    public boolean getIsValidOverride(){
        return this.getObject().isValidOverride();
    }

    /**
     * After locking, Glide rejects any further change to these options, so call Lock after the
     * last setting.
     */
    public Hitex_RequestOptions Lock(){
        this.getObject().lock();
        return this;
    }

    public Hitex_RequestOptions Priority(String priority){
        // Unlike Format, this method has no default value, so the name must be one of the four
        // listed.
        com.bumptech.glide.Priority p = null;
        switch (priority.toUpperCase(BA.cul)){
            case "NORMAL":
                p = Priority.NORMAL;
                break;
            case "LOW":
                p = Priority.LOW;
                break;
            case "HIGH":
                p = Priority.HIGH;
                break;
            case "IMMEDIATE":
                p = Priority.IMMEDIATE;
                break;
        }
        assert  p != null;
        this.setObject(this.getObject().priority(p));
        return this;
    }

    /**
     * With true, a load whose data is in neither the memory cache nor the disk cache fails instead
     * of fetching the data.
     */
    public Hitex_RequestOptions OnlyRetrieveFromCache(boolean onlyRetrieveFromCache){
        this.getObject().onlyRetrieveFromCache(onlyRetrieveFromCache);
        return this;
    }

    /**
     * timeout is in milliseconds and applies to fetching remote data.
     */
    public Hitex_RequestOptions Timeout(int timeout){
        this.getObject().timeout(timeout);
        return this;
    }

    public Hitex_RequestOptions UseAnimationPool(boolean toggle){
        this.getObject().useAnimationPool(toggle);
        return this;
    }

    public Hitex_RequestOptions UseUnlimitedSourceGeneratorsPool(boolean toggle){
        this.getObject().useUnlimitedSourceGeneratorsPool(toggle);
        return this;
    }


}
