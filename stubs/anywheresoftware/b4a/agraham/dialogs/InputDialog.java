// Stand-in for the B4A Dialogs library (anywheresoftware.b4a.agraham.dialogs): a modal dialog with a text field.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.text.InputType;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class InputDialog {
    public static final int INPUT_TYPE_NUMBERS = InputType.TYPE_CLASS_NUMBER;
    private String input = "";
    private int inputType = InputType.TYPE_CLASS_TEXT;

    public String getInput() {
        return input;
    }

    public void setInput(String text) {
        input = text;
    }

    public void setInputType(int type) {
        inputType = type;
    }

    /** Shows the dialog and waits for a button; returns it (DialogResponse), the text typed is then in Input. */
    public int Show(CharSequence message, CharSequence title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
        EditText field = new EditText(ba.activityBA().activity);
        field.setInputType(inputType);
        field.setText(input);
        int answer = Common.modal(new AlertDialog.Builder(ba.activityBA().activity).setMessage(message).setTitle(title).setView(field), positive, cancel, negative);
        input = field.getText().toString();
        return answer;
    }
}
