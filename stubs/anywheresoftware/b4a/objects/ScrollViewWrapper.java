// Stand-in for the B4A runtime (anywheresoftware.b4a.objects): a vertical scroll view over an inner panel.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * The B4A ScrollView raises ScrollChanged(Position); this stub hooks no scroll event.
 */
public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    @Override
    protected ScrollView newView(Context context) {
        ScrollView sv = new ScrollView(context);
        sv.addView(new BALayout(context), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
        return sv;
    }

    public void Initialize(BA ba, int height) {
        Initialize(ba, "");
        getPanel().setHeight(height);
    }

    public PanelWrapper getPanel() {
        PanelWrapper p = new PanelWrapper();
        p.setObject((BALayout) getObject().getChildAt(0));
        return p;
    }
}
