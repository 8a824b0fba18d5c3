// Stand-in for the B4A Reflection library (anywheresoftware.b4a.agraham.reflection): static fields and methods by name.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;

public class Reflection {
    public Object Target;

    public Object GetStaticField(String className, String fieldName) throws Exception {
        java.lang.reflect.Field f = Class.forName(className).getDeclaredField(fieldName);
        f.setAccessible(true);
        return f.get(null);
    }

    public Object GetActivity(BA ba) {
        return ba.activityBA().activity;
    }

    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        Class<?>[] classes = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++) classes[i] = type(types[i]);
        Method m = null;
        for (Class<?> c = Target.getClass(); c != null && m == null; c = c.getSuperclass())
            try {
                m = c.getDeclaredMethod(method, classes);
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        if (m == null) throw new NoSuchMethodException(method);
        m.setAccessible(true);
        return m.invoke(Target, args);
    }

    private static Class<?> type(String name) throws ClassNotFoundException {
        switch (name) {
            case "java.lang.int": return int.class;
            case "java.lang.long": return long.class;
            case "java.lang.float": return float.class;
            case "java.lang.double": return double.class;
            case "java.lang.boolean": return boolean.class;
            default: return Class.forName(name);
        }
    }
}
