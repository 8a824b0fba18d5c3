// Stand-in for the B4A runtime (anywheresoftware.b4a.objects): the activity's root panel.
package anywheresoftware.b4a.objects;

import android.app.Activity;

public class ActivityWrapper extends PanelWrapper {
    @Override
    public int getWidth() {
        return getObject().getWidth() > 0 ? getObject().getWidth() : getObject().getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public int getHeight() {
        return getObject().getHeight() > 0 ? getObject().getHeight() : getObject().getResources().getDisplayMetrics().heightPixels;
    }

    public void Finish() {
        ((Activity) getObject().getContext()).finish();
    }
}
