// Stand-in for the B4X xCustomListView library (b4a.example3.customlistview): a designer custom view listing panels
// one under the other in a vertical scroll view.
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

public class customlistview extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private final PanelWrapper items = new PanelWrapper();
    private final ArrayList<View> rows = new ArrayList<>();

    /**
     * The callback and event name are ignored, so no ItemClick events are raised, unlike
     * xCustomListView.
     */
    public String _initialize(BA _ba, Object _callback, String _eventname) {
        ba = new BA(_ba, this, null, "b4a.example3.customlistview");
        return "";
    }

    public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) {
        PanelWrapper base = (PanelWrapper) _base;
        ScrollView sv = new ScrollView(ba.context);
        items.setObject(new BALayout(ba.context));
        sv.addView(items.getObject(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
        base.AddView(sv, 0, 0, base.getWidth(), base.getHeight());
        return "";
    }

    /** Adds the panel as a new row under the others. */
    public String _add(B4XViewWrapper _pnl, Object _value) {
        // The value is not kept, unlike xCustomListView, which stores it for GetValue.
        View v = (View) _pnl.getObject();
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        items.AddView(v, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, lp != null && lp.height > 0 ? lp.height : 0);
        rows.add(v);
        layoutRows();
        return "";
    }

    public String _resizeitem(int _index, int _itemheight) {
        ConcreteViewWrapper row = new ConcreteViewWrapper();
        row.setObject(rows.get(_index));
        row.setHeight(_itemheight);
        layoutRows();
        return "";
    }

    private void layoutRows() {
        int top = 0;
        ConcreteViewWrapper row = new ConcreteViewWrapper();
        for (View v : rows) {
            row.setObject(v);
            row.setTop(top);
            top += row.getHeight();
        }
        items.setHeight(top);
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) {
        return BA.SubDelegator.SubNotFound;
    }
}
