// Stand-in for B4A's Phone library (anywheresoftware.b4a.phone): its device facts and intents.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.net.Uri;

public class Phone {
    public int getSdkVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }

    public static class PhoneIntents {
        public Intent OpenBrowser(String uri) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        }
    }
}
