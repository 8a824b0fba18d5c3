// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.collections): a list.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;

@SuppressWarnings({"rawtypes", "unchecked"})
public class List extends AbsObjectWrapper<java.util.List> {
    public void Initialize() {
        setObject(new ArrayList<>());
    }

    public void Clear() {
        getObject().clear();
    }

    public void Add(Object item) {
        getObject().add(item);
    }

    public Object Get(int index) {
        return getObject().get(index);
    }

    public int getSize() {
        return getObject().size();
    }

    /** Sorts records by the value of one of their fields: numbers by value, text as text. */
    public void SortType(String fieldName, boolean ascending) throws NoSuchFieldException {
        if (getObject().isEmpty()) return;
        final Field f = getObject().get(0).getClass().getField(fieldName);
        Comparator<Object> c = (a, b) -> {
            try {
                Object x = f.get(a), y = f.get(b);
                if (x instanceof Number && y instanceof Number)
                    return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
                return String.valueOf(x).compareTo(String.valueOf(y));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        };
        getObject().sort(ascending ? c : c.reversed());
    }
}
