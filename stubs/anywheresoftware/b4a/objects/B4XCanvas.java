// Stand-in for the B4A runtime (anywheresoftware.b4a.objects): the XUI canvas, here for measuring text.
package anywheresoftware.b4a.objects;

import android.graphics.Paint;

public class B4XCanvas {
    /** Only measures here: nothing is drawn on the view. */
    public void Initialize(B4XViewWrapper view) {
    }

    public B4XRect MeasureText(String text, B4XViewWrapper.B4XFont font) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTypeface(font.typeface);
        p.setTextSize(font.size);
        android.graphics.Rect r = new android.graphics.Rect();
        p.getTextBounds(text, 0, text.length(), r);
        B4XRect b = new B4XRect();
        b.width = p.measureText(text);
        b.height = r.height();
        return b;
    }

    public static class B4XRect {
        float width, height;

        public float getWidth() {
            return width;
        }

        public float getHeight() {
            return height;
        }
    }
}
