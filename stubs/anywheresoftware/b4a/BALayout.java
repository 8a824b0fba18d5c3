// Stand-in for the B4A runtime (anywheresoftware.b4a): the absolute-position layout behind panels and activities.
package anywheresoftware.b4a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class BALayout extends ViewGroup {
    public BALayout(Context context) {
        super(context);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int left, top;

        public LayoutParams(int left, int top, int width, int height) {
            super(width, height);
            this.left = left;
            this.top = top;
        }
    }

    private static int size(int lp, int parent) {
        return lp == ViewGroup.LayoutParams.MATCH_PARENT ? Math.max(0, parent) : Math.max(0, lp);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = MeasureSpec.getSize(widthSpec), h = MeasureSpec.getSize(heightSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            ViewGroup.LayoutParams lp = c.getLayoutParams();
            if (c.getVisibility() == GONE || lp == null) continue;
            int cl = lp instanceof LayoutParams ? ((LayoutParams) lp).left : 0;
            int ct = lp instanceof LayoutParams ? ((LayoutParams) lp).top : 0;
            c.measure(MeasureSpec.makeMeasureSpec(size(lp.width, w - cl), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(size(lp.height, h - ct), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            ViewGroup.LayoutParams lp = c.getLayoutParams();
            if (c.getVisibility() == GONE || lp == null) continue;
            int cl = lp instanceof LayoutParams ? ((LayoutParams) lp).left : 0;
            int ct = lp instanceof LayoutParams ? ((LayoutParams) lp).top : 0;
            c.layout(cl, ct, cl + c.getMeasuredWidth(), ct + c.getMeasuredHeight());
        }
    }
}
