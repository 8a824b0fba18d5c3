// Stand-in for com.example.administrator.sharebutton.ShareButtonView (liuzheng's ShareButton demo): a small replacement written for this project, not the real library.
package com.example.administrator.sharebutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * A "SHARE" pill in the middle of the view; startAnimation() opens it into a rounded card filling the
 * view (the label fading out), reset() closes it again. A ValueAnimator drives the view's own progress.
 */
public class ShareButtonView extends View {
    private static final long DURATION_MS = 500;

    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF shape = new RectF();
    private final float density;
    private ValueAnimator animator;
    private float progress;

    public ShareButtonView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        fill.setColor(Color.rgb(0xF4, 0x43, 0x36));
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(14 * density);
        text.setFakeBoldText(true);
    }

    /** Opens the pill into the card. */
    public void startAnimation() {
        animateTo(1f);
    }

    /** Stops any animation and shows the closed pill. */
    public void reset() {
        if (animator != null) animator.cancel();
        progress = 0f;
        invalidate();
    }

    private void animateTo(float end) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(progress, end);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(a -> {
            progress = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        if (w <= 0 || h <= 0) return;
        float pillW = Math.min(w, Math.max(h * 0.5f, text.measureText("SHARE") + 32 * density));
        float pillH = Math.min(h, 40 * density);
        float cw = pillW + (w - pillW) * progress, ch = pillH + (h - pillH) * progress;
        shape.set((w - cw) / 2f, (h - ch) / 2f, (w + cw) / 2f, (h + ch) / 2f);
        float radius = pillH / 2f + (8 * density - pillH / 2f) * progress;
        canvas.drawRoundRect(shape, radius, radius, fill);
        text.setAlpha(Math.round(255 * (1f - progress)));
        canvas.drawText("SHARE", w / 2f, h / 2f - (text.descent() + text.ascent()) / 2f, text);
    }
}
