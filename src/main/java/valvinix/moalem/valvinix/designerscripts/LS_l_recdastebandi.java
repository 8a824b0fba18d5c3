/*
 * Scales every view at rate 0.3, then makes pnl_bk and pnl_1 square and stacks lbl_title at
 * pnl_1's bottom with img_kala filling the rest.
 */
package valvinix.moalem.valvinix.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_l_recdastebandi {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
			LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
		
    
		// Height is set to the scaled width, so both panels become square.
		views.get("pnl_bk").vw.setHeight((int)(views.get("pnl_bk").vw.getWidth())) ;
		views.get("pnl_1").vw.setHeight((int)(views.get("pnl_1").vw.getWidth())) ;
		// This reads pnl_1's new height, so it must follow the squaring: height 300 and title 60
		// give top 240.
		views.get("lbl_title").vw.setTop((int)(views.get("pnl_1").vw.getHeight()-views.get("lbl_title").vw.getHeight())) ;
		// The image height leaves a 10-unit scaled gap above the title: 300 minus 60 minus 20 at
		// scale 2 gives 220.
		views.get("img_kala").vw.setHeight((int)(views.get("pnl_1").vw.getHeight()-views.get("lbl_title").vw.getHeight()-10.0*scale)) ;
	
    }
}
