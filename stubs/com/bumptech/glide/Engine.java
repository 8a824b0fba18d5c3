// Stand-in for Glide 4.4-4.7 (com.bumptech.glide): a small replacement written for this project, not the real library.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Fetches a model's data (network, assets, files, content, resources) and decodes it, on a loader thread. */
final class Engine {
    /** A decoded result: a bitmap (maybe a GIF's first frame) or, for Drawable models, a drawable. */
    static final class Decoded {
        final Bitmap bitmap;
        final Drawable drawable;
        final boolean gif;
        final int dataSize;

        Decoded(Bitmap bitmap, Drawable drawable, boolean gif, int dataSize) {
            this.bitmap = bitmap;
            this.drawable = drawable;
            this.gif = gif;
            this.dataSize = dataSize;
        }
    }

    private Engine() {
    }

    /** The memory-cache key, or null for models that are not cached (bitmaps, drawables, bytes). */
    static String memoryKey(Object model, int width, int height, RequestOptions o) {
        if (!(model instanceof String || model instanceof Uri || model instanceof File || model instanceof Integer)) return null;
        return model.getClass().getSimpleName() + ":" + model + "|" + width + "x" + height + "|"
                + System.identityHashCode(o.getDownsampleStrategy()) + "|" + o.getDecodeFormat() + "|" + o.isCircleCrop();
    }

    static Decoded load(Glide glide, Object model, int width, int height, RequestOptions o, DataSource[] source)
            throws IOException, GlideException {
        Context context = glide.context;
        source[0] = DataSource.LOCAL;
        if (model instanceof Bitmap) return transform(new Decoded((Bitmap) model, null, false, 0), o);
        if (model instanceof Drawable) return new Decoded(null, (Drawable) model, false, 0);
        if (model instanceof Integer) {
            if (o.getOnlyRetrieveFromCache()) throw new GlideException("Failed to load resource from cache only: " + model);
            Drawable d = context.getResources().getDrawable((Integer) model, context.getTheme());
            if (d instanceof BitmapDrawable) return transform(new Decoded(((BitmapDrawable) d).getBitmap(), null, false, 0), o);
            return new Decoded(null, d, false, 0);
        }
        byte[] data;
        if (model instanceof byte[]) {
            data = (byte[]) model;
        } else {
            Uri uri = model instanceof Uri ? (Uri) model : model instanceof File ? Uri.fromFile((File) model)
                    : model instanceof String ? stringToUri((String) model) : null;
            if (uri == null) throw new GlideException("Unsupported model type: " + model.getClass().getName());
            String scheme = uri.getScheme();
            if ("http".equals(scheme) || "https".equals(scheme)) {
                data = remote(glide, uri.toString(), o, source);
            } else {
                if (o.getOnlyRetrieveFromCache()) throw new GlideException("Failed to load resource from cache only: " + model);
                data = readAll(open(context, uri));
            }
        }
        return transform(decode(data, width, height, o), o);
    }

    private static Uri stringToUri(String s) {
        if (s.isEmpty()) return null;
        if (s.startsWith("/")) return Uri.fromFile(new File(s));
        Uri uri = Uri.parse(s);
        return uri.getScheme() == null ? Uri.fromFile(new File(s)) : uri;
    }

    private static InputStream open(Context context, Uri uri) throws IOException, GlideException {
        String scheme = uri.getScheme();
        if ("file".equals(scheme)) {
            String path = uri.getPath();
            if (path != null && path.startsWith("/android_asset/"))
                return context.getAssets().open(path.substring("/android_asset/".length()));
            return new FileInputStream(path);
        }
        if ("content".equals(scheme) || "android.resource".equals(scheme)) {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) throw new GlideException("No data for " + uri);
            return in;
        }
        throw new GlideException("Unsupported model: " + uri);
    }

    /** Network data, read from and kept in the disk cache when the strategy allows. */
    private static byte[] remote(Glide glide, String url, RequestOptions o, DataSource[] source)
            throws IOException, GlideException {
        File dir = o.getDiskCacheStrategy().isDataCacheable() ? Glide.getPhotoCacheDir(glide.context) : null;
        File cached = dir == null ? null : new File(dir, sha256(url));
        if (cached != null && cached.isFile()) {
            source[0] = DataSource.DATA_DISK_CACHE;
            return readAll(new FileInputStream(cached));
        }
        if (o.getOnlyRetrieveFromCache()) throw new GlideException("Failed to load resource from cache only: " + url);
        byte[] data = download(url, o.getTimeout());
        source[0] = DataSource.REMOTE;
        if (cached != null) {
            File tmp = File.createTempFile("data", ".tmp", dir);
            try (OutputStream out = new FileOutputStream(tmp)) {
                out.write(data);
            }
            if (!tmp.renameTo(cached)) tmp.delete();
        }
        return data;
    }

    private static byte[] download(String url, int timeoutMs) throws IOException, GlideException {
        URL current = new URL(url);
        for (int redirects = 0; redirects <= 5; redirects++) {
            HttpURLConnection c = (HttpURLConnection) current.openConnection();
            c.setConnectTimeout(timeoutMs);
            c.setReadTimeout(timeoutMs);
            c.setUseCaches(false);
            c.setInstanceFollowRedirects(false);
            try {
                int code = c.getResponseCode();
                if (code / 100 == 2) return readAll(c.getInputStream());
                String location = c.getHeaderField("Location");
                if (code / 100 != 3 || location == null)
                    throw new GlideException("Http request failed with status code: " + code + " for " + current);
                current = new URL(current, location);
            } finally {
                c.disconnect();
            }
        }
        throw new GlideException("Too many redirects for " + url);
    }

    private static Decoded decode(byte[] data, int width, int height, RequestOptions o) throws GlideException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw new GlideException("Failed to decode the image data");
        int sample = 1;
        if (width > 0 && height > 0 && width != Target.SIZE_ORIGINAL && height != Target.SIZE_ORIGINAL) {
            // Glide's Downsampler follows the power-of-two sample with exact scaling by density to
            // reach the target size; here only the sample is used. A 1000px-wide source at factor
            // 0.3 gets sample 2, because 4 exceeds 1/0.3 = 3.3, and so decodes 500px wide.
            float factor = o.getDownsampleStrategy().getScaleFactor(bounds.outWidth, bounds.outHeight, width, height);
            while (factor > 0f && sample * 2 <= 1f / factor) sample *= 2;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        opts.inPreferredConfig = o.getDecodeFormat() == DecodeFormat.PREFER_RGB_565 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        if (bitmap == null) throw new GlideException("Failed to decode the image data");
        // Glide decodes GIF data into an animated GifDrawable, but here BitmapFactory gives a
        // single frame and this header check only sets the flag.
        boolean gif = data.length >= 4 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F' && data[3] == '8';
        return new Decoded(bitmap, null, gif, data.length);
    }

    private static Decoded transform(Decoded d, RequestOptions o) {
        if (!o.isCircleCrop() || !o.isTransformationAllowed() || d.bitmap == null) return d;
        Bitmap src = d.bitmap;
        // Glide's CircleCrop sizes the circle to the smaller side of the target and scales the
        // image to fill it. Here the circle takes the decoded bitmap's smaller side, unscaled: a
        // 400x300 bitmap gives a 300x300 result, cut from x 50 to 350 by the shift below.
        int size = Math.min(src.getWidth(), src.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        BitmapShader shader = new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix m = new Matrix();
        m.setTranslate(-(src.getWidth() - size) / 2f, -(src.getHeight() - size) / 2f);
        shader.setLocalMatrix(m);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setShader(shader);
        new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return new Decoded(out, null, false, d.dataSize);
    }

    /** Draws a drawable into a bitmap of its own size (or the target size when it has none). */
    static Bitmap toBitmap(Drawable d, int width, int height) {
        if (d instanceof BitmapDrawable) return ((BitmapDrawable) d).getBitmap();
        int w = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : Math.max(1, width);
        int h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : Math.max(1, height);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Drawable copy = d.getConstantState() != null ? d.getConstantState().newDrawable().mutate() : d;
        copy.setBounds(0, 0, w, h);
        copy.draw(new Canvas(out));
        return out;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[16384];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    private static String sha256(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes("UTF-8"))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
