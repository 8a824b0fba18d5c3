// Stand-in for the B4A runtime (anywheresoftware.b4a.objects): text helpers.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
    /** The text encoded for a URL or a form body, in the charset named. */
    public String EncodeUrl(String toEncode, String charset) throws java.io.UnsupportedEncodingException {
        return java.net.URLEncoder.encode(toEncode, charset);
    }

    /** The height that the text needs in the label at its width, font and size. */
    public int MeasureMultilineTextHeight(TextView view, CharSequence text) {
        android.view.ViewGroup.LayoutParams lp = view.getLayoutParams();
        int width = lp != null && lp.width > 0 ? lp.width : Math.max(view.getWidth(), 1);
        width = Math.max(1, width - view.getPaddingLeft() - view.getPaddingRight());
        StaticLayout sl = StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(view.getLineSpacingExtra(), view.getLineSpacingMultiplier())
                .setIncludePad(view.getIncludeFontPadding()).build();
        return sl.getHeight() + view.getPaddingTop() + view.getPaddingBottom();
    }
}
