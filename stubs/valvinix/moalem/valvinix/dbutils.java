// Stand-in for B4A's DBUtils code module: inserts a list of maps as rows, in one transaction.
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

import java.util.ArrayList;
import java.util.Map;

public class dbutils {
    public static String _process_globals() {
        return "";
    }

    /** Each map's keys are the columns of its row. */
    public static String _insertmaps(BA ba, SQL _sql, String _tablename, anywheresoftware.b4a.objects.collections.List _listofmaps) {
        // A failing insert throws and rolls back every row; B4A's DBUtils catches and logs it
        // instead.
        _sql.BeginTransaction();
        try {
            for (Object o : _listofmaps.getObject()) {
                Map<?, ?> m = (Map<?, ?>) o;
                StringBuilder cols = new StringBuilder(), marks = new StringBuilder();
                ArrayList<Object> values = new ArrayList<>();
                for (Map.Entry<?, ?> e : m.entrySet()) {
                    cols.append(cols.length() == 0 ? "" : ", ").append('[').append(e.getKey()).append(']');
                    marks.append(marks.length() == 0 ? "?" : ", ?");
                    values.add(e.getValue() == org.json.JSONObject.NULL ? null : e.getValue());
                }
                anywheresoftware.b4a.objects.collections.List args = new anywheresoftware.b4a.objects.collections.List();
                args.setObject(values);
                _sql.ExecNonQuery2("INSERT INTO [" + _tablename + "] (" + cols + ") VALUES (" + marks + ")", args);
            }
            _sql.TransactionSuccessful();
        } finally {
            _sql.EndTransaction();
        }
        return "";
    }
}
