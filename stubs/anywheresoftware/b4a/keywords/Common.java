// Stand-in for the B4A runtime (anywheresoftware.b4a.keywords): the B4A keywords, all static since the
// modules reach them through a field that is always null.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static float Density = 1f;
    public static final File File = new File();
    public static final Regex Regex = new Regex();
    public static final DateTime DateTime = new DateTime();
    public static final Colors Colors = new Colors();

    public static class DialogResponse {
        public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
    }

    public interface DesignerCustomView {
        void _initialize(BA ba, Object module, String eventName);

        void DesignerCreateView(PanelWrapper base, LabelWrapper label, Map props);
    }

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    // ---- numbers and text

    public static double Abs(double value) {
        return Math.abs(value);
    }

    public static double Floor(double value) {
        return Math.floor(value);
    }

    public static double Min(double value1, double value2) {
        return Math.min(value1, value2);
    }

    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text.trim());
            return !text.trim().isEmpty();
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
    }

    public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
        DecimalFormat f = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(BA.cul));
        f.setMinimumIntegerDigits(minimumIntegers);
        f.setMaximumFractionDigits(maximumFractions);
        f.setMinimumFractionDigits(minimumFractions);
        f.setGroupingUsed(groupingUsed);
        return f.format(number);
    }

    /**
     * Any non-empty format is read here as if it were "1.2", meaning at least one integer digit
     * and at most two fraction digits. B4A instead takes the digit counts from the format text and
     * also has non-numeric formats such as date and xml.
     */
    public static String SmartStringFormatter(String format, Object value) {
        if (format.isEmpty()) return BA.ObjectToString(value);
        return NumberFormat(BA.ObjectToNumber(value), 1, 2);
    }

    public static int DipToCurrent(int dip) {
        return Math.round(dip * Density);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (displayContext(ba).getResources().getDisplayMetrics().widthPixels * percent / 100);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (displayContext(ba).getResources().getDisplayMetrics().heightPixels * percent / 100);
    }

    private static Context displayContext(BA ba) {
        return ba != null && ba.context != null ? ba.context : BA.applicationContext;
    }

    /**
     * The logId and color arguments are ignored in this stub, so a coloured log message reaches
     * logcat without its colour. B4A uses the colour when it shows the message in the IDE's log.
     */
    public static void LogImpl(String logId, String message, int color) {
        Log.i("B4A", message);
    }

    /** The object whose event is being handled. */
    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static Object LastException(BA ba) {
        return (ba.processBA != null ? ba.processBA : ba).getLastException();
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        try (InputStream in = File.OpenInput(dir, fileName)) {
            b.setObject(BitmapFactory.decodeStream(in));
        }
        if (b.getObjectOrNull() == null) throw new java.io.IOException("Not an image: " + fileName);
        return b;
    }

    // ---- dialogs

    private static ProgressDialog progress;

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        progress = new ProgressDialog(ba.activityBA().activity);
        progress.setMessage(text);
        progress.setCancelable(cancelable);
        progress.show();
    }

    public static void ProgressDialogHide() {
        if (progress != null) progress.dismiss();
        progress = null;
    }

    /** A modal message box: shows the dialog and handles the app's messages until a button is pressed. */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
        // The icon argument is ignored in this stub. B4A shows a non-null icon in the dialog's
        // title.
        return modal(new AlertDialog.Builder(ba.activityBA().activity).setMessage(message).setTitle(title), positive, cancel, negative);
    }

    /** Shows the dialog with these buttons (no text: no button) and waits for the one pressed (DialogResponse). */
    public static int modal(AlertDialog.Builder b, String positive, String cancel, String negative) {
        final int[] answer = {Integer.MIN_VALUE};
        DialogInterface.OnClickListener l = (d, which) -> answer[0] = which;
        if (!positive.isEmpty()) b.setPositiveButton(positive, l);
        if (!cancel.isEmpty()) b.setNeutralButton(cancel, l);
        if (!negative.isEmpty()) b.setNegativeButton(negative, l);
        b.setCancelable(false).show();
        try {
            android.os.MessageQueue queue = android.os.Looper.myQueue();
            Method next = android.os.MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            while (answer[0] == Integer.MIN_VALUE) {
                android.os.Message m = (android.os.Message) next.invoke(queue);
                if (m == null) break;
                m.getTarget().dispatchMessage(m);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return answer[0];
    }

    // ---- activities, services and subs

    public static void StartActivity(BA ba, Object target) {
        Context ctx = ba.activity != null ? ba.activity : ba.context != null ? ba.context : BA.applicationContext;
        // A target that is neither an Intent nor a Class fails here with a ClassCastException. B4A
        // also accepts an activity's name given as a string.
        Intent i = target instanceof Intent ? (Intent) target : B4AActivity.intentFor(ctx, (Class<?>) target);
        if (!(ctx instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(i);
    }

    /** Ends the app's process: its activities finish and nothing queued on its main thread runs any more. */
    public static void ExitApplication() {
        ProgressDialogHide();
        B4AActivity.finishAll();
        BA.endProcess();
    }

    public static boolean IsPaused(BA ba, Object component) {
        return !B4AActivity.isInFront((Class<?>) component);
    }

    public static void CallSubDelayed(BA ba, Object component, String sub) {
        callDelayed(ba, component, sub, new Object[0]);
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
        callDelayed(ba, component, sub, new Object[]{arg});
    }

    private static void callDelayed(BA ba, Object component, String sub, Object[] args) {
        final Object sender = ba == null ? null : ba.eventTarget;
        BA.handler().post(() -> {
            if (component instanceof Class && Activity.class.isAssignableFrom((Class<?>) component))
                B4AActivity.whenInFront(ba, (Class<?>) component, () -> call(sender, component, sub, args));
            else if (component instanceof Class && Service.class.isAssignableFrom((Class<?>) component))
                ServiceHelper.whenStarted(ba, (Class<?>) component, () -> call(sender, component, sub, args));
            else
                call(sender, component, sub, args);
        });
    }

    public static Object CallSubNew(BA ba, Object component, String sub) {
        if (component instanceof Class && Activity.class.isAssignableFrom((Class<?>) component) && !B4AActivity.isInFront((Class<?>) component))
            return "";
        return call(ba.eventTarget, component, sub, new Object[0]);
    }

    public static Object CallSub(BA ba, Object component, String sub) {
        return call(ba.eventTarget, component == null ? ba.eventTarget : component, sub, new Object[0]);
    }

    public static Object CallSub3(BA ba, Object component, String sub, Object arg1, Object arg2) {
        return call(ba.eventTarget, component == null ? ba.eventTarget : component, sub, new Object[]{arg1, arg2});
    }

    /** Calls the sub of a module (its class) or of a class instance, through its BA so that Wait For sees it. */
    private static Object call(Object sender, Object component, String sub, Object[] args) {
        try {
            BA target = moduleBA(component);
            if (target != null) return target.raiseEvent2(sender, true, sub, false, args);
            if (component instanceof BA.SubDelegator) {
                Object r = ((BA.SubDelegator) component).callSub(sub, sender, args);
                if (r != BA.SubDelegator.SubNotFound) return r;
            }
            Class<?> cls = component instanceof Class ? (Class<?>) component : component.getClass();
            for (Method m : cls.getMethods())
                if (m.getName().equalsIgnoreCase("_" + sub) && m.getParameterCount() == args.length) {
                    BA.senderHolder.set(sender);
                    return m.invoke(component instanceof Class ? null : component, args);
                }
            return null;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The BA that raises the subs of this module: an activity's or service's processBA, a class instance's ba. */
    private static BA moduleBA(Object component) throws IllegalAccessException {
        try {
            if (component instanceof Class) {
                Field f = ((Class<?>) component).getDeclaredField("processBA");
                f.setAccessible(true);
                return (BA) f.get(null);
            }
            if (component instanceof B4AClass.ImplB4AClass) {
                Field f = B4AClass.ImplB4AClass.class.getDeclaredField("ba");
                f.setAccessible(true);
                return (BA) f.get(component);
            }
        } catch (NoSuchFieldException e) {
            return null;
        }
        return null;
    }

    // ---- resumable subs

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        Object s = senderFilter instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) senderFilter).getObjectOrNull() : senderFilter;
        if ("complete".equalsIgnoreCase(event) && s instanceof BA.ResumableSub && ((BA.ResumableSub) s).completed) {
            Object v = ((BA.ResumableSub) s).returnValue;
            BA.handler().post(() -> rs.resumeOrThrow(ba, new Object[]{v}));
            return;
        }
        if (s instanceof BA.ResumableSub) ((BA.ResumableSub) s).waitForBA = ba;
        BA.Waiter.add(event, ba, rs, senderFilter);
    }

    public static void Sleep(BA ba, BA.ResumableSub rs, int milliseconds) {
        BA.handler().postDelayed(() -> rs.resumeOrThrow(ba, null), Math.max(0, milliseconds));
    }

    public static void ReturnFromResumableSub(BA.ResumableSub rs, Object returnValue) {
        rs.completed = true;
        rs.returnValue = returnValue;
        if (rs.waitForBA != null) {
            BA target = rs.waitForBA;
            BA.handler().post(() -> BA.Waiter.resume(target, "complete", rs, new Object[]{returnValue}));
        }
    }
}
