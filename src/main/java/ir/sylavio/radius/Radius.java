/*
 * Exposes a RadiusViewDelegate on an existing view to B4A code. Initialize creates the delegate
 * from the view and the BA context. Every setter passes its value unchanged to the matching
 * delegate method, and every getter reads one back, so any other call made before Initialize fails
 * on a null delegate. Start calls the delegate's setBgSelector.
 */
package ir.sylavio.radius;

import android.view.View;

import anywheresoftware.b4a.BA;

@BA.Version(1.1f)
@BA.Author("SamRahimi")
@BA.ShortName("Amir_ViewManager")
public class Radius {
    /**
     * Created in Initialize and used by all the other methods.
     */
    com.sylavio.view.RadiusViewDelegate delegate;

    /**
     * The delegate is built for the given view using the BA context.
     */
    public void Initialize(View view, BA ba) {
        delegate = new com.sylavio.view.RadiusViewDelegate(view,ba.context);
    }

    /**
     * This and the following setters pass their argument unchanged to the delegate method of the
     * same name.
     */
    public void setBackgroundColor(int color) {
        delegate.setBackgroundColor(color);
    }

    public void setBackgroundPressedColor(int color) {
        delegate.setBackgroundPressedColor(color);
    }

    public void setBackgroundEnabledColor(int color) {
        delegate.setBackgroundEnabledColor(color);
    }

    public void setRadius(int radius) {
        delegate.setRadius(radius);
    }

    public void setStrokeWidth(int strokeWidth) {
        delegate.setStrokeWidth(strokeWidth);
    }

    public void setStrokeColor(int strokeColor) {
        delegate.setStrokeColor(strokeColor);
    }

    public void setStrokePressedColor(int strokePressedColor) {
        delegate.setStrokePressedColor(strokePressedColor);
    }

    public void setStrokeEnabledColor(int strokeEnabledColor) {
        delegate.setStrokeEnabledColor(strokeEnabledColor);
    }

    public void setTextColor(int textColor) {
        delegate.setTextColor(textColor);
    }

    public void setTextPressedColor(int textPressedColor) {
        delegate.setTextPressedColor(textPressedColor);
    }

    public void setTextEnabledColor(int textEnabledColor) {
        delegate.setTextEnabledColor(textEnabledColor);
    }

    public void setRadiusHalfHeightEnable(boolean radiusHalfHeightEnable) {
        delegate.setRadiusHalfHeightEnable(radiusHalfHeightEnable);
    }

    public void setWidthHeightEqualEnable(boolean widthHeightEqualEnable) {
        delegate.setWidthHeightEqualEnable(widthHeightEqualEnable);
    }

    public void setTopLeftRadius(int topLeftRadius) {
        delegate.setTopLeftRadius(topLeftRadius);
    }

    public void setTopRightRadius(int topRightRadius) {
        delegate.setTopRightRadius(topRightRadius);
    }

    public void setBottomLeftRadius(int bottomLeftRadius) {
        delegate.setBottomLeftRadius(bottomLeftRadius);
    }

    public void setBottomRightRadius(int bottomRightRadius) {
        delegate.setBottomRightRadius(bottomRightRadius);
    }

    /**
     * The getters return the delegate's values; several call delegate methods whose names differ
     * in letter case, e.g. getbackgroundPressedColor.
     */
    public int getBackgroundColor() {
        return delegate.getBackgroundColor();
    }

    public int getBackgroundPressedColor() {
        return delegate.getbackgroundPressedColor();
    }
    public int getRadius() {
        return delegate.getRadius();
    }

    public int getStrokeWidth() {
        return delegate.getStrokeWidth();
    }

    public int getStrokeColor() {
        return delegate.getStrokeColor();
    }

    public int getStrokePressedColor() {
        return delegate.getStrokePressedColor();
    }

    public int getTextPressedColor() {
        return delegate.getTextPressedColor();
    }

    public boolean getRadiusHalfHeightEnable() {
        return delegate.getRadiusHalfHeightEnable();
    }

    public boolean getWidthHeightEqualEnable() {
        return delegate.getWidthHeightEqualEnable();
    }

    public int getTopLeftRadius() {
        return delegate.gettopLeftRadius();
    }

    public int getTopRightRadius() {
        return delegate.gettopRightRadius();
    }

    public int getBottomLeftRadius() {
        return delegate.getbottomLeftRadius();
    }

    public int getBottomRightRadius() {
        return delegate.getbottomRightRadius();
    }

    public void Start() {
        // Starting is left to the delegate's setBgSelector.
        delegate.setBgSelector();
    }
}
