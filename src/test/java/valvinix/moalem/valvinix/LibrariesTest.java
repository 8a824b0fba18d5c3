/*
 * Robolectric tests that call the bundled view libraries directly on a started act_camera, with
 * native graphics so that drawn pixels can be read. Views are added at fixed sizes with add() and
 * then checked by drawing them into bitmaps and reading pixel colours, text measurements or image
 * matrices. Library events are sent to the Events class module, which records each one; event()
 * and first() wait for a matching record and then remove it, so each record is consumed once.
 * Glide loads run off the main thread, so await() alternates settle() with short sleeps until a
 * condition holds or 500 rounds pass.
 */
package valvinix.moalem.valvinix;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;

import android.graphics.*;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.*;
import android.view.*;
import android.widget.*;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.*;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;
import anywheresoftware.b4a.objects.streams.File;

import com.dalvilia.arminkh.smartstring;
import com.github.aakira.expandablelayout.util.DividerItemDecoration;
import com.glide.*;

import flm.b4a.ratingbar.RatingBar;
import ir.bramerel.view.HitexPhotoView;
import ir.bramerel.view.RotatePhotoView;
import ir.sylavio.radius.Radius;
import ir.sylavio.sharebtn.Amir_ShareBtn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Objects;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** The libraries of the first commit that the app itself does not call, through their own public calls. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibrariesTest {
	@Rule
	public AppHost host = new AppHost();
	/**
	 * The activityBA of act_camera, set in start() before each test; most library calls take it as
	 * their host.
	 */
	private BA ba;
	private Events ev;
	private final Hitex_Glide glide = new Hitex_Glide();

	/** A class module that takes the libraries' events: subs found by name on its own BA. */
	public static class Events extends B4AClass.ImplB4AClass {
		/**
		 * Each record is {event name, tag, payload...}; first() removes a record once a test has
		 * matched it.
		 */
		final ArrayList<Object[]> got = new ArrayList<>();
		final BA own;

		Events(BA parent) {
			// Sets both own and the inherited ba field to a BA whose target is this object;
			// loadHtSubs then registers this class's methods on it, so the subs below can be
			// raised as events.
			own = ba = new BA(parent, this, null, "events");
			ba.loadHtSubs(getClass());
		}

		private void on(Object... e) { got.add(e); }
		/**
		 * Each sub's name is an event prefix passed below ("ev", "hiv", "rb" or "pv") followed by
		 * the event; the second slot holds the request's tag, or null for view events.
		 */
		public void _ev_ongetbitmap(Object tag, Object b) { on("bitmap", tag, b); }
		public void _ev_onloadstarted(Object tag, Object d) { on("started", tag, d); }
		public void _ev_onresourceready(Object tag, Object d) { on("ready", tag, d); }
		public void _ev_onloadfailed(Object tag, Object d) { on("failed", tag, d); }
		public void _ev_onlistenerresourceready(Object tag, Object d) { on("lready", tag, d); }
		public void _ev_onlistenerloadfailed(Object tag, Object m) { on("lfailed", tag, m); }
		public void _hiv_click() { on("click", null); }
		public void _rb_changed(float r) { on("rating", null, r); }
		public void _pv_onphototap(float x, float y) { on("tap", null, x, y); }
	}

	@Before
	public void start() {
		// act_camera must be started first so that mostCurrent and its activityBA exist for every
		// helper.
		host.start(act_camera.class);
		ba = act_camera.mostCurrent.activityBA;
		ev = new Events(ba);
	}

	// ---- Glide (com.glide)

	@Test
	public void glideLoadsEachSourceIntoItsView() throws Exception {
		String dir = new File().getDirInternal();
		// The blue bitmap is saved as a PNG in internal storage so that v[2] can load it by folder
		// and file name.
		try (FileOutputStream o = new FileOutputStream(File.Combine(dir, "blue.png"))) {
			bw(Color.BLUE).getObject().compress(Bitmap.CompressFormat.PNG, 100, o);
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		bw(Color.YELLOW).getObject().compress(Bitmap.CompressFormat.PNG, 100, png);
		BitmapDrawable red = new BitmapDrawable();
		red.Initialize(bw(Color.RED).getObject());
		// One image view per source: URL, asset, file, bitmap, PNG bytes, drawable, and a failing
		// URL with placeholder and error.
		ImageViewWrapper[] v = new ImageViewWrapper[7];
		for (int i = 0; i < v.length; i++) v[i] = imageView();
		glide.Load(ba, "http", store("a.png")).Into(v[0]);
		glide.Load(ba, File.getDirAssets(), "nothing2.png").Into(v[1]);
		glide.Load(ba, dir, "blue.png").Into(v[2]);
		Hitex_RequestManager m = glide.With(ba);
		m.Load3(bw(Color.GREEN)).Into(v[3]);
		m.Load6(png.toByteArray()).Into(v[4]);
		m.Load4(red).Into(v[5]);
		// none.gif cannot be loaded, so the gray placeholder is replaced by the magenta error
		// bitmap, the colour expected in v[6].
		glide.Load2(ba, store("none.gif")).Apply(glide.getRO().Placeholder(bw(Color.GRAY))).Apply(glide.getRO().Error(bw(Color.MAGENTA))).Into(v[6]);
		// want[i] is the centre colour expected in v[i]; near allows a small per-channel
		// difference from PNG encoding and scaling.
		int[] want = {storeColour("a.png"), 0xFF9E9E9E, Color.BLUE, Color.GREEN, Color.YELLOW, Color.RED, Color.MAGENTA};
		await(() -> { for (int i = 0; i < v.length; i++) if (!near(want[i], shown(v[i]))) return false; return true; });
	}

	@Test
	public void glideTargetsRaiseTheirEvents() throws Exception {
		// Called without a tag argument, GetBitmap's event is expected to carry the tag 0.
		glide.GetBitmap(ev.own, "ev", store("b.png"));
		Bitmap b = ((BitmapWrapper) event("bitmap", 0)[2]).getObject();
		assertTrue(near(storeColour("b.png"), b.getPixel(5, 5)));
		// The 16 by 16 override and the RGB_565 format both apply to the bitmap that the event
		// delivers.
		glide.GetBitmap2(ev.own, "ev", "small", store("b.png"), glide.getRO().Override(16, 16).Format("PREFER_RGB_565"));
		b = ((BitmapWrapper) event("bitmap", "small")[2]).getObject();
		assertEquals(16, b.getWidth());
		assertEquals(Bitmap.Config.RGB_565, b.getConfig());

		// With a placeholder, target T first gets onloadstarted with the gray bitmap, then
		// listener L and target T each get the loaded image under their own tag.
		glide.Load2(ba, store("d.png")).Apply(glide.getRO().Override(8, 8).Placeholder(bw(Color.GRAY))).Listener(ev.own, "ev", "L").Into2(ev.own, "ev", "T");
		assertEquals(Color.GRAY, centre(event("started", "T")[2]));
		assertTrue(near(storeColour("d.png"), centre(event("lready", "L")[2])));
		assertTrue(near(storeColour("d.png"), centre(event("ready", "T")[2])));
		glide.Load2(ba, store("none.gif")).Apply(glide.getRO().Override(8, 8).Error(bw(Color.MAGENTA))).Listener(ev.own, "ev", "L2").Into2(ev.own, "ev", "T2");
		// On failure the listener gets a message that includes the 404 status, while the target
		// gets the error drawable.
		String why = (String) event("lfailed", "L2")[2];
		assertTrue(why, why.contains("404"));
		assertEquals(Color.MAGENTA, centre(event("failed", "T2")[2]));
		// ThumbnailSize only accepts a fraction of the full size, so 1.5 throws.
		assertThrows(IllegalArgumentException.class, () -> glide.Load2(ba, store("e.png")).ThumbnailSize(1.5f));
		Hitex_RequestBuilderDrawable whole = glide.Load2(ba, store("c.png"));
		// The clone takes the 8-pixel override without changing whole, which still loads at its
		// full 64-pixel width.
		whole.Clone().Apply(glide.getRO().Override(8, 8)).Into2(ev.own, "ev", "small");
		whole.Into2(ev.own, "ev", "whole");
		assertEquals(8, ((Drawable) event("ready", "small")[2]).getIntrinsicWidth());
		assertEquals(64, ((Drawable) event("ready", "whole")[2]).getIntrinsicWidth());
	}

	@Test
	public void glideShowsGifsInItsImageView() throws Exception {
		String gif = File.Combine(new File().getDirInternal(), "red.gif");
		// The GIF bytes are written to a file so that AsGifLoad can read them from a path.
		try (FileOutputStream o = new FileOutputStream(gif)) {
			o.write(new byte[]{'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0, (byte) 0xFF, 0, 0, 0, 0, 0,
					',', 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 'D', 1, 0, ';'});
		}
		Hitex_ImageView hiv = new Hitex_ImageView();
		// The "hiv" prefix makes a click on the view raise _hiv_click.
		hiv.Initialize(ev.own, "hiv");
		add(hiv.getObject(), 32, 32);
		// Into takes an ImageViewWrapper, so the Hitex_ImageView's view is wrapped as one.
		glide.With(ba).AsGifLoad(gif).Into((ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), hiv.getObject()));
		// The GIF drawable is set only after the background load, so the test waits for it.
		await(() -> hiv.getGifDrawable().getObjectOrNull() != null);
		Hitex_GifDrawable g = hiv.getGifDrawable();
		assertEquals(1, g.getFrameCount());
		assertEquals(Color.RED, g.getFirstFrame().getObject().getPixel(0, 0));
		g.Stop();
		assertFalse(g.getObject().isRunning());
		g.StartFromFirstFrame();
		assertTrue(g.getObject().isRunning());
		host.click(hiv.getObject());
		event("click", null);
		// Loading a PNG as a GIF fails, so the listener gets lfailed.
		glide.With(ba).AsGifLoad(store("f.png")).Apply(glide.getRO().Override(8, 8)).Listener(ev.own, "ev", "png").Into2(ev.own, "ev", "png");
		event("lfailed", "png");
		glide.With(ba).AsGifLoad(gif).Apply(glide.getRO().Override(8, 8)).Into2(ev.own, "ev", "gif");
		assertEquals(Color.RED, centre(event("ready", "gif")[2]));
		Hitex_RequestBuilderGifDrawable notGif = glide.With(ba).AsGifLoad(store("f.png"));
		notGif.Clone().Apply(glide.getRO().Error(bw(Color.MAGENTA))).Into2(ev.own, "ev", "error");
		// Without an Error option, the failed event's payload is null; the clone with Error gets
		// magenta.
		notGif.Into2(ev.own, "ev", "none");
		assertEquals(Color.MAGENTA, centre(event("failed", "error")[2]));
		assertNull(event("failed", "none")[2]);
	}

	@Test
	public void glideCachesAndPausesItsLoads() throws Exception {
		String url = store("g.png");
		// Before any network load, a cache-only request has nothing to return.
		assertEquals("lfailed", fromCache(url, "nothing yet"));
		glide.Load2(ba, url).Apply(glide.getRO().Override(64, 64)).Listener(ev.own, "ev", "net").Into2(ev.own, "ev", "net");
		event("lready", "net");
		java.io.File disk = new java.io.File(glide.GetPhotoCacheDir(ba));
		// The network load leaves exactly one file in the disk cache.
		assertEquals(1, disk.list().length);
		com.glide.Glide g = glide.Get(ba);
		g.ClearMemory(ba);
		// With the memory cache cleared, the disk cache still serves the image, and that hit puts
		// it back in memory.
		assertEquals("lready", fromCache(url, "disk"));
		g.ClearDiskCache();
		// The disk cache is emptied off the main thread, so the test waits for the directory to be
		// empty; the memory copy then still serves the next load.
		await(() -> disk.list().length == 0);
		assertEquals("lready", fromCache(url, "memory"));
		g.TrimMemory("TRIM_MEMORY_COMPLETE");
		// With memory trimmed completely and the disk cache empty, a cache-only load fails.
		assertEquals("lfailed", fromCache(url, "trimmed"));

		Hitex_RequestManager m = glide.With(ba);
		m.PauseRequests();
		ImageViewWrapper v = imageView();
		Hitex_ViewTargetDrawable t = glide.Load2(ba, store("h.png")).Into(v);
		// The sleep and settle give a paused request time to run; the view must still have no
		// drawable.
		Thread.sleep(200);
		host.settle();
		assertNull(v.getObject().getDrawable());
		m.ResumeRequests();
		await(() -> near(storeColour("h.png"), shown(v)));
		assertTrue(t.getRequest().IsComplete());
		// Clear cancels the view's request and removes its drawable.
		m.Clear(cv(v));
		assertNull(v.getObject().getDrawable());
	}

	/** Loads the URL from Glide's caches only: "lready" or "lfailed". */
	private String fromCache(String url, String tag) throws Exception {
		glide.Load2(ba, url).Apply(glide.getRO().Override(64, 64).OnlyRetrieveFromCache(true)).Listener(ev.own, "ev", tag).Into2(ev.own, "ev", tag);
		// Only records whose name starts with "l", lready or lfailed, match; the target's own
		// ready or failed record stays in got.
		return (String) first(e -> tag.equals(e[1]) && e[0].toString().startsWith("l"))[0];
	}

	// ---- the other libraries

	@Test
	public void smartstringStylesLabels() throws Exception {
		smartstring s = new smartstring();
		s._initialize(ba);
		LabelWrapper l = label("Hello world", 200, 60);
		ConcreteViewWrapper c = cv(l);
		// Type 1 underlines characters 0 to 5, type 2 strikes through 6 to 11, and type 9 removes
		// every span, as the check over all 11 characters shows.
		s._applytextdecoration(c, 1, 0, 5);
		span(l, UnderlineSpan.class);
		s._applytextdecoration(c, 2, 6, 11);
		assertEquals(6, ((Spanned) l.getObject().getText()).getSpanStart(span(l, StrikethroughSpan.class)));
		s._applytextdecoration(c, 9, 0, 5);
		assertEquals(0, ((Spanned) l.getObject().getText()).getSpans(0, 11, Object.class).length);
		// For scaling, type 1 adds a relative size span and type 2 a horizontal scale span.
		s._applytextscale(c, 1, 1.5, 0, 5);
		assertEquals(1.5f, span(l, RelativeSizeSpan.class).getSizeChange(), 0);
		s._applytextscale(c, 2, 2, 6, 8);
		assertEquals(2f, span(l, ScaleXSpan.class).getScaleX(), 0);
		s._applytextcolor(c, 1, Color.RED, 0, 5);
		assertEquals(Color.RED, span(l, ForegroundColorSpan.class).getForegroundColor());
		s._applytextcolor(c, 2, Color.BLUE, 6, 11);
		assertEquals(Color.BLUE, span(l, BackgroundColorSpan.class).getBackgroundColor());
		// Style "1" gives a bold StyleSpan, and "SERIF" a TypefaceSpan with family serif.
		s._applytextstyle(c, 1, "1", 0, 5);
		assertEquals(Typeface.BOLD, span(l, StyleSpan.class).getStyle());
		s._applytextstyle(c, 2, "SERIF", 6, 11);
		assertEquals("serif", span(l, TypefaceSpan.class).getFamily());

		TextView t = l.getObject();
		s._setlinesandellipsize(c, 3, "end", 0);
		assertEquals(3, t.getMaxLines());
		assertEquals(TextUtils.TruncateAt.END, t.getEllipsize());
		s._setlinesandellipsize(c, 1, "marquee", 2);
		assertEquals(1, t.getMaxLines());
		assertEquals(2, t.getMarqueeRepeatLimit());
		s._setellipsize(c, "MIDDLE", 0);
		// "AROUND" is not a TruncateAt name, so the earlier MIDDLE stays in place.
		s._setellipsize(c, "AROUND", 0);
		assertEquals(TextUtils.TruncateAt.MIDDLE, t.getEllipsize());
		s._setlinespacingmultiplier(c, 1.5f);
		assertEquals(1.5f, s._getlinespacingmultiplier(c), 0);
		assertEquals(0f, s._getlinespacingextra(c), 0);
		s._setpadding(c, 1, 2, 3, 4);
		// Padding 1 + 2 + 3 + 4 adds up to 10.
		assertEquals(10, t.getPaddingLeft() + t.getPaddingTop() + t.getPaddingRight() + t.getPaddingBottom());
		LabelWrapper other = label("x", 50, 20);
		l.setTextSize(23);
		l.setTypeface(Typeface.MONOSPACE);
		// Copying takes both the text size, 23, and the typeface from l to other.
		s._copytextstyle(c, cv(other));
		assertEquals(23, other.getTextSize(), 0.01);
		assertEquals(Typeface.MONOSPACE, other.getTypeface());
	}

	@Test
	public void smartstringFitsTextToLabels() throws Exception {
		smartstring s = new smartstring();
		s._initialize(ba);
		String text = "The quick brown fox jumps over the lazy dog again and again";
		LabelWrapper l = label(text, 200, 60);
		// Starting from 40, the text is shrunk until it fills 2 lines and fits the 60-pixel
		// height.
		s._fittexttolines(cv(l), "", 40, 2, 0);
		assertTrue(l.getTextSize() < 40 && lines(l) == 2 && fits(l));
		s._fittextheight(cv(l = label(text, 200, 60)), "", 40, false, 0);
		assertTrue(l.getTextSize() < 40 && fits(l));
		// With growing allowed, a start size of 10 rises while the text still fits.
		s._fittextheight(cv(l = label(text, 200, 60)), "", 10, true, 0);
		assertTrue(l.getTextSize() > 10 && fits(l));
		// Single-line fitting leaves the text between 180 and 200 pixels wide on a 200-pixel
		// label.
		s._fitsinglelinetext(cv(l = label(text, 200, 60)), 10, "", 20);
		assertTrue(lines(l) == 1 && width(l) > 180 && width(l) <= 200);
		s._fittexttowidth(cv(l = label("Fill", 200, 300)), "");
		assertTrue(lines(l) == 1 && width(l) > 190 && width(l) <= 200);
		// On a 60-pixel-tall label the height, not the width, limits the size, so the text stays
		// under 100 pixels wide.
		s._fittexttowidth(cv(l = label("Fill", 200, 60)), "");
		assertTrue(width(l) < 100 && fits(l));
		android.util.DisplayMetrics screen = l.getObject().getResources().getDisplayMetrics();
		// Half the screen's width and height, with the screen density, a base of 14 and a factor
		// of 0.5, are expected to give 21, which is 14 × 1.5.
		s._setresponsivetextsize(cv(l), screen.widthPixels / 2, screen.heightPixels / 2, screen.density, "", 14, 0.5);
		assertEquals(21, l.getTextSize(), 0.1);
	}

	@Test
	public void ratingBarShowsAndTakesTheRating() throws Exception {
		RatingBar rb = new RatingBar();
		// Five star items and the event prefix "rb", so rating changes reach _rb_changed.
		rb.Initialize(ev.own, 5, true, "rb");
		add(rb.getObject(), 250, 50);
		rb.SetLayout(0, 0, 250, 50);
		rb.SetBitmaps(bw(Color.RED), bw(Color.YELLOW), bw(Color.GRAY));
		rb.setRating(3.5f);
		// SetBitmaps gave red, yellow and gray bitmaps, and a rating of 3.5 shows three red stars,
		// one yellow and one gray.
		assertStars(rb, Color.RED, Color.RED, Color.RED, Color.YELLOW, Color.GRAY);
		rb.setRating(9);
		// A rating of 9 is capped at 5, the number of stars.
		assertEquals(5, rb.getRating(), 0);
		// A touch at x 130 on the 250-pixel bar sets 3, and a move to 150 sets 3.5; each change
		// raises the event.
		rb.getObject().dispatchTouchEvent(touch(ACTION_DOWN, 130, 10));
		assertEquals(3f, event("rating", null)[2]);
		assertStars(rb, Color.RED, Color.RED, Color.RED, Color.GRAY, Color.GRAY);
		rb.getObject().dispatchTouchEvent(touch(ACTION_MOVE, 150, 10));
		assertEquals(3.5f, event("rating", null)[2]);
		rb.setEnabled(false);
		rb.getObject().dispatchTouchEvent(touch(ACTION_DOWN, 10, 10));
		// Once disabled, the bar ignores touches and keeps 3.5.
		assertEquals(3.5f, rb.getRating(), 0);
	}

	@Test
	public void ratingBarSpreadsForcedStarsEvenly() throws Exception {
		RatingBar rb = new RatingBar();
		rb.Initialize(ev.own, 5, true, "rb");
		add(rb.getObject(), 250, 50);
		rb.ForceItemWidth(40);
		// With 40-pixel items forced on a 250-pixel bar, the fifth item is expected to start at
		// 195.
		assertEquals(195, ((anywheresoftware.b4a.BALayout.LayoutParams) rb.getObject().getChildAt(4).getLayoutParams()).left);
		RatingBar one = new RatingBar();
		one.Initialize(ev.own, 1, true, "one");
		add(one.getObject(), 50, 50);
		one.ForceItemWidth(40);
		assertEquals(47, one.getWidth());
	}

	@Test
	public void photoViewsZoomAndTurnThePhoto() throws Exception {
		HitexPhotoView pv = new HitexPhotoView();
		pv.Initialize(ev.own, "pv");
		ImageView v = pv.getObject();
		add(v, 128, 128);
		pv.setSetImageBitmap(bw(Color.RED).getObject());
		// The 8-pixel bitmap is fitted to the 128-pixel view, giving a scale of 128 / 8 = 16.
		assertEquals(16, matrix(v)[0], 0.01);
		pv.SetScale(2, 64, 64, false);
		assertEquals(32, matrix(v)[0], 0.01);
		pv.SetScale(10, 64, 64, false);
		// Scale 10 is capped at 48, three times the fitted 16.
		assertEquals(48, matrix(v)[0], 0.01);
		pv.SetScaleType(pv.CENTER);
		// CENTER shows the bitmap unscaled, at scale 1.
		assertEquals(1, matrix(v)[0], 0.01);
		// The scale levels are given out of order (3 above 2), so they are rejected.
		assertThrows(IllegalArgumentException.class, () -> pv.SetScaleLevels(3, 2, 4));
		v.dispatchTouchEvent(touch(ACTION_DOWN, 65, 63));
		v.dispatchTouchEvent(touch(ACTION_UP, 65, 63));
		// At scale 1 the 8-pixel bitmap is centred at 60 to 68, so the tap at (65, 63) maps to
		// (5/8, 3/8) = (0.625, 0.375).
		Object[] tap = event("tap", null);
		assertEquals(0.625f, (float) tap[2], 0.01);
		assertEquals(0.375f, (float) tap[3], 0.01);
		pv.setSetRotationTo(90);
		assertEquals(90, rotation(v), 0.1);
		pv.setSetRotationBy(-30);
		assertEquals(60, rotation(v), 0.1);
		pv.setSetRotationTo(0);
		turnWithTwoFingers(v);
		// A plain photo view ignores the two-finger turn; after RotatePhotoView.init the same
		// gesture turns the photo 90 degrees.
		assertEquals(0, rotation(v), 0.1);
		new RotatePhotoView().init((uk.co.senab.photoview.PhotoView) v);
		turnWithTwoFingers(v);
		assertEquals(90, rotation(v), 0.5);
	}

	private static void turnWithTwoFingers(View v) {
		// Marks the second pointer in the pointer down and pointer up actions.
		int second = 1 << ACTION_POINTER_INDEX_SHIFT;
		// Two fingers start level at y 64, at x 34 and 94, then move to upright positions at x 64,
		// y 34 and 94: a quarter turn about the centre.
		v.dispatchTouchEvent(touch(ACTION_DOWN, 34, 64));
		for (int a : new int[]{ACTION_POINTER_DOWN | second, ACTION_MOVE}) v.dispatchTouchEvent(touch(a, 34, 64, 94, 64));
		for (int a : new int[]{ACTION_MOVE, ACTION_POINTER_UP | second}) v.dispatchTouchEvent(touch(a, 64, 34, 64, 94));
		v.dispatchTouchEvent(touch(ACTION_UP, 64, 34));
	}

	@Test
	public void radiusGivesRoundedStateBackgrounds() throws Exception {
		TextView t = label("ok", 100, 40).getObject();
		Radius r = new Radius();
		r.Initialize(t, ba);
		r.setBackgroundColor(Color.RED);
		r.setBackgroundPressedColor(Color.BLUE);
		r.setStrokeWidth(2);
		r.setStrokeColor(Color.GREEN);
		r.setRadius(8);
		r.setTextPressedColor(Color.WHITE);
		r.Start();
		Bitmap b = draw(t.getBackground(), 100, 40);
		// Centre red; x 1 lies inside the 2-pixel green stroke; pixel (0, 0) is cut off by the
		// 8-pixel corner radius, so it stays transparent.
		assertEquals(Color.RED, b.getPixel(50, 20));
		assertEquals(Color.GREEN, b.getPixel(1, 20));
		assertEquals(0, b.getPixel(0, 0));
		t.setPressed(true);
		assertEquals(Color.BLUE, draw(t.getBackground(), 100, 40).getPixel(50, 20));
		// Pressing swaps in the pressed background and the pressed text colour.
		assertEquals(Color.WHITE, t.getCurrentTextColor());

		TextView pill = label("pill", 100, 40).getObject();
		r.Initialize(pill, ba);
		r.setBackgroundColor(Color.RED);
		r.setBackgroundEnabledColor(Color.GRAY);
		r.setRadiusHalfHeightEnable(true);
		r.Start();
		// A half-height radius on a 40-pixel-tall view is 20.
		assertEquals(20, ((GradientDrawable) pill.getBackground().getCurrent()).getCornerRadius(), 0.01);
		pill.setEnabled(false);
		assertEquals(Color.GRAY, draw(pill.getBackground(), 100, 40).getPixel(50, 20));
	}

	@Test
	public void shareButtonOpensAndCloses() throws Exception {
		Amir_ShareBtn s = new Amir_ShareBtn();
		s.Initialize(ba, "sb");
		add(s.getObject(), 300, 200);
		// The pixel at (150, 5) is transparent before the animation, opaque once it has run, and
		// transparent again after reset.
		assertEquals(0, Color.alpha(snap(s.getObject()).getPixel(150, 5)));
		s.startAnimation();
		host.settle();
		assertEquals(255, Color.alpha(snap(s.getObject()).getPixel(150, 5)));
		s.reset();
		assertEquals(0, Color.alpha(snap(s.getObject()).getPixel(150, 5)));
	}

	@Test
	public void dividerIsDrawnUnderEachRow() throws Exception {
		RecyclerView rv = new RecyclerView(act_camera.mostCurrent);
		rv.setLayoutManager(new LinearLayoutManager(act_camera.mostCurrent));
		// Three white rows 20 pixels tall; only the second row has a 6-pixel bottom margin, to
		// show that the divider follows the margin.
		rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
			public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
				View row = new View(parent.getContext());
				row.setBackgroundColor(Color.WHITE);
				return new RecyclerView.ViewHolder(row) { };
			}

			public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
				RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(-1, 20);
				lp.bottomMargin = position == 1 ? 6 : 0;
				h.itemView.setLayoutParams(lp);
			}

			public int getItemCount() {
				return 3;
			}
		});
		rv.addItemDecoration(new DividerItemDecoration(act_camera.mostCurrent));
		add(rv, 100, 200);
		Bitmap b = snap(rv);
		for (int i = 0; i < 3; i++) {
			View row = rv.getChildAt(i);
			// The divider is expected just below the row's bottom margin, on a pixel that is
			// neither transparent nor white, with the next row starting below it.
			int line = row.getBottom() + ((RecyclerView.LayoutParams) row.getLayoutParams()).bottomMargin;
			assertEquals(Color.WHITE, b.getPixel(50, row.getTop() + 10));
			assertTrue("row " + i, Color.alpha(b.getPixel(50, line)) > 0 && b.getPixel(50, line) != Color.WHITE);
			if (i < 2) assertTrue(rv.getChildAt(i + 1).getTop() > line);
		}
	}

	// ---- helpers

	private String store(String name) {
		return "https://" + mcode._s.UrlMain + "/images/" + name;
	}

	static int storeColour(String name) {
		// The hue comes from the low 16 bits of the name's hashCode, scaled to 0 to 360 degrees,
		// with saturation 0.35 and value 0.9; for example low bits 0x8000 give hue 180.
		return Color.HSVToColor(new float[]{(name.hashCode() & 0xffff) / 65536f * 360f, 0.35f, 0.9f});
	}

	static boolean near(int a, int b) {
		// Compares alpha, red, green and blue byte by byte, allowing a difference of 2 each, so
		// 0xFF0000FF and 0xFF0102FD count as near.
		for (int shift = 0; shift < 32; shift += 8)
			if (Math.abs((a >>> shift & 0xFF) - (b >>> shift & 0xFF)) > 2) return false;
		return true;
	}

	private static BitmapWrapper bw(int colour) {
		Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		b.eraseColor(colour);
		return (BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new BitmapWrapper(), b);
	}

	private static ConcreteViewWrapper cv(ViewWrapper<?> w) {
		// Rewraps the same view as the ConcreteViewWrapper type that smartstring and Clear take.
		return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), w.getObject());
	}

	private ImageViewWrapper imageView() {
		ImageViewWrapper v = new ImageViewWrapper();
		v.Initialize(ba, "");
		add(v.getObject(), 64, 64);
		return v;
	}

	/** A label without font padding: smartstring counts lines as the text's height over the line height. */
	private LabelWrapper label(String text, int w, int h) {
		LabelWrapper l = new LabelWrapper();
		l.Initialize(ba, "");
		l.setText((Object) text);
		l.getObject().setIncludeFontPadding(false);
		add(l.getObject(), w, h);
		return l;
	}

	private static void add(View v, int w, int h) {
		// The view is measured and laid out at once, so sizes and drawing are ready without
		// waiting for a layout pass.
		act_camera.mostCurrent._activity.AddView(v, 0, 0, w, h);
		v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		v.layout(0, 0, w, h);
	}

	private static int shown(ImageViewWrapper v) {
		Drawable d = v.getObject().getDrawable();
		// A view without a drawable gives 0, fully transparent, which never matches the opaque
		// colours the tests expect.
		return d == null ? 0 : centre(d);
	}

	private static int centre(Object d) {
		// The drawable is drawn into a 16 by 16 bitmap and the pixel at (8, 8) is read.
		return draw((Drawable) d, 16, 16).getPixel(8, 8);
	}

	private static Bitmap draw(Drawable d, int w, int h) {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		d.setBounds(0, 0, w, h);
		d.draw(new Canvas(b));
		return b;
	}

	private static Bitmap snap(View v) {
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		return b;
	}

	private static float[] matrix(ImageView v) {
		float[] m = new float[9];
		v.getImageMatrix().getValues(m);
		return m;
	}

	private static float rotation(ImageView v) {
		// atan2 of the matrix's skew-y and scale-x values; a quarter turn makes scale-x 0 and
		// skew-y positive, giving 90 degrees.
		return (float) Math.toDegrees(Math.atan2(matrix(v)[3], matrix(v)[0]));
	}

	private static MotionEvent touch(int action, float... xy) {
		// xy holds x, y pairs, one pair per pointer; pointer ids run from 0.
		int n = xy.length / 2;
		PointerProperties[] p = new PointerProperties[n];
		PointerCoords[] c = new PointerCoords[n];
		for (int i = 0; i < n; i++) {
			p[i] = new PointerProperties();
			p[i].id = i;
			c[i] = new PointerCoords();
			c[i].x = xy[2 * i];
			c[i].y = xy[2 * i + 1];
		}
		return obtain(0, 0, action, n, p, c, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	/** The label's one span, of that type. */
	private static <T> T span(LabelWrapper l, Class<T> type) {
		// The range 0 to 99 covers every label text used here; the assertion requires exactly one
		// span of that type.
		T[] spans = ((Spanned) l.getObject().getText()).getSpans(0, 99, type);
		assertEquals(1, spans.length);
		return spans[0];
	}

	private static void assertStars(RatingBar rb, int... colours) {
		for (int i = 0; i < colours.length; i++)
			assertEquals("star " + i, colours[i], centre(((ImageView) rb.getObject().getChildAt(i)).getDrawable()));
	}

	private static boolean fits(LabelWrapper l) {
		// True when the text's measured multiline height is no taller than the label.
		return new StringUtils().MeasureMultilineTextHeight(l.getObject(), l.getText()) <= l.getHeight();
	}

	private static int lines(LabelWrapper l) {
		// Counts lines by laying out the text at the label's width with the label's paint.
		return android.text.StaticLayout.Builder.obtain(l.getText(), 0, l.getText().length(), l.getObject().getPaint(), l.getWidth()).build().getLineCount();
	}

	private static float width(LabelWrapper l) {
		return l.getObject().getPaint().measureText(l.getText());
	}

	private Object[] event(String name, Object tag) throws InterruptedException {
		// Objects.equals lets a null tag match view events, which carry no tag.
		return first(e -> e[0].equals(name) && Objects.equals(e[1], tag));
	}

	private Object[] first(Predicate<Object[]> match) throws InterruptedException {
		await(() -> ev.got.stream().anyMatch(match));
		// The matched record is removed, so a later call with the same name and tag waits for the
		// next one.
		Object[] e = ev.got.stream().filter(match).findFirst().get();
		ev.got.remove(e);
		return e;
	}

	/** Runs the main thread until the condition holds (Glide loads off the main thread). */
	private void await(BooleanSupplier done) throws InterruptedException {
		// 500 rounds of settle plus a 10 ms sleep give a background load about 5 seconds before
		// the test fails.
		for (int i = 0; i < 500; i++) {
			host.settle();
			if (done.getAsBoolean()) return;
			Thread.sleep(10);
		}
		throw new AssertionError("timed out");
	}
}
