// Stand-in for the B4A runtime (anywheresoftware.b4a.objects): a side menu over the activity, opened from the right.
package anywheresoftware.b4a.objects;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class SlidingMenuWrapper {
    public static final int LEFT = 0, RIGHT = 1;
    private PanelWrapper menu;
    private int mode = LEFT, behindOffset;

    public void Initialize(BA ba, String eventName) {
        ViewGroup root = (ViewGroup) ba.activityBA().activity.getWindow().getDecorView().findViewById(android.R.id.content);
        root = (ViewGroup) root.getChildAt(0);
        menu = new PanelWrapper();
        menu.Initialize(ba, "");
        int w = root.getResources().getDisplayMetrics().widthPixels, h = root.getResources().getDisplayMetrics().heightPixels;
        root.addView(menu.getObject(), new BALayout.LayoutParams(0, 0, w, h));
        menu.getObject().setBackgroundColor(Color.WHITE);
        menu.getObject().setVisibility(View.GONE);
    }

    public PanelWrapper getMenu() {
        return menu;
    }

    public void setMode(int mode) {
        this.mode = mode;
        place();
    }

    public void setBehindOffset(int pixels) {
        behindOffset = pixels;
        place();
    }

    private void place() {
        int w = menu.getObject().getResources().getDisplayMetrics().widthPixels - behindOffset;
        menu.setWidth(w);
        menu.setLeft(mode == RIGHT ? behindOffset : 0);
    }

    public boolean isMenuVisible() {
        return menu.getVisible();
    }

    /**
     * The panel shows and hides at once, with no slide animation or swipe gesture, both of which
     * the SlidingMenu library provides.
     */
    public void ShowSecondaryMenu() {
        menu.getObject().bringToFront();
        menu.setVisible(true);
    }

    public void HideMenus() {
        menu.setVisible(false);
    }
}
