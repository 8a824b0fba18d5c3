// Stand-in for B4A's ImageDownloader service module: the app declares it and calls none of its subs.
package valvinix.moalem.valvinix;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class imagedownloader extends Service {
    public static Class<?> getObject() {
        return imagedownloader.class;
    }

    public static String _process_globals() {
        return "";
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
