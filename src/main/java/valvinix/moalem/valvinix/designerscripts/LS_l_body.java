/*
 * Lays out two rows of six equal columns, labels then buttons, spanning the full screen width
 * after every view is scaled at rate 0.3. It then centres bline and places lbl_vsabad just inside
 * the first button. Each column's left edge is read back from the column placed before it, so the
 * statements must run in the order written.
 */
package valvinix.moalem.valvinix.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_l_body {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
			// The rate is set before scaleAll, and scaling runs before the code below because
			// bline's centring reads its scaled width.
			LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
		    String mWidth;
        // six equal columns across the full width
        mWidth = BA.NumberToString((width/(double)(6)));
        // The width string is parsed back and the int cast truncates it: width 1080 gives 180 per
        // column, and width 1000 gives 166, so the six columns end at 996.
        views.get("label1").vw.setWidth((int)(Double.parseDouble(mWidth)));
        views.get("label2").vw.setWidth((int)(Double.parseDouble(mWidth)));
        views.get("label3").vw.setWidth((int)(Double.parseDouble(mWidth)));
        views.get("label4").vw.setWidth((int)(Double.parseDouble(mWidth)));
        views.get("label5").vw.setWidth((int)(Double.parseDouble(mWidth)));
        views.get("label6").vw.setWidth((int)(Double.parseDouble(mWidth)));
        views.get("label1").vw.setLeft(0);
        // Each left edge is the previous column's left plus its width, read after that column was
        // set, giving 0, 180, 360, 540, 720, 900 for width 1080.
        views.get("label2").vw.setLeft(views.get("label1").vw.getLeft()+views.get("label1").vw.getWidth());
        views.get("label3").vw.setLeft(views.get("label2").vw.getLeft()+views.get("label2").vw.getWidth());
        views.get("label4").vw.setLeft(views.get("label3").vw.getLeft()+views.get("label3").vw.getWidth());
        views.get("label5").vw.setLeft(views.get("label4").vw.getLeft()+views.get("label4").vw.getWidth());
        views.get("label6").vw.setLeft(views.get("label5").vw.getLeft()+views.get("label5").vw.getWidth());
        views.get("button1").vw.setWidth((int)(Double.parseDouble(mWidth)));
        views.get("button2").vw.setWidth((int)(Double.parseDouble(mWidth)));
        views.get("button3").vw.setWidth((int)(Double.parseDouble(mWidth)));
        views.get("button4").vw.setWidth((int)(Double.parseDouble(mWidth)));
        views.get("button5").vw.setWidth((int)(Double.parseDouble(mWidth)));
        views.get("button6").vw.setWidth((int)(Double.parseDouble(mWidth)));
        // The button row repeats the label row's arithmetic, so buttons line up under the labels
        // with the same truncated width.
        views.get("button1").vw.setLeft(0);
        views.get("button2").vw.setLeft(views.get("button1").vw.getLeft()+views.get("button1").vw.getWidth());
        views.get("button3").vw.setLeft(views.get("button2").vw.getLeft()+views.get("button2").vw.getWidth());
        views.get("button4").vw.setLeft(views.get("button3").vw.getLeft()+views.get("button3").vw.getWidth());
        views.get("button5").vw.setLeft(views.get("button4").vw.getLeft()+views.get("button4").vw.getWidth());
        views.get("button6").vw.setLeft(views.get("button5").vw.getLeft()+views.get("button5").vw.getWidth());
        // Left is half the screen width minus half bline's scaled width, with the half-width using
        // integer division, so an odd width of 301 subtracts 150.
        views.get("bline").vw.setLeft((int)((0.5*width)-views.get("bline").vw.getWidth()/2));
        // Offset is 5 scaled units from button1's left, which is 0, so with scale 2 lbl_vsabad's
        // left is 10.
        views.get("lbl_vsabad").vw.setLeft((int)(views.get("button1").vw.getLeft()+5.0*scale));
		
				
    }
}
