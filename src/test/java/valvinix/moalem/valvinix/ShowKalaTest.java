/*
 * Tests the page of a good, reached by tapping its card on the home screen, with the AppHost rule
 * driving the app under Robolectric. Most tests start through open, which stores branch 1001 and
 * launches before tapping. The tests then read the screen, the stock label or the TblSabad cart
 * table after quantity buttons, typed-quantity dialogs, the comment form or the image viewer are
 * used. cart reduces the cart to one comparable string, and click fails the test on a disabled
 * button instead of letting the tap do nothing.
 */
package valvinix.moalem.valvinix;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import android.support.v4.view.ViewPager;

import anywheresoftware.b4a.sql.SQL;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.senab.photoview.PhotoView;

/** The page of a good: images, price, the cart box and the comments. */
@RunWith(RobolectricTestRunner.class)
public class ShowKalaTest {
	@Rule
	public AppHost host = new AppHost();

	/** Launches the app and taps the good's card on the home screen. */
	private act_showkala open(String name) throws Exception {
		// Without a stored CodeShobe the launch stops on the branch list (see StartupTest), so the
		// branch is saved before launching.
		mycode._setsetting(null, "data.dat", "CodeShobe", "1001");
		host.launch();
		return tap(name);
	}

	private act_showkala tap(String name) {
		// The first view showing the name may be an inner label, so parents are climbed until one
		// has a click listener, which is the view that takes the tap.
		View v = AppHost.withText(host.front().getWindow().getDecorView(), name).get(0);
		while (!v.hasOnClickListeners()) v = (View) v.getParent();
		host.click(v);
		assertTrue(host.front() instanceof act_showkala);
		return (act_showkala) host.front();
	}

	private View root() {
		return host.front().getWindow().getDecorView();
	}

	private static String cart() throws Exception {
		// Only row 0 is read and an empty table gives "", so the tests can assert that the cart
		// emptied; 2 pieces and 1 carton of good 112101 read "112101:2,1".
		SQL.CursorWrapper rs = mcode._result(null, "Select * From TblSabad");
		if (rs.getRowCount() == 0) return "";
		rs.setPosition(0);
		return rs.GetString("FldC_Kala") + ":" + rs.GetString("FldTedadJoz") + "," + rs.GetString("FldTedadKol");
	}

	private void click(Object b4xView) {
		// B4A views are wrappers, and getObject gives the Android view inside.
		View v = (View) ((anywheresoftware.b4a.AbsObjectWrapper<?>) b4xView).getObject();
		assertTrue(v.isEnabled());
		host.click(v);
	}

	@Test
	public void pageShowsNamePriceAndVisibleComments() throws Exception {
		open("شیر کم چرب یک لیتری");
		assertFalse(AppHost.withText(root(), "45,000").isEmpty());
		assertFalse(AppHost.withText(root(), "کیفیت خوبی دارد و تازه است").isEmpty());
		assertFalse(AppHost.withText(root(), "قیمتش مناسب است").isEmpty());
		assertTrue(AppHost.withText(root(), "نظر تایید نشده").isEmpty());
		// The page's image pager holds three images for this good.
		assertEquals(3, ((ViewPager) AppHost.find(root(), v -> v instanceof ViewPager).get(0)).getAdapter().getCount());
	}

	@Test
	public void piecesAndCartonsFillAndEmptyTheCart() throws Exception {
		cls_showkala4 box = open("شیر کم چرب یک لیتری")._kala4;
		click(box._btnupjoz);
		click(box._btnupjoz);
		click(box._btnupkol);
		assertEquals("112101:2,1", cart());
		// The carton tests below move the stock by 12 per carton, so 2 pieces plus 1 carton are 14
		// units, and 14 × 45,000 = 630,000.
		assertEquals("630,000", box._lblsumprice.getText());
		TextView badge = (TextView) act_showkala.mostCurrent._top._lbl_vsabad.getObject();
		assertTrue(badge.isShown());
		// The badge reads 1 with three units of one good in the cart, so it counts goods, not
		// units.
		assertEquals("1", badge.getText().toString());
		click(box._btndownjoz);
		click(box._btndownkol);
		assertEquals("112101:1,0", cart());
		click(box._btndownjoz);
		// Taking away the last piece removes the row altogether, which also hides the badge.
		assertEquals("", cart());
		assertFalse(badge.isShown());
	}

	@Test
	public void aCartonMovesTheStockByOneCartonAndTheCartKeepsIt() throws Exception {
		cls_showkala4 box = open("شیر کم چرب یک لیتری")._kala4;
		mcode._saveupdate(null, "Update TblSetting Set FldShowMande = '1'");
		mcode._load_setting(null);
		// Stock is read before any carton is added, and the expected labels below are computed
		// from it.
		int stock = box._item.FldMande;
		for (int i = 0; i < 3; i++) click(box._btnupkol);
		// Three cartons take 3 × 12 = 36 from the shown stock, and taking one back returns 12,
		// leaving stock − 24.
		assertEquals(String.valueOf(stock - 36), box._lbl_mojodi.getText());
		click(box._btndownkol);
		assertEquals(String.valueOf(stock - 24), box._lbl_mojodi.getText());
		host.click((View) act_showkala.mostCurrent._top._btn_back.getObject());
		// After going back and tapping the card again, the new page still shows stock − 24, so the
		// taken stock is kept with the cart rather than with the page.
		assertEquals(String.valueOf(stock - 24), tap("شیر کم چرب یک لیتری")._kala4._lbl_mojodi.getText());
	}

	@Test
	public void typedQuantitiesGoIntoTheCart() throws Exception {
		cls_showkala4 box = open("شیر کم چرب یک لیتری")._kala4;
		// The reply is queued before the click that opens the input dialog.
		host.answerNextInput("5", DialogInterface.BUTTON_POSITIVE);
		click(box._lbltedadjoz);
		host.answerNextInput("2", DialogInterface.BUTTON_POSITIVE);
		click(box._lbltedadkol);
		assertEquals("112101:5,2", cart());
		assertEquals("5", box._lbltedadjoz.getText());
		host.answerNextInput("200", DialogInterface.BUTTON_POSITIVE);
		click(box._lbltedadjoz);
		// 200 pieces are over the stock, so a toast is shown, and the check below proves the cart
		// kept 5 pieces.
		assertEquals("سفارش شما بیشتر از موجودی می باشد", host.lastToast());
		// The negative button cancels the dialog, so the typed 9 cartons never reach the cart.
		host.answerNextInput("9", DialogInterface.BUTTON_NEGATIVE);
		click(box._lbltedadkol);
		assertEquals("112101:5,2", cart());
	}

	@Test
	public void buttonsKeepToStockAndMaximum() throws Exception {
		cls_showkala4 box = open("نوشابه لیمویی ۱.۵ لیتری")._kala4;
		click(box._btnupjoz);
		// Even one piece of this good is refused as over the stock, and a carton adds nothing
		// either.
		assertEquals("سفارش شما بیشتر از موجودی می باشد", host.lastToast());
		click(box._btnupkol);
		assertEquals("", cart());
		host.click((View) act_showkala.mostCurrent._top._btn_back.getObject());
		box = tap("اسفنج ظرفشویی")._kala4;
		assertFalse(box._btnupkol.getEnabled());
		// Eleven taps: the first ten are taken, and the eleventh is refused with the maximum
		// message, so the cart ends at 10 pieces.
		for (int i = 0; i < 11; i++) click(box._btnupjoz);
		assertEquals("مقدار انتخابی شما بیشتر از حد مجاز است.", host.lastToast());
		assertEquals("132502:10,0", cart());
	}

	@Test
	public void registeredUserSendsARatedComment() throws Exception {
		open("شیر کم چرب یک لیتری");
		mcode._saveupdate(null, "Update TblSetting Set FldMob = '09120000001', FldRegister = 'Register', FldName = 'علی احمدی'");
		mcode._load_setting(null);
		cls_showkala5 box = act_showkala.mostCurrent._kala5;
		host.type((TextView) box._txtcomments.getObject(), "بسته بندی عالی بود");
		View stars = (View) box._ratingbar1.getObject();
		// A touch 70% across the bar's layout width gives the rate 4.0 asserted below.
		stars.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, stars.getLayoutParams().width * 0.7f, 5, 0));
		host.click((View) box._btnsend.getObject());
		// Two comments were listed before sending, so the new one is appended at index 2.
		assertEquals(3, mcode._listcomments.getSize());
		mcode._adapterlistcomments c = (mcode._adapterlistcomments) mcode._listcomments.Get(2);
		assertEquals("علی احمدی: بسته بندی عالی بود 4.0", c.CommenterName + ": " + c.CommentText + " " + Double.parseDouble(c.Rate));
		// Excluding EditText makes sure the comment is shown in the list, not merely still typed
		// in the box.
		assertFalse(AppHost.find(root(), v -> v instanceof TextView && !(v instanceof EditText) && v.isShown()
				&& ((TextView) v).getText().toString().equals("بسته بندی عالی بود")).isEmpty());
	}

	@Test
	public void unregisteredUserCannotComment() throws Exception {
		cls_showkala5 box = open("شیر کم چرب یک لیتری")._kala5;
		host.type((TextView) box._txtcomments.getObject(), "بسته بندی عالی بود");
		host.click((View) box._btnsend.getObject());
		assertEquals("جهت ارسال نظر باید ثبت نام کنید!", host.lastToast());
		// The list stays at the two comments it had.
		assertEquals(2, mcode._listcomments.getSize());
	}

	@Test
	public void imagesOpenFullScreenAndZoom() throws Exception {
		open("شیر کم چرب یک لیتری");
		host.click(AppHost.withText(root(), "نمایش کامل").get(0));
		assertTrue(host.front() instanceof act_imageslideshow);
		ViewPager pager = (ViewPager) AppHost.find(root(), v -> v instanceof ViewPager).get(0);
		assertEquals(3, pager.getAdapter().getCount());
		pager.setCurrentItem(1);
		// settle lets the pager lay out page 1 before its child is read.
		host.settle();
		PhotoView photo = (PhotoView) pager.getChildAt(1);
		assertNotNull(photo.getDrawable());
		long t = SystemClock.uptimeMillis();
		// Two down-up pairs 150 ms apart form a double tap, which PhotoView takes as a zoom.
		for (long[] e : new long[][]{{0, MotionEvent.ACTION_DOWN}, {50, MotionEvent.ACTION_UP}, {150, MotionEvent.ACTION_DOWN}, {200, MotionEvent.ACTION_UP}})
			photo.dispatchTouchEvent(MotionEvent.obtain(t, t + e[0], (int) e[1], 20, 20, 0));
		// settle lets the zoom finish before the scale is read.
		host.settle();
		assertTrue(photo.getScale() > 1.5f);
	}
}
