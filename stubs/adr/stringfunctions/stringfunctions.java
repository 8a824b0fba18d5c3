// Stand-in for the B4A StringFunctions library (mcode._sf): only its Split is called.
package adr.stringfunctions;

import anywheresoftware.b4a.objects.collections.List;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

public class stringfunctions {
    /** Split: the parts of the text between the separators (the separator is plain text, not a pattern). */
    public List _split(String text, String separator) {
        List l = new List();
        l.setObject(new ArrayList<Object>(Arrays.asList((Object[]) text.split(Pattern.quote(separator), -1))));
        return l;
    }
}
