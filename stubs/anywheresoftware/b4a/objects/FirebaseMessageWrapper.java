// Stand-in for B4A's Firebase messaging wrapper (firebasemessaging._fm): no push service can be reached here, so the
// token is an id made once per install and kept in the app's files.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

public class FirebaseMessageWrapper {
    public void Initialize(BA ba, String eventName) {
    }

    public String getToken() {
        File f = new File(BA.applicationContext.getFilesDir(), "fm.token");
        try {
            if (!f.exists()) Files.write(f.toPath(), UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8));
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }
}
