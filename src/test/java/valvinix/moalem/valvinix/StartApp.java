package valvinix.moalem.valvinix;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README): starts the app's launcher activity, as a user's tap on its icon does, and runs it
 * until the home screen shows (choosing the first branch, as a user does on the first start), printing each activity that comes to the front and writing a picture of it under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Rule
	public AppHost host = new AppHost();
	/**
	 * Numbers the pictures in the order their activities came to the front.
	 */
	private int shown;

	@Test
	public void start() throws Exception {
		host.onFront = a -> {
			String name = a.getClass().getSimpleName();
			System.out.println("In front: " + name);
			// the picture is taken once the screen is laid out, when the main thread is next idle
			a.getWindow().getDecorView().post(() -> picture(a, "target/screen-" + (++shown) + "-" + name + ".png"));
		};
		host.launch();
		// on the first start the user chooses a branch: the first one, here
		if (host.front() instanceof act_selectshobe)
			host.click(AppHost.find(host.front().getWindow().getDecorView(), v -> "1001".equals(v.getTag())).get(0));
		if (!(host.front() instanceof act_home)) throw new AssertionError("The home screen did not show: " + host.front());
		// Uses the current count, so if act_home was the last activity announced, this rewrites
		// its picture with the settled screen.
		picture(host.front(), "target/screen-" + shown + "-act_home.png");
	}

	private static void picture(Activity a, String file) {
		View root = a.getWindow().getDecorView();
		// A view that is not laid out has width 0, and Bitmap.createBitmap throws on a zero size,
		// so no picture is taken.
		if (root.getWidth() == 0) return;
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality of 100 has no effect.
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
	}
}
