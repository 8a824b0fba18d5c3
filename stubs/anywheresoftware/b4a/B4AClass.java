// Stand-in for the B4A runtime (anywheresoftware.b4a): the marker and base of class modules.
package anywheresoftware.b4a;

public interface B4AClass {
    abstract class ImplB4AClass implements B4AClass {
        protected BA ba;

        public BA getActivityBA() {
            return ba == null ? null : ba.activityBA();
        }
    }
}
