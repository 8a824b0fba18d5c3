// Stand-in for the B4A runtime (anywheresoftware.b4a.objects): a button.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

/**
 * Down and Up, B4A Button events, never fire here.
 */
public class ButtonWrapper extends ViewWrapper<Button> {
    @Override
    protected Button newView(Context context) {
        return new Button(context);
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    public void setText(CharSequence text) {
        getObject().setText(text);
    }

    public String getText() {
        return getObject().getText().toString();
    }
}
