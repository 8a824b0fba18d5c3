// Stand-in for the B4A runtime (anywheresoftware.b4a.objects): the base of the view wrappers. Positions and sizes
// live in the view's BALayout.LayoutParams, so they can be read before Android lays the view out.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    protected BA ba;

    /** The native view this wrapper makes on Initialize. */
    protected T newView(Context context) {
        return null;
    }

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        if (getObjectOrNull() == null) setObject(newView(ba.context));
        innerInitialize(ba, eventName.toLowerCase(BA.cul));
    }

    /** Hooks the events that the module has subs for. */
    protected void innerInitialize(final BA ba, final String eventName) {
        if (ba.subExists(eventName + "_click"))
            getObject().setOnClickListener(v -> ba.raiseEvent(getObject(), eventName + "_click"));
        if (ba.subExists(eventName + "_longclick"))
            getObject().setOnLongClickListener(v -> {
                ba.raiseEvent(getObject(), eventName + "_longclick");
                return true;
            });
    }

    private BALayout.LayoutParams params() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp instanceof BALayout.LayoutParams) return (BALayout.LayoutParams) lp;
        BALayout.LayoutParams p = lp == null ? new BALayout.LayoutParams(0, 0, getObject().getWidth(), getObject().getHeight())
                : new BALayout.LayoutParams(getObject().getLeft(), getObject().getTop(), lp.width, lp.height);
        getObject().setLayoutParams(p);
        return p;
    }

    public int getLeft() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).left : getObject().getLeft();
    }

    public void setLeft(int left) {
        params().left = left;
        getObject().requestLayout();
    }

    public int getTop() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).top : getObject().getTop();
    }

    public void setTop(int top) {
        params().top = top;
        getObject().requestLayout();
    }

    public int getWidth() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp != null && lp.width >= 0 ? lp.width : getObject().getWidth();
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp == null) lp = params();
        lp.width = width;
        getObject().setLayoutParams(lp);
    }

    public int getHeight() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp != null && lp.height >= 0 ? lp.height : getObject().getHeight();
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp == null) lp = params();
        lp.height = height;
        getObject().setLayoutParams(lp);
    }

    public void SetLayout(int left, int top, int width, int height) {
        BALayout.LayoutParams p = params();
        p.left = left;
        p.top = top;
        p.width = width;
        p.height = height;
        getObject().setLayoutParams(p);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean getEnabled() {
        return getObject().isEnabled();
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public Object getTag() {
        Object tag = getObject().getTag();
        return tag == null ? "" : tag;
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    /** The background colour, keeping the corners of a rounded background. */
    public void setColor(int color) {
        Drawable d = getObject().getBackground();
        if (d instanceof GradientDrawable) ((GradientDrawable) d.mutate()).setColor(color);
        else getObject().setBackground(new ColorDrawable(color));
    }

    public Drawable getBackground() {
        return getObject().getBackground();
    }

    public void setBackground(Drawable d) {
        getObject().setBackground(d);
    }

    public void RemoveView() {
        if (getObject().getParent() instanceof ViewGroup) ((ViewGroup) getObject().getParent()).removeView(getObject());
    }

}
