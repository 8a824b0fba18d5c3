// Stand-in for the B4A runtime (anywheresoftware.b4a.objects): the cross-platform view wrapper (XUI).
package anywheresoftware.b4a.objects;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    private View view() {
        return (View) getObject();
    }

    private ViewWrapper<View> vw() {
        ConcreteViewWrapper c = new ConcreteViewWrapper();
        c.setObject(view());
        return c;
    }

    public void setText(CharSequence text) {
        ((TextView) view()).setText(text);
    }

    public String getText() {
        return ((TextView) view()).getText().toString();
    }

    public void setTextColor(int color) {
        ((TextView) view()).setTextColor(color);
    }

    public void setColor(int color) {
        view().setBackground(new ColorDrawable(color));
    }

    public void setEnabled(boolean e) {
        view().setEnabled(e);
    }

    public boolean getEnabled() {
        return view().isEnabled();
    }

    public void setVisible(boolean v) {
        vw().setVisible(v);
    }

    public boolean getVisible() {
        return vw().getVisible();
    }

    public int getTop() { return vw().getTop(); }
    public void setTop(int top) { vw().setTop(top); }
    public int getLeft() { return vw().getLeft(); }
    public void setLeft(int left) { vw().setLeft(left); }
    public int getWidth() { return vw().getWidth(); }
    public void setWidth(int width) { vw().setWidth(width); }
    public int getHeight() { return vw().getHeight(); }
    public void setHeight(int height) { vw().setHeight(height); }

    public B4XFont getFont() {
        TextView t = (TextView) view();
        return new B4XFont(t.getTypeface(), t.getTextSize());
    }

    /** A typeface with a size in pixels. */
    public static class B4XFont {
        public final Typeface typeface;
        public final float size;

        public B4XFont(Typeface typeface, float size) {
            this.typeface = typeface;
            this.size = size;
        }
    }

    public static class XUI {
        public static Object MsgboxAsync(BA ba, CharSequence message, CharSequence title) {
            // Only an OK button that does nothing is shown, and closing the dialog raises no
            // Msgbox_Result event, unlike XUI's MsgboxAsync, which raises it.
            return new AlertDialog.Builder(ba.activityBA().activity).setMessage(message).setTitle(title).setPositiveButton("OK", null).show();
        }
    }
}
