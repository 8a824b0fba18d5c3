// Stand-in for the B4A runtime (anywheresoftware.b4a.objects): a text field, raising <name>_TextChanged(Old, New).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends ViewWrapper<EditText> {
    @Override
    protected EditText newView(Context context) {
        return new EditText(context);
    }

    /**
     * Beyond Click and LongClick, only TextChanged is hooked; the B4A EditText also raises
     * EnterPressed and FocusChanged, which never fire here.
     */
    @Override
    protected void innerInitialize(final BA ba, final String eventName) {
        super.innerInitialize(ba, eventName);
        if (ba.subExists(eventName + "_textchanged"))
            getObject().addTextChangedListener(new TextWatcher() {
                private String old = "";

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    old = s.toString();
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    ba.raiseEvent(getObject(), eventName + "_textchanged", old, s.toString());
                }
            });
    }

    public String getText() {
        return getObject().getText().toString();
    }

    public void setText(CharSequence text) {
        getObject().setText(text);
    }
}
