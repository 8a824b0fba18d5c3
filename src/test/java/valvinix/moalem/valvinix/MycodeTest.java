/*
 * Runs the helpers of mycode inside a Robolectric-hosted app: date spans and Jalali dates,
 * per-file settings, saved lists, number and null cleanup, parsing a response into goods, JPEG
 * bytes, cache cleanup, image loading and view styling. Helpers that need a BA get act_camera's
 * processBA through ba(), and the rest are called with null. Resumable helpers are awaited with
 * complete, and image loads are polled with shows.
 */
package valvinix.moalem.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;

/** The helpers of the code module mycode, on the app's own runtime. */
@RunWith(RobolectricTestRunner.class)
public class MycodeTest {
	@Rule
	public AppHost host = new AppHost();

	/**
	 * Starting act_camera is what gives act_camera.processBA a value, so each test that calls ba()
	 * also has that activity in front.
	 */
	private BA ba() {
		host.start(act_camera.class);
		return act_camera.processBA;
	}

	@Test
	public void datesAreSpansAndJalaliDates() throws Exception {
		// One day, two hours and three minutes in ticks, so the expected text holds the counts 1,
		// 2 and 3, with a trailing space after the last unit.
		long span = Common.DateTime.TicksPerDay + 2 * Common.DateTime.TicksPerHour + 3 * Common.DateTime.TicksPerMinute;
		assertEquals("1روز و 2ساعت و 3دقیقه ", mycode._between(null, 1000, 1000 + span));
		// Swapping start and end gives the same text, so the order of the two times does not
		// matter.
		assertEquals(mycode._between(null, 1000, 1000 + span), mycode._between(null, 1000 + span, 1000));
		// 2024/3/20 is the first day of 1403 and the day before it is the last day of 1402.
		// 2021/3/20 is the 30th day of the last month of 1399, so these cases cover the year
		// boundary and a leap year's long final month.
		assertEquals("1403/1/1", mycode._gregorian_to_jalali(null, "2024/3/20"));
		assertEquals("1402/12/29", mycode._gregorian_to_jalali(null, "2024/3/19"));
		assertEquals("1399/12/30", mycode._gregorian_to_jalali(null, "2021/3/20"));
	}

	@Test
	public void settingsFilesKeepRemoveAndDefault() throws Exception {
		BA ba = ba();
		// Reading before anything is written gives the default, and removing a key that was never
		// set must not fail.
		assertEquals("none", mycode._getsetting(ba, "t.dat", "Address", "none"));
		mycode._removesetting(ba, "t.dat", "Address");
		mycode._setsetting(ba, "t.dat", "Address", "تهران، خیابان اول");
		mycode._setsetting(ba, "t.dat", "Post", "1");
		assertEquals("تهران، خیابان اول", mycode._getsetting(ba, "t.dat", "Address", "none"));
		// Writing Post again replaces its value, and removing Address later leaves Post as it was.
		mycode._setsetting(ba, "t.dat", "Post", "2");
		assertEquals("2", mycode._getsetting(ba, "t.dat", "Post", "0"));
		mycode._removesetting(ba, "t.dat", "Address");
		assertEquals("none", mycode._getsetting(ba, "t.dat", "Address", "none"));
		assertEquals("2", mycode._getsetting(ba, "t.dat", "Post", "0"));
	}

	@Test
	public void savedListsComeBackWithTheirRecords() throws Exception {
		BA ba = ba();
		List l = new List();
		l.Initialize();
		// One list holds a record with text, int and float fields and a plain string, so one file
		// round-trips both kinds.
		mcode._adapterlistkala k = new mcode._adapterlistkala();
		k.FldC_Kala = "112101";
		k.FldN_Kala = "شیر";
		k.FldMande = 93;
		k.FldTedadJoz = 1.5f;
		l.Add(k);
		l.Add("text");
		mycode._saveobject(ba, l, "saved");
		List back = mycode._readobject(ba, "saved");
		assertEquals(2, back.getSize());
		mcode._adapterlistkala k2 = (mcode._adapterlistkala) back.Get(0);
		assertEquals("شیر", k2.FldN_Kala);
		assertEquals(93, k2.FldMande);
		assertEquals(1.5f, k2.FldTedadJoz, 0);
		assertEquals("text", back.Get(1));
		// An empty list reads back empty, and so does a name that was never saved.
		mycode._saveobject(ba, new List(), "empty");
		assertEquals(0, mycode._readobject(ba, "empty").getSize());
		assertEquals(0, mycode._readobject(ba, "never-saved").getSize());
	}

	@Test
	public void numbersAndNullsFromTheStore() throws Exception {
		// _is_int truncates "12.7" to 12 and turns non-numbers into 0, and _is_null maps the text
		// "null" and a real null to "".
		assertEquals(12, mycode._is_int(null, "12"));
		assertEquals(12, mycode._is_int(null, "12.7"));
		assertEquals(0, mycode._is_int(null, "abc"));
		assertEquals("", mycode._is_null(null, "null"));
		assertEquals("", mycode._is_null(null, null));
		assertEquals("x", mycode._is_null(null, "x"));
	}

	@Test
	public void responseBecomesGoodsAtTheUsersPrices() throws Exception {
		BA ba = ba();
		String json = "[{\"FldC_Kala\":\"1\",\"FldN_Kala\":\"a\",\"FldMande\":5,\"FldTedadKarton\":12,\"FldFee\":\"100\",\"FldFeeBadAzTakhfif\":\"90\",\"FldTipFee3\":\"80\",\"FldLink\":\"x.png,y.png\"},"
				+ "{\"FldC_Kala\":\"2\",\"FldN_Kala\":\"b\",\"FldMande\":0,\"FldTedadKarton\":0,\"FldFee\":\"200\",\"FldFeeBadAzTakhfif\":\"0\",\"FldTipFee3\":\"150\",\"FldLink\":\"\"}]";
		// With _feetip "0", the first good keeps FldFee 100 and FldFeeBadAzTakhfif 90.
		mcode._feetip = "0";
		java.util.List<?> goods = complete(ba, mycode._convertresponse2kalalist(ba, json));
		assertEquals(2, goods.size());
		mcode._adapterlistkala a = (mcode._adapterlistkala) goods.get(0);
		assertEquals("100", a.FldFee);
		assertEquals("90", a.FldFeeBadAzTakhfif);
		assertEquals(12, a.FldTedadKarton);
		// With _feetip "3", the second good's fee becomes its FldTipFee3, 150 instead of 200, so
		// this mcode static picks the price tier at conversion time.
		mcode._feetip = "3";
		a = (mcode._adapterlistkala) complete(ba, mycode._convertresponse2kalalist(ba, json)).get(1);
		assertEquals("150", a.FldFee);
	}

	/** Waits for a resumable sub as Wait For (sub) Complete does, and gives its result. */
	private java.util.List<?> complete(BA ba, Common.ResumableSubWrapper rs) throws Exception {
		// The array lets the callback hand back its resumed values; result[0][0] is the List the
		// sub returned.
		Object[][] result = new Object[1][];
		Common.WaitFor("complete", ba, new BA.ResumableSub() {
			@Override
			public void resume(BA ba, Object[] r) {
				result[0] = r;
			}
		}, rs);
		host.settle();
		return ((List) result[0][0]).getObject();
	}

	@Test
	public void bitmapBecomesJpegBytes() throws Exception {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.setObject(Bitmap.createBitmap(10, 6, Bitmap.Config.ARGB_8888));
		byte[] bytes = mycode._getbytefrombitmap(ba(), b, 90);
		// 0xFF then 0xD8 is the JPEG start-of-image marker, and decoding the bytes back gives the
		// same 10 by 6 size.
		assertEquals((byte) 0xFF, bytes[0]);
		assertEquals((byte) 0xD8, bytes[1]);
		Bitmap back = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		assertEquals(10, back.getWidth());
		assertEquals(6, back.getHeight());
	}

	@Test
	public void cacheOfEventPicturesIsDeleted() throws Exception {
		BA ba = ba();
		// After _deletecache, event0 and event19 are gone and event20 remains, which pins both
		// ends of what is removed.
		for (String n : new String[]{"event0.jpg", "event19.jpg", "event20.jpg"}) new File(starter._sharedfolder, n).createNewFile();
		mycode._deletecache(ba);
		assertFalse(new File(starter._sharedfolder, "event0.jpg").exists());
		assertFalse(new File(starter._sharedfolder, "event19.jpg").exists());
		assertTrue(new File(starter._sharedfolder, "event20.jpg").exists());
	}

	@Test
	public void imagesComeFromTheStoreOrThePlaceholder() throws Exception {
		BA ba = ba();
		ImageViewWrapper iv = new ImageViewWrapper();
		iv.Initialize(ba, "");
		act_camera.mostCurrent._activity.AddView(iv.getObject(), 0, 0, 64, 64);
		int placeholder = 0xFF9E9E9E;
		// A store image URL must show a picture whose middle pixel is near LibrariesTest's colour
		// for K1.PNG, and a string that is not an image must show the placeholder.
		mycode._downloadimage(ba, "https://" + mcode._s.UrlMain + "/images/K1.PNG", iv);
		assertTrue(shows(iv.getObject(), c -> LibrariesTest.near(c, LibrariesTest.storeColour("K1.PNG"))));
		mycode._downloadimage(ba, "not an image", iv);
		assertTrue(shows(iv.getObject(), c -> c == placeholder));
	}

	/** Waits for the view to show an image whose middle has a colour that passes (Glide loads off the main thread). */
	private boolean shows(ImageView v, java.util.function.IntPredicate colour) throws InterruptedException {
		// This makes up to 500 rounds of settling plus 10 ms of sleep, about five seconds, before
		// returning false. Only a BitmapDrawable is inspected, so any other drawable counts as not
		// loaded yet.
		for (int i = 0; i < 500; i++) {
			host.settle();
			Drawable d = v.getDrawable();
			if (d instanceof BitmapDrawable) {
				Bitmap b = ((BitmapDrawable) d).getBitmap();
				if (colour.test(b.getPixel(b.getWidth() / 2, b.getHeight() / 2))) return true;
			}
			Thread.sleep(10);
		}
		return false;
	}

	@Test
	public void labelsAreCutToTheirLines() throws Exception {
		BA ba = ba();
		LabelWrapper l = new LabelWrapper();
		l.Initialize(ba, "");
		mycode._fit_label_txtline(ba, l, 1);
		assertEquals(1, l.getObject().getMaxLines());
		assertEquals(TextUtils.TruncateAt.END, l.getObject().getEllipsize());
		l = new LabelWrapper();
		l.Initialize(ba, "");
		mycode._fit_label_txtline(ba, l, 3);
		assertEquals(3, l.getObject().getMaxLines());
	}

	@Test
	public void textBoxesAreWhiteAndRounded() throws Exception {
		BA ba = ba();
		EditTextWrapper t = new EditTextWrapper();
		t.Initialize(ba, "");
		mycode._textboxbackcolorwhite(ba, t);
		Drawable bg = t.getObject().getBackground();
		// A StateListDrawable is resolved to its current state's drawable before the white fill
		// and the corner radius are checked.
		Drawable normal = bg instanceof StateListDrawable ? bg.getCurrent() : bg;
		assertEquals(Color.WHITE, ((GradientDrawable) normal).getColor().getDefaultColor());
		assertTrue(((GradientDrawable) normal).getCornerRadius() > 0);
		assertEquals(Color.BLACK, t.getObject().getCurrentTextColor());
	}

	@Test
	public void statusBarTakesTheColour() throws Exception {
		BA ba = ba();
		// Two colours in a row show that each call replaces the status bar colour of the front
		// activity.
		mycode._setstatusbarcolor(ba, 0xFF112233);
		assertEquals(0xFF112233, host.front().getWindow().getStatusBarColor());
		mycode._setstatusbarcolor(ba, Color.RED);
		assertEquals(Color.RED, host.front().getWindow().getStatusBarColor());
	}
}
