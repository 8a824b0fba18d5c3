// Stand-in for the B4A runtime (anywheresoftware.b4a.keywords): the type of Common.DateTime.
package anywheresoftware.b4a.keywords;

public class DateTime {
    public static final long TicksPerMinute = 60_000L;
    public static final long TicksPerHour = 60 * TicksPerMinute;
    public static final long TicksPerDay = 24 * TicksPerHour;
}
