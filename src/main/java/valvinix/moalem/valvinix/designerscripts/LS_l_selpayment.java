/*
 * Scales every view at rate 0.3, then centres imageview1 and panel2 horizontally, each by its own
 * scaled width.
 */
package valvinix.moalem.valvinix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_l_selpayment {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
			LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
		// Left is half the screen minus half the view's width: screen 1080, view 300 gives 390.
		views.get("imageview1").vw.setLeft((int)(width*0.5-views.get("imageview1").vw.getWidth() / 2));
        views.get("panel2").vw.setLeft((int)(width*0.5-views.get("panel2").vw.getWidth() / 2));
    }
}
