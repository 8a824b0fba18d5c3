// Stand-in for the B4A JavaObject library (anywheresoftware.b4j.object): methods called by name.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
    public JavaObject InitializeContext(BA ba) {
        setObject(ba.activityBA().activity != null ? ba.activityBA().activity : ba.context);
        return this;
    }

    public JavaObject RunMethodJO(String method, Object[] args) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(RunMethod(method, args));
        return jo;
    }

    /** Finds the public method of that name whose parameters take these arguments (a String also fills an enum). */
    public Object RunMethod(String method, Object[] args) throws Exception {
        Object[] a = args == null ? new Object[0] : args.clone();
        for (Method m : getObject().getClass().getMethods()) {
            if (!m.getName().equals(method) || m.getParameterCount() != a.length) continue;
            Object[] converted = convert(m.getParameterTypes(), a);
            if (converted != null) return m.invoke(getObject(), converted);
        }
        throw new NoSuchMethodException(getObject().getClass().getName() + "." + method);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object[] convert(Class<?>[] types, Object[] args) {
        Object[] out = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Class<?> t = types[i];
            Object v = args[i];
            if (t.isEnum() && v instanceof String) out[i] = Enum.valueOf((Class<Enum>) t, (String) v);
            else if (t.isPrimitive() && v instanceof Number) {
                Number n = (Number) v;
                if (t == int.class) out[i] = n.intValue();
                else if (t == float.class) out[i] = n.floatValue();
                else if (t == long.class) out[i] = n.longValue();
                else if (t == double.class) out[i] = n.doubleValue();
                else return null;
            } else if (t == boolean.class && v instanceof Boolean) out[i] = v;
            else if (v == null ? !t.isPrimitive() : t.isInstance(v)) out[i] = v;
            else return null;
        }
        return out;
    }
}
