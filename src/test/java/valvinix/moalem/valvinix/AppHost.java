package valvinix.moalem.valvinix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Stream;

/**
 * The host's part for the tests and the start command: what Android does around the app. Each test is a new
 * process (the app's process state is dropped), started activities and services are created and driven through
 * their life cycle, and the main thread runs until the app is idle and no request to the store is in flight.
 */
public class AppHost extends ExternalResource {
	/**
	 * This is the back stack, with the front activity last. settle removes activities once they
	 * finish.
	 */
	private final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();
	/**
	 * There is one controller per service class. A second start reuses the created service and
	 * only delivers the intent again, as Android does.
	 */
	private final HashMap<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
	/** Called with each activity that comes to the front. */
	public java.util.function.Consumer<Activity> onFront = a -> { };

	@Override
	protected void before() throws Exception {
		// This must run before the context is set. It nulls static Context and BA fields, which
		// would wipe BA.applicationContext if set first.
		newProcess();
		BA.applicationContext = app();
		// The store has to accept connections before a test runs, or the app's first request fails
		// to connect.
		waitForStore();
	}

	/** Drops the app's process state, as a process that ends does. */
	private void newProcess() throws Exception {
		Path classes = Paths.get("target/classes");
		try (Stream<Path> files = Files.walk(classes)) {
			for (Path p : (Iterable<Path>) files::iterator) {
				String name = classes.relativize(p).toString().replace(File.separatorChar, '.');
				// Only the app's classes and its libraries' classes are reset. Android and test
				// classes keep their state.
				if (!name.endsWith(".class") || !(name.startsWith("valvinix.") || name.startsWith("anywheresoftware.")
						|| name.startsWith("b4a.") || name.startsWith("wir.") || name.startsWith("com.porya.") || name.startsWith("com.glide.")))
					continue;
				Class<?> c = Class.forName(name.substring(0, name.length() - 6), false, getClass().getClassLoader());
				for (Field f : c.getDeclaredFields()) {
					if (!Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) continue;
					f.setAccessible(true);
					Object v = f.get(null);
					// A final field cannot be reassigned, so collections and maps are emptied in
					// place. Other final values are left as they are.
					if (Modifier.isFinal(f.getModifiers())) {
						if (v instanceof Collection) ((Collection<?>) v).clear();
						else if (v instanceof Map) ((Map<?, ?>) v).clear();
					} else if (v instanceof BA || v instanceof Context || v instanceof Handler || v instanceof Dialog || f.getType() == boolean.class)
						f.set(null, f.getType() == boolean.class ? false : null);
				}
			}
		}
	}

	/** Waits for the store that the app's settings name (UrlMain, host:port) to take connections. */
	private static void waitForStore() throws Exception {
		// UrlMain must read host:port. A value without a colon fails on hostPort[1].
		String[] hostPort = mcodeSetting("UrlMain").split(":");
		// This tries for about 30 seconds: 300 attempts, 100 ms apart.
		for (int i = 0; i < 300; i++) {
			try (java.net.Socket s = new java.net.Socket(hostPort[0], Integer.parseInt(hostPort[1]))) {
				return;
			} catch (java.io.IOException e) {
				Thread.sleep(100);
			}
		}
		throw new IllegalStateException("The store stand-in is not running on " + String.join(":", hostPort));
	}

	private static String mcodeSetting(String key) throws java.io.IOException {
		java.util.Properties p = new java.util.Properties();
		// The file is read as Java properties. A missing key gives null, which fails at the split
		// in waitForStore.
		try (java.io.Reader r = Files.newBufferedReader(Paths.get("src/main/assets/config.txt"))) {
			p.load(r);
		}
		return p.getProperty(key);
	}

	public Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Starts the app as its launcher icon does. */
	public Activity launch() {
		return start(main.class);
	}

	/** Starts an activity as another app (or the launcher) would, and runs until the app is idle. */
	public Activity start(Class<? extends Activity> cls) {
		show(cls, new Intent(app(), cls));
		settle();
		return front();
	}

	private void show(Class<? extends Activity> cls, Intent intent) {
		// The front activity is paused and stopped before the new one is created, as Android does.
		if (!stack.isEmpty()) top().pause().stop();
		// With FLAG_ACTIVITY_CLEAR_TASK every open activity is finished. settle then destroys them
		// and removes them from the stack.
		if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) stack.forEach(c -> c.get().finish());
		// setup() takes the activity through create, start, post-create, resume and visible.
		ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
		stack.add(c);
		onFront.accept(c.get());
	}

	private ActivityController<? extends Activity> top() {
		return stack.get(stack.size() - 1);
	}

	/** The activity in front, or null when the app has none open. */
	public Activity front() {
		return stack.isEmpty() ? null : top().get();
	}

	/** Runs the main thread, and the host around it, until nothing is left to do. */
	@SuppressWarnings("unchecked")
	public void settle() {
		// This throws after 30 seconds of wall time if the app never goes idle.
		long end = System.currentTimeMillis() + 30_000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			boolean changed = false;
			Intent s;
			// Each service class is created only once. Every start delivers its intent with
			// startId 1.
			while ((s = shadowOf(app()).getNextStartedService()) != null) {
				Class<? extends Service> cls = (Class<? extends Service>) classOf(s);
				ServiceController<? extends Service> c = services.get(cls);
				if (c == null) services.put(cls, c = Robolectric.buildService(cls, s).create());
				c.withIntent(s).startCommand(0, 1);
				changed = true;
			}
			Intent a;
			while ((a = shadowOf(app()).getNextStartedActivity()) != null) {
				if (a.getComponent() == null) continue; // another app's activity (a browser): not this app's to run
				show((Class<? extends Activity>) classOf(a), a);
				changed = true;
			}
			// The stack is walked from the top down, so removing index i does not shift the
			// entries still to be checked. Only a finished top is paused and stopped, since those
			// below already are.
			for (int i = stack.size() - 1; i >= 0; i--) {
				ActivityController<? extends Activity> c = stack.get(i);
				if (!c.get().isFinishing()) continue;
				boolean wasTop = i == stack.size() - 1;
				stack.remove(i);
				if (wasTop) c.pause().stop();
				c.destroy();
				if (wasTop && !stack.isEmpty()) {
					// The activity under a finished top comes back through restart, start and
					// resume, as after a back press.
					top().restart().start().resume().visible();
					onFront.accept(top().get());
				}
				changed = true;
			}
			// Idle means nothing new was started, no job is left in
			// httputils2service._taskidtojob, and the main queue is empty.
			if (!changed && httputils2service._taskidtojob.getSize() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
				// A next scheduled time of 0 means nothing is queued at all.
				if (shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() == 0) return;
				// a delayed task (a Sleep, a timer): run what is due within the next second
				shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
				// Tasks due later than a second stay unrun. The loop stops only when the tasks
				// that ran started nothing new.
				if (shadowOf(app()).peekNextStartedActivity() == null && shadowOf(app()).peekNextStartedService() == null
						&& httputils2service._taskidtojob.getSize() == 0 && stack.stream().noneMatch(c -> c.get().isFinishing()))
					return;
			}
			// A request is still out, so a 5 ms sleep keeps the loop from spinning while it waits.
			if (httputils2service._taskidtojob.getSize() > 0) sleep(5);
		}
		throw new IllegalStateException("The app did not settle");
	}

	private Class<?> classOf(Intent i) {
		try {
			return Class.forName(i.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	// ---- what the user does and sees

	public void click(View v) {
		// performClick returns false when no listener is set, so a click on a dead view fails the
		// test.
		if (!v.performClick()) throw new AssertionError("Nothing handles a click on " + v);
		settle();
	}

	public void type(TextView field, String text) {
		field.setText(text);
		settle();
	}

	/** Answers the next modal message box with this button (DialogInterface.BUTTON_POSITIVE, ...). */
	public void answerNextMsgbox(int button) {
		// The answer is posted to the main thread, so it runs once the app shows the box and waits
		// on it, not before.
		new Handler(Looper.getMainLooper()).post(() -> ((AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(button).performClick());
	}

	/** Types the text into the next modal input dialog and answers it with this button. */
	public void answerNextInput(String text, int button) {
		new Handler(Looper.getMainLooper()).post(() -> {
			AlertDialog d = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
			((TextView) find(d.getWindow().getDecorView(), v -> v instanceof android.widget.EditText).get(0)).setText(text);
			d.getButton(button).performClick();
		});
	}

	public String lastToast() {
		CharSequence t = ShadowToast.getTextOfLatestToast();
		// This is null when no toast has been shown.
		return t == null ? null : t.toString();
	}

	/** The views under this one that match, in drawing order. */
	public static List<View> find(View root, Predicate<View> match) {
		ArrayList<View> out = new ArrayList<>();
		// The root itself is tested, and children are visited depth first in child order.
		if (match.test(root)) out.add(root);
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(find(((ViewGroup) root).getChildAt(i), match));
		return out;
	}

	/** The shown text views under this one whose text contains the text. */
	public static List<View> withText(View root, String text) {
		// isShown checks every ancestor, so views that are hidden, or under a hidden parent, are
		// left out.
		return find(root, v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text));
	}
}
