// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.drawable): a canvas (here for measuring text) and bitmaps.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.OutputStream;

public class CanvasWrapper {
    private View target;

    /**
     * Only keeps the view. B4A's Canvas also draws on the view's background.
     */
    public void Initialize(View target) {
        this.target = target;
    }

    /** The width in pixels of the text in this typeface and size (in the text size unit). */
    public float MeasureStringWidth(String text, Typeface typeface, float textSize) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTypeface(typeface);
        p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, target.getResources().getDisplayMetrics()));
        return p.measureText(text);
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
            getObject().compress(format, quality, out);
        }

        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }
    }
}
