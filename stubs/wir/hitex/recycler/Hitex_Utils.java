// Stand-in for the Hitex RecyclerView library for B4A (wir.hitex.recycler): filters a list of records by one of their fields.
package wir.hitex.recycler;

import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.function.Predicate;

public class Hitex_Utils {
    public Filter FilterSearchList(String fieldName, List source) {
        return new Filter(fieldName, source);
    }

    public static class Filter {
        private final String field;
        private final List source;

        Filter(String field, List source) {
            this.field = field;
            this.source = source;
        }

        /** The records whose field starts with the prefix. */
        public List StartsWith(String prefix) {
            return select(v -> v.startsWith(prefix));
        }

        /** The records whose field is the value. */
        public List Matches(String value) {
            return select(v -> v.equals(value));
        }

        private List select(Predicate<String> test) {
            ArrayList<Object> out = new ArrayList<>();
            try {
                for (Object o : source.getObject()) {
                    Field f = o.getClass().getField(field);
                    if (test.test(String.valueOf(f.get(o)))) out.add(o);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No field " + field, e);
            }
            List l = new List();
            l.setObject(out);
            return l;
        }
    }
}
