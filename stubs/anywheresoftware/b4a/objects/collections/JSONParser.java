// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.collections): JSON into Maps (MyMap) and Lists, integers as Integer.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;

public class JSONParser {
    private String text;

    public void Initialize(String json) {
        text = json;
    }

    public List NextArray() throws JSONException {
        List l = new List();
        l.setObject(toList((JSONArray) new JSONTokener(text).nextValue()));
        return l;
    }

    public Map NextObject() throws JSONException {
        Map m = new Map();
        m.setObject(toMap((JSONObject) new JSONTokener(text).nextValue()));
        return m;
    }

    private static Object convert(Object v) throws JSONException {
        if (v instanceof JSONObject) return toMap((JSONObject) v);
        if (v instanceof JSONArray) return toList((JSONArray) v);
        if (v instanceof Long && (Long) v == ((Long) v).intValue()) return ((Long) v).intValue();
        return v;
    }

    private static Map.MyMap toMap(JSONObject o) throws JSONException {
        Map.MyMap m = new Map.MyMap();
        for (Iterator<String> k = o.keys(); k.hasNext(); ) {
            String key = k.next();
            m.put(key, convert(o.get(key)));
        }
        return m;
    }

    private static java.util.List<Object> toList(JSONArray a) throws JSONException {
        ArrayList<Object> l = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) l.add(convert(a.get(i)));
        return l;
    }
}
