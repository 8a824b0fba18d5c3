// Stand-in for the B4A runtime (anywheresoftware.b4a.keywords): the type of Common.Regex.
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

public class Regex {
    public String[] Split(String pattern, String text) {
        return Pattern.compile(pattern).split(text);
    }
}
