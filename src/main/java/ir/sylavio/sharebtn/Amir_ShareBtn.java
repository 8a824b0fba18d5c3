/*
 * Wraps a ShareButtonView as a B4A view: _initialize creates it on the BA context, stores the
 * lowercased event name and sets it as the wrapped object. startAnimation and reset forward to
 * that view, so both need initialization first, and About returns a fixed credit string.
 */
package ir.sylavio.sharebtn;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.example.administrator.sharebutton.ShareButtonView;

@BA.Author("SamRahimi")
@BA.ShortName("Amir_ShareBtn")
@BA.Version(1.0f)
public class Amir_ShareBtn extends ViewWrapper<ShareButtonView> {
    private ShareButtonView shareView;
    private String eventName;

    @Override
    public void Initialize(final BA ba, String EventName) {
        _initialize(ba, null, EventName);
    }

    @BA.Hide
    public void _initialize(final BA ba, final Object module, final String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
        this.ba = ba;
        shareView = new ShareButtonView(ba.context);
        setObject(shareView);
    }

    public void startAnimation() {
        shareView.startAnimation();
    }

    public void reset(){
        shareView.reset();
    }

    public static String About(){
        return "Sam Rahimi";
    }
}
