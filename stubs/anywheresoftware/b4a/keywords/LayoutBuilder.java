// Stand-in for the B4A runtime (anywheresoftware.b4a.keywords): loads the layout files (assets/layouts/<name>.json),
// puts each view into the module's field of its name, hooks its events, and runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class LayoutBuilder {
    private static double scaleRate = 0.3;

    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** The designer's AutoScaleAll: sizes grow or shrink with the screen, by the scale rate. */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        android.util.DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        // The base size here is 320 by 480 dip. B4A's AutoScale divides by 320dip + 430dip, so the
        // same screen gets a slightly different scale in this stub.
        double delta = (dm.widthPixels + dm.heightPixels) / (double) (Common.DipToCurrent(320) + Common.DipToCurrent(480)) - 1;
        double scale = 1 + scaleRate * delta;
        if (Math.abs(scale - 1) < 1e-9) return;
        for (ViewWrapperAndAnchor a : views.values()) {
            ViewWrapper<?> v = a.vw;
            v.SetLayout((int) (v.getLeft() * scale), (int) (v.getTop() * scale), (int) (v.getWidth() * scale), (int) (v.getHeight() * scale));
            if (v.getObject() instanceof TextView) {
                TextView t = (TextView) v.getObject();
                t.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * scale));
            }
        }
    }

    public static Object loadLayout(String name, PanelWrapper parent, BA ba) {
        String file = name.toLowerCase(BA.cul);
        try {
            JSONArray views;
            // This stub reads layouts from JSON files under assets/layouts. B4A loads its own
            // binary .bal layout files instead.
            try (InputStream in = BA.applicationContext.getAssets().open("layouts/" + file + ".json")) {
                views = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("views");
            }
            LinkedHashMap<String, ViewWrapperAndAnchor> map = new LinkedHashMap<>();
            HashMap<String, PanelWrapper> panels = new HashMap<>();
            Object module = ba.eventTarget;
            for (int i = 0; i < views.length(); i++) {
                JSONObject v = views.getJSONObject(i);
                String vname = v.getString("name"), lower = vname.toLowerCase(BA.cul);
                String parentName = v.optString("parent", "").toLowerCase(BA.cul);
                PanelWrapper into = parentName.isEmpty() ? parent : panels.get(parentName);
                int l = Common.DipToCurrent(v.optInt("left")), t = Common.DipToCurrent(v.optInt("top"));
                int w = Common.DipToCurrent(v.optInt("width")), h = Common.DipToCurrent(v.optInt("height"));
                ViewWrapper<?> vw;
                Object fieldValue;
                String type = v.optString("type", "Panel");
                if (type.equals("CustomView")) {
                    PanelWrapper base = new PanelWrapper();
                    base.Initialize(ba, "");
                    into.AddView(base.getObject(), l, t, w, h);
                    applyProperties(base.getObject(), v);
                    LabelWrapper label = new LabelWrapper();
                    label.Initialize(ba, "");
                    applyProperties(label.getObject(), v);
                    Map props = new Map();
                    props.Initialize();
                    props.Put("ba", ba);
                    JSONObject custom = v.optJSONObject("props");
                    if (custom != null)
                        for (Iterator<String> k = custom.keys(); k.hasNext(); ) {
                            String key = k.next();
                            Object value = custom.get(key);
                            props.Put(key, value instanceof Double ? ((Double) value).floatValue() : value);
                        }
                    Object customView = Class.forName(v.getString("class")).getDeclaredConstructor().newInstance();
                    if (customView instanceof Common.DesignerCustomView) {
                        ((Common.DesignerCustomView) customView)._initialize(ba, module, lower);
                        ((Common.DesignerCustomView) customView).DesignerCreateView(base, label, props);
                    } else {
                        method(customView, "_initialize").invoke(customView, ba, module, lower);
                        method(customView, "_designercreateview").invoke(customView, base, label, props);
                    }
                    fieldValue = customView;
                    vw = customView instanceof ViewWrapper ? (ViewWrapper<?>) customView : base;
                } else {
                    vw = newWrapper(type);
                    vw.Initialize(ba, vname);
                    into.AddView(vw.getObject(), l, t, w, h);
                    applyProperties(vw.getObject(), v);
                    fieldValue = vw;
                    if (vw instanceof PanelWrapper) panels.put(lower, (PanelWrapper) vw);
                    if (vw instanceof ScrollViewWrapper) {
                        ((ScrollViewWrapper) vw).getPanel().setHeight(Common.DipToCurrent(v.optInt("panelHeight", v.optInt("height"))));
                        panels.put(lower, ((ScrollViewWrapper) vw).getPanel());
                    }
                }
                setField(module, "_" + lower, fieldValue, vw);
                map.put(lower, new ViewWrapperAndAnchor(vw));
            }
            Class<?> script;
            try {
                script = Class.forName(BA.applicationContext.getPackageName() + ".designerscripts.LS_" + file);
            } catch (ClassNotFoundException e) {
                return null;
            }
            // Only the general designer script runs here. B4A also runs the script of the layout
            // variant that best fits the screen.
            script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                    .invoke(null, map, parent.getWidth(), parent.getHeight(), Common.Density);
            // This stub always returns null. B4A's LoadLayout returns the LayoutValues of the
            // variant it chose.
            return null;
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new RuntimeException("Layout " + name + ": " + e.getCause(), e.getCause());
        } catch (Exception e) {
            throw new RuntimeException("Layout " + name + ": " + e, e);
        }
    }

    private static ViewWrapper<?> newWrapper(String type) {
        switch (type) {
            case "Panel": return new PanelWrapper();
            case "Label": return new LabelWrapper();
            case "Button": return new ButtonWrapper();
            case "EditText": return new EditTextWrapper();
            case "ImageView": return new ImageViewWrapper();
            case "ScrollView": return new ScrollViewWrapper();
            // Only these six designer types are known to this stub. Any other type, such as a
            // CheckBox or ListView, stops the whole layout load with an exception.
            default: throw new IllegalArgumentException("Unknown view type: " + type);
        }
    }

    private static Method method(Object o, String name) {
        for (Method m : o.getClass().getMethods()) if (m.getName().equals(name)) return m;
        throw new IllegalArgumentException(o.getClass().getName() + " has no " + name);
    }

    private static void setField(Object module, String name, Object value, ViewWrapper<?> vw) throws IllegalAccessException {
        for (Class<?> c = module.getClass(); c != null; c = c.getSuperclass()) {
            Field f;
            try {
                f = c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                continue;
            }
            f.setAccessible(true);
            if (f.getType().isInstance(value)) f.set(module, value);
            else if (f.getType() == B4XViewWrapper.class) {
                B4XViewWrapper x = new B4XViewWrapper();
                x.setObject(vw.getObject());
                f.set(module, x);
            }
            return;
        }
    }

    private static void applyProperties(View view, JSONObject v) {
        if (v.has("color")) {
            int color = Color.parseColor(v.optString("color"));
            if (view instanceof Button) {
                // the framework background's insets go with it: the button's text has the whole button
                view.setBackground(buttonStates(color));
                view.setPadding(0, 0, 0, 0);
            } else view.setBackgroundColor(color);
        }
        if (!v.optBoolean("visible", true)) view.setVisibility(View.GONE);
        if (v.has("enabled")) view.setEnabled(v.optBoolean("enabled"));
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            if (v.has("text")) tv.setText(v.optString("text"));
            if (v.has("textSize")) tv.setTextSize((float) v.optDouble("textSize"));
            if (v.has("textColor")) {
                int color = Color.parseColor(v.optString("textColor"));
                if (view instanceof Button) tv.setTextColor(new ColorStateList(new int[][] {{-android.R.attr.state_enabled}, {}}, new int[] {DISABLED_TEXT, color}));
                else tv.setTextColor(color);
            }
            if (v.has("hint")) tv.setHint(v.optString("hint"));
            if (v.has("gravity")) tv.setGravity(gravity(v.optString("gravity")));
        }
    }

    private static final int DISABLED_BACKGROUND = 0xFFE0E0E0, DISABLED_TEXT = 0xFF757575, PRESSED_SHADE = 0x33000000;

    /** A button's background in its colour, as the designer's state list gives it: shaded while pressed, grey while disabled. */
    private static Drawable buttonStates(int color) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[] {-android.R.attr.state_enabled}, new ColorDrawable(DISABLED_BACKGROUND));
        states.addState(new int[] {android.R.attr.state_pressed}, new LayerDrawable(new Drawable[] {new ColorDrawable(color), new ColorDrawable(PRESSED_SHADE)}));
        states.addState(new int[0], new ColorDrawable(color));
        return states;
    }

    private static int gravity(String names) {
        int g = 0;
        for (String n : names.split("\\|"))
            try {
                g |= Gravity.class.getField(n.trim()).getInt(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Unknown gravity " + n);
            }
        return g;
    }
}
