// Stand-in for the B4X DateUtils library module (b4a.example.dateutils): the app names it and calls none of it.
package b4a.example;

public class dateutils {
    public static String _process_globals() {
        return "";
    }
}
