// Stand-in for the B4A runtime (anywheresoftware.b4a): the per-module context that finds and raises subs by name.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static Locale cul = Locale.US;
    public static ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    public static String packageName;
    private static Handler handler;

    public Context context;
    public Activity activity;
    public BA processBA;
    public SharedProcessBA sharedProcessBA = new SharedProcessBA();
    public HashMap<String, Method> htSubs;
    public Service service;
    public final Object eventTarget;
    public final String className;
    private boolean paused;
    private Exception lastException;

    /** A process BA: an activity's or a service's. */
    public BA(Context context, Object unused1, Object unused2, String packageName, String className) {
        this.context = context;
        this.eventTarget = context;
        this.className = className;
        if (context instanceof Activity) activity = (Activity) context;
        if (context != null && applicationContext == null) applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (BA.packageName == null) BA.packageName = packageName;
        sharedProcessBA.activityBA = new WeakReference<>(this);
    }

    /** A class module's BA, on the BA of the module that created it. */
    public BA(BA parent, Object eventTarget, HashMap<String, Method> htSubs, String className) {
        this.eventTarget = eventTarget;
        this.htSubs = htSubs;
        this.className = className;
        if (parent != null) {
            context = parent.context;
            activity = parent.activity;
            processBA = parent.processBA != null ? parent.processBA : parent;
            sharedProcessBA = parent.sharedProcessBA;
        }
    }

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    /** The BA of the activity this module lives on (its own for an activity). */
    public BA activityBA() {
        BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return a != null ? a : this;
    }

    public static Handler handler() {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        return handler;
    }

    /** ExitApplication: the process ends, so nothing queued or posted to its main thread runs any more. */
    public static void endProcess() {
        handler().removeCallbacksAndMessages(null);
        android.os.HandlerThread ended = new android.os.HandlerThread("ended");
        ended.start();
        handler = new Handler(ended.getLooper());
        ended.quit();
    }

    // ---- subs

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<>();
        for (Method m : cls.getMethods())
            if (m.getName().startsWith("_")) htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
    }

    public boolean subExists(String subName) {
        return htSubs != null && htSubs.containsKey(subName.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        if ((processBA != null ? processBA : this).paused && !allowDuringPause) return null;
        String name = event.toLowerCase(cul);
        if (Waiter.resume(this, name, sender, params)) return null;
        Method m = htSubs == null ? null : htSubs.get(name);
        if (m == null) {
            if (throwErrorIfMissingSub) throw new RuntimeException("Sub " + name + " was not found.");
            return null;
        }
        return invoke(m, eventTarget, sender, params);
    }

    static Object invoke(Method m, Object target, Object sender, Object[] params) {
        senderHolder.set(sender);
        try {
            return m.invoke(target, params == null ? new Object[0] : params);
        } catch (InvocationTargetException e) {
            Throwable c = e.getCause();
            throw c instanceof RuntimeException ? (RuntimeException) c : new RuntimeException(c);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, final boolean throwErrorIfMissingSub, final Object[] params) {
        handler().post(() -> raiseEvent2(sender, true, event, throwErrorIfMissingSub, params));
    }

    /**
     * In this stub every hook gives null and no sub runs, while the B4A runtime calls the module's
     * sub of that name when there is one.
     */
    public Object runHook(String hook, Object target, Object[] args) {
        return null;
    }

    public void setActivityPaused(boolean paused) {
        this.paused = paused;
    }

    public void setLastException(Exception e) {
        lastException = e;
        if (e != null) Log.w("B4A", className + ": " + e, e);
    }

    public Exception getLastException() {
        return lastException;
    }

    // ---- conversions

    public static String NumberToString(double value) {
        if (value == Math.rint(value) && !Double.isInfinite(value) && Math.abs(value) < 1e15) return Long.toString((long) value);
        return Double.toString(value);
    }

    public static String NumberToString(float value) {
        if (value == Math.rint(value) && !Float.isInfinite(value) && Math.abs(value) < 1e15) return Long.toString((long) value);
        return Float.toString(value);
    }

    public static String NumberToString(int value) {
        return Integer.toString(value);
    }

    public static String NumberToString(long value) {
        return Long.toString(value);
    }

    public static CharSequence ObjectToCharSequence(Object value) {
        if (value instanceof CharSequence) return (CharSequence) value;
        return ObjectToString(value);
    }

    public static String ObjectToString(Object value) {
        if (value == null) return "null";
        if (value instanceof Double || value instanceof Float) return NumberToString(((Number) value).doubleValue());
        return String.valueOf(value);
    }

    public static double ObjectToNumber(Object value) {
        if (value instanceof Number) return ((Number) value).doubleValue();
        if (value instanceof Boolean) return (Boolean) value ? 1 : 0;
        return Double.parseDouble(String.valueOf(value).trim());
    }

    public static long ObjectToLongNumber(Object value) {
        if (value instanceof Number) return ((Number) value).longValue();
        return (long) Double.parseDouble(String.valueOf(value).trim());
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test instanceof Number && v instanceof Number) {
                if (((Number) test).doubleValue() == ((Number) v).doubleValue()) return i;
            } else if (test != null && test.equals(v)) return i;
        }
        return -1;
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1.equalsIgnoreCase(s2);
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String message) {
        Log.i("B4A", message);
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> enumClass, String name) {
        return Enum.valueOf(enumClass, name);
    }

    // ---- resumable subs

    public abstract static class ResumableSub {
        public int state;
        public boolean completed;
        public Object returnValue;
        public BA waitForBA;

        public abstract void resume(BA ba, Object[] result) throws Exception;

        public void resumeOrThrow(BA ba, Object[] result) {
            try {
                resume(ba, result);
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** A resumable sub parked by Wait For until its event is raised by its sender. */
    public static class Waiter {
        private static final ArrayList<Waiter> waiting = new ArrayList<>();
        final String event;
        final Object sender;
        final BA ba;
        final ResumableSub rs;

        Waiter(String event, Object sender, BA ba, ResumableSub rs) {
            this.event = event;
            this.sender = sender;
            this.ba = ba;
            this.rs = rs;
        }

        public static void add(String event, BA ba, ResumableSub rs, Object sender) {
            waiting.add(new Waiter(event.toLowerCase(cul), unwrap(sender), ba, rs));
        }

        private static Object unwrap(Object o) {
            return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObjectOrNull() : o;
        }

        /** Resumes the sub waiting for this event of this sender, if one is. */
        public static boolean resume(BA target, String event, Object sender, Object[] params) {
            Object s = unwrap(sender);
            for (Iterator<Waiter> it = waiting.iterator(); it.hasNext(); ) {
                Waiter w = it.next();
                if (w.event.equals(event) && (w.sender == null || w.sender == s) && (target == null || w.ba == target || w.ba.eventTarget == target.eventTarget)) {
                    it.remove();
                    w.rs.resumeOrThrow(w.ba, params);
                    return true;
                }
            }
            return false;
        }
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Hide {}

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ShortName { String value(); }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Author { String value(); }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Version { float value(); }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ActivityObject {}

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Pixel {}
}
