/*
 * Scales the views at rate 0.3, then stretches pnlmain over the whole screen and places
 * btntakepicture as a box near the bottom centre, sized as fractions of the screen.
 */
package valvinix.moalem.valvinix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_l_camera {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
			LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
		
    
		
		views.get("pnlmain").vw.setHeight((int) ((height)-(0))) ;
		views.get("pnlmain").vw.setWidth((int) ((width)-(0))) ;
		views.get("pnlmain").vw.setLeft((int)(0)) ;
		views.get("pnlmain").vw.setTop((int)(0));
		// The button spans 0.85 to 0.98 of the height and 0.4 to 0.6 of the width: on 1080 by 1920
		// its left is 432, top 1632 and width 216.
		views.get("btntakepicture").vw.setHeight((int)((0.98*height) - (0.85*height))) ;
		views.get("btntakepicture").vw.setWidth((int)((0.6*width) - (0.4*width))) ;
		views.get("btntakepicture").vw.setLeft((int)(0.4*width)) ;
		views.get("btntakepicture").vw.setTop((int)(0.85*height)) ;
	
		}
}
