// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.streams): files in the app's folders and assets.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class File {
    public static String virtualAssetsFolder;
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    public String getDirInternal() {
        return BA.applicationContext.getFilesDir().getAbsolutePath();
    }

    public String getDirInternalCache() {
        return BA.applicationContext.getCacheDir().getAbsolutePath();
    }

    public static String Combine(String dir, String fileName) {
        return new java.io.File(dir, fileName).toString();
    }

    public static String getUnpackedVirtualAssetFile(String fileName) throws IOException {
        return Combine(virtualAssetsFolder, fileName.toLowerCase(BA.cul));
    }

    public static InputStream OpenInput(String dir, String fileName) throws IOException {
        if (ASSETS.equals(dir)) return BA.applicationContext.getAssets().open(fileName);
        return new FileInputStream(new java.io.File(dir, fileName));
    }

    public boolean Exists(String dir, String fileName) {
        if (ASSETS.equals(dir)) {
            try (InputStream in = OpenInput(dir, fileName)) {
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return new java.io.File(dir, fileName).exists();
    }

    public boolean Delete(String dir, String fileName) {
        return new java.io.File(dir, fileName).delete();
    }

    public String ReadString(String dir, String fileName) throws IOException {
        try (InputStream in = OpenInput(dir, fileName)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Reads a key/value file (as WriteMap writes it) into a new map, in the file's order. */
    public Map ReadMap(String dir, String fileName) throws IOException {
        Map m = new Map();
        m.Initialize();
        // B4A's ReadMap does not promise to keep the order of the file's entries, while this stub
        // copies each key into the map as Properties.load reads it, so the map follows the file's
        // order.
        Properties p = new Properties() {
            @Override
            public synchronized Object put(Object key, Object value) {
                m.Put(key, value);
                return super.put(key, value);
            }
        };
        try (InputStream in = OpenInput(dir, fileName)) {
            p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        return m;
    }

    public void WriteMap(String dir, String fileName, Map map) throws IOException {
        Properties p = new Properties();
        for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
            p.setProperty(String.valueOf(e.getKey()), BA.ObjectToString(e.getValue()));
        try (OutputStream out = new FileOutputStream(new java.io.File(dir, fileName))) {
            p.store(new OutputStreamWriter(out, StandardCharsets.UTF_8), null);
        }
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void InitializeToBytesArray(int initialSize) {
            setObject(new ByteArrayOutputStream(Math.max(1, initialSize)));
        }

        public byte[] ToBytesArray() {
            return ((ByteArrayOutputStream) getObject()).toByteArray();
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }
}
