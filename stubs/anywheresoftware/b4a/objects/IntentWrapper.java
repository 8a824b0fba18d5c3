// Stand-in for the B4A runtime (anywheresoftware.b4a.objects): an intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Holds the intent only. B4A's Intent also has Initialize and Action.
 */
public class IntentWrapper extends AbsObjectWrapper<Intent> {
}
