/*
 * Scales every view at rate 0.3, then centres panel3 horizontally using its already-scaled width.
 */
package valvinix.moalem.valvinix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_l_listkala {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
			// The rate is set before scaling, and scaling comes before centring, which reads
			// panel3's scaled width.
			LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
		//panel3.Left = (0.5*Width)-panel3.Width/2
        views.get("panel3").vw.setLeft((int)((0.5*width)-views.get("panel3").vw.getWidth()/2));
    }
}
