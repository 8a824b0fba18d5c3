// Stand-in for the B4A runtime (anywheresoftware.b4a.phone): the phone library's device facts and intents.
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
