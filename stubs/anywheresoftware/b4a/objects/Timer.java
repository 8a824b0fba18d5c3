// Stand-in for the B4A runtime (anywheresoftware.b4a.objects): raises <name>_Tick on the main thread while enabled.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
    private BA ba;
    private String event;
    private long interval;
    private boolean enabled;
    private final Runnable tick = new Runnable() {
        public void run() {
            if (!enabled) return;
            BA.handler().postDelayed(this, interval);
            ba.raiseEvent2(Timer.this, false, event, false);
        }
    };

    public void Initialize(BA ba, String eventName, long intervalMs) {
        this.ba = ba;
        this.event = eventName.toLowerCase(BA.cul) + "_tick";
        this.interval = intervalMs;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        if (enabled == this.enabled) return;
        this.enabled = enabled;
        BA.handler().removeCallbacks(tick);
        if (enabled) BA.handler().postDelayed(tick, interval);
    }
}
