// Stand-in for the B4A runtime (anywheresoftware.b4a.objects): puts a custom view where the designer placed it.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

public class CustomViewWrapper {
    public static void replaceBaseWithView(PanelWrapper base, View view) {
        ViewGroup parent = (ViewGroup) base.getObject().getParent();
        int index = parent.indexOfChild(base.getObject());
        ViewGroup.LayoutParams lp = base.getObject().getLayoutParams();
        parent.removeView(base.getObject());
        parent.addView(view, index, lp);
    }
}
