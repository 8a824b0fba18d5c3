// Stand-in for com.sylavio.view.RadiusViewDelegate (a renamed UIWidget radius delegate): a small replacement written for this project, not the real library.
package com.sylavio.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Gives a view a rounded, stroked background whose fill and stroke follow the pressed and disabled
 * states, and a TextView text colours per state. Sizes are in dp. setBgSelector() applies it all.
 */
public class RadiusViewDelegate {
    /** Marks a state colour that was not set: the normal colour is used for that state. */
    private static final int UNSET = Integer.MAX_VALUE;

    private final View view;
    private final float density;
    private int backgroundColor = UNSET, backgroundPressedColor = UNSET, backgroundEnabledColor = UNSET;
    private int strokeColor = UNSET, strokePressedColor = UNSET, strokeEnabledColor = UNSET;
    private int textColor = UNSET, textPressedColor = UNSET, textEnabledColor = UNSET;
    private int radius, strokeWidth;
    private int topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius;
    private boolean radiusHalfHeightEnable, widthHeightEqualEnable;

    public RadiusViewDelegate(View view, Context context) {
        this.view = view;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public void setBackgroundColor(int color) { backgroundColor = color; }

    public void setBackgroundPressedColor(int color) { backgroundPressedColor = color; }

    /** The fill when the view is disabled. */
    public void setBackgroundEnabledColor(int color) { backgroundEnabledColor = color; }

    public void setRadius(int radius) { this.radius = radius; }

    public void setStrokeWidth(int strokeWidth) { this.strokeWidth = strokeWidth; }

    public void setStrokeColor(int color) { strokeColor = color; }

    public void setStrokePressedColor(int color) { strokePressedColor = color; }

    public void setStrokeEnabledColor(int color) { strokeEnabledColor = color; }

    public void setTextColor(int color) { textColor = color; }

    public void setTextPressedColor(int color) { textPressedColor = color; }

    public void setTextEnabledColor(int color) { textEnabledColor = color; }

    /** Corner radius of half the view's height (a pill). */
    public void setRadiusHalfHeightEnable(boolean enable) { radiusHalfHeightEnable = enable; }

    /** Makes the view square (the larger of its width and height). */
    public void setWidthHeightEqualEnable(boolean enable) { widthHeightEqualEnable = enable; }

    public void setTopLeftRadius(int r) { topLeftRadius = r; }

    public void setTopRightRadius(int r) { topRightRadius = r; }

    public void setBottomLeftRadius(int r) { bottomLeftRadius = r; }

    public void setBottomRightRadius(int r) { bottomRightRadius = r; }

    public int getBackgroundColor() { return or(backgroundColor, 0); }

    public int getbackgroundPressedColor() { return or(backgroundPressedColor, getBackgroundColor()); }

    public int getRadius() { return radius; }

    public int getStrokeWidth() { return strokeWidth; }

    public int getStrokeColor() { return or(strokeColor, 0); }

    public int getStrokePressedColor() { return or(strokePressedColor, getStrokeColor()); }

    public int getTextPressedColor() {
        int normal = view instanceof TextView ? ((TextView) view).getCurrentTextColor() : 0;
        return or(textPressedColor, or(textColor, normal));
    }

    public boolean getRadiusHalfHeightEnable() { return radiusHalfHeightEnable; }

    public boolean getWidthHeightEqualEnable() { return widthHeightEqualEnable; }

    public int gettopLeftRadius() { return topLeftRadius; }

    public int gettopRightRadius() { return topRightRadius; }

    public int getbottomLeftRadius() { return bottomLeftRadius; }

    public int getbottomRightRadius() { return bottomRightRadius; }

    /** Builds the state backgrounds and text colours and applies them to the view. */
    public void setBgSelector() {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int width = lp != null && lp.width > 0 ? lp.width : view.getWidth();
        int height = lp != null && lp.height > 0 ? lp.height : view.getHeight();
        if (widthHeightEqualEnable && lp != null && Math.max(width, height) > 0) {
            lp.width = lp.height = width = height = Math.max(width, height);
            view.setLayoutParams(lp);
        }
        int normalFill = or(backgroundColor, 0), normalStroke = or(strokeColor, 0);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{-android.R.attr.state_enabled},
                shape(or(backgroundEnabledColor, normalFill), or(strokeEnabledColor, normalStroke), height));
        background.addState(new int[]{android.R.attr.state_pressed},
                shape(or(backgroundPressedColor, normalFill), or(strokePressedColor, normalStroke), height));
        background.addState(new int[]{}, shape(normalFill, normalStroke, height));
        view.setBackground(background);
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            int normalText = or(textColor, text.getCurrentTextColor());
            text.setTextColor(new ColorStateList(
                    new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_pressed}, {}},
                    new int[]{or(textEnabledColor, normalText), or(textPressedColor, normalText), normalText}));
        }
    }

    private GradientDrawable shape(int fill, int stroke, int height) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(fill);
        if (strokeWidth > 0) d.setStroke(px(strokeWidth), stroke);
        if (radiusHalfHeightEnable && height > 0) {
            d.setCornerRadius(height / 2f);
        } else if (topLeftRadius > 0 || topRightRadius > 0 || bottomLeftRadius > 0 || bottomRightRadius > 0) {
            float tl = px(topLeftRadius), tr = px(topRightRadius), br = px(bottomRightRadius), bl = px(bottomLeftRadius);
            d.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        } else {
            d.setCornerRadius(px(radius));
        }
        return d;
    }

    private int px(int dp) {
        return Math.round(dp * density);
    }

    private static int or(int color, int fallback) {
        return color == UNSET ? fallback : color;
    }
}
