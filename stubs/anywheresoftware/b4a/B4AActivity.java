// Stand-in for the B4A runtime (anywheresoftware.b4a): the life-cycle glue shared by the app's activities.
// It raises Activity_Create(FirstTime), Activity_Resume and Activity_Pause(UserClosed) on the activity's subs,
// keeps which activity is in front, and runs the CallSubDelayed calls that wait for an activity to come to the front.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public abstract class B4AActivity extends Activity {
    private static final HashMap<Class<?>, B4AActivity> running = new HashMap<>();
    private static final HashMap<Class<?>, ArrayList<Runnable>> pending = new HashMap<>();
    private static final HashSet<Class<?>> created = new HashSet<>();
    private static B4AActivity front;

    public BA activityBA;
    public ActivityWrapper _activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BA.applicationContext = getApplicationContext();
        Common.Density = getResources().getDisplayMetrics().density;
        initializeProcessGlobals(getPackageName());
        activityBA = new BA(this, null, null, getPackageName(), getClass().getName());
        activityBA.loadHtSubs(getClass());
        running.put(getClass(), this);
        setStatic("processBA", activityBA);
        setStatic("mostCurrent", this);
        BALayout root = new BALayout(this);
        setContentView(root);
        _activity = new ActivityWrapper();
        _activity.setObject(root);
        activityBA.raiseEvent2(null, true, "activity_create", false, created.add(getClass()));
    }

    static void initializeProcessGlobals(String pkg) {
        try {
            Class.forName(pkg + ".main").getMethod("initializeProcessGlobals").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private void setStatic(String name, Object value) {
        try {
            Field f = getClass().getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (NoSuchFieldException e) {
            // the activity keeps no such field
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        front = this;
        activityBA.setActivityPaused(false);
        activityBA.raiseEvent2(null, true, "activity_resume", false);
        ArrayList<Runnable> calls = pending.remove(getClass());
        if (calls != null) for (Runnable r : calls) r.run();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (front == this) front = null;
        activityBA.raiseEvent2(null, true, "activity_pause", false, isFinishing());
        activityBA.setActivityPaused(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (running.get(getClass()) == this) running.remove(getClass());
    }

    public static boolean isInFront(Class<?> activity) {
        return front != null && front.getClass() == activity && !front.isFinishing();
    }

    /** Runs the call now when the activity is in front; else starts the activity and runs it once it is. */
    public static void whenInFront(BA from, Class<?> activity, Runnable call) {
        if (isInFront(activity)) {
            call.run();
            return;
        }
        pending.computeIfAbsent(activity, k -> new ArrayList<>()).add(call);
        Common.StartActivity(from, activity);
    }

    /** Finishes every activity of the app (ExitApplication). */
    public static void finishAll() {
        for (B4AActivity a : new ArrayList<>(running.values())) a.finish();
        pending.clear();
    }

    public static Intent intentFor(android.content.Context ctx, Class<?> activity) {
        Intent i = new Intent(ctx, activity);
        if (!(ctx instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return i;
    }
}
