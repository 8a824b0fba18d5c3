// Stand-in for the B4A runtime (anywheresoftware.b4a.objects): the service life-cycle glue, and the CallSubDelayed
// calls that wait for a service to be started (the service is started with Context.startService; the host creates it).
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class ServiceHelper {
    private static final HashMap<Class<?>, ArrayList<Runnable>> pending = new HashMap<>();
    private static final HashSet<Class<?>> started = new HashSet<>();
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    public static void init() {
    }

    public void StopAutomaticForeground() {
        service.stopForeground(true);
    }

    /** Runs the call once the service has started; starts it when it has not. */
    public static void whenStarted(BA from, Class<?> service, Runnable call) {
        if (started.contains(service)) {
            call.run();
            return;
        }
        boolean first = !pending.containsKey(service);
        pending.computeIfAbsent(service, k -> new ArrayList<>()).add(call);
        if (first) {
            Context ctx = from != null && from.context != null ? from.context : BA.applicationContext;
            ctx.startService(new Intent(ctx, service));
        }
    }

    public static class StarterHelper {
        public static void startServiceFromReceiver(Context ctx, Intent intent, boolean foreground, Class<?> baClass) {
            ctx.startService(intent);
        }

        public static boolean startFromServiceCreate(BA processBA, boolean flag) {
            return true;
        }

        /** Handles the start, then the calls that waited for this service. */
        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            handleStart.run();
            Class<?> cls = processBA.service.getClass();
            started.add(cls);
            ArrayList<Runnable> calls = pending.remove(cls);
            if (calls != null) for (Runnable r : calls) r.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            BA.handler().post(r);
        }

        public static void removeWaitForLayout() {
        }

        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            IntentWrapper w = new IntentWrapper();
            w.setObject(intent);
            return w;
        }
    }
}
