// Stand-in for the B4A runtime (anywheresoftware.b4a.objects): a label (TextView).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends ViewWrapper<TextView> {
    @Override
    protected TextView newView(Context context) {
        return new TextView(context);
    }

    public void setText(CharSequence text) {
        getObject().setText(text);
    }

    public void setText(Object text) {
        getObject().setText(BA.ObjectToCharSequence(text));
    }

    public String getText() {
        return getObject().getText().toString();
    }

    public float getTextSize() {
        return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity;
    }

    public void setTextSize(float size) {
        getObject().setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public Typeface getTypeface() {
        return getObject().getTypeface();
    }

    public void setTypeface(Typeface tf) {
        getObject().setTypeface(tf);
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }
}
