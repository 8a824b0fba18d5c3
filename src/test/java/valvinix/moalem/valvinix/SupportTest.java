/*
 * Tests the side-menu screens and some standalone activities under Robolectric: sending and
 * listing tickets, notifications, changing the branch, a store with no branch for the app, and the
 * camera layout. Tests that need the home screen store branch 1001 and launch; the others open
 * their activity directly with host.start. texts and labelled search a view tree by TextView text,
 * and menu opens the home side menu and taps an item by its caption.
 */
package valvinix.moalem.valvinix;

import static java.util.List.of;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.objects.PanelWrapper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

/** Tickets, notifications, the branch choice and the camera screen. */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {
	@Rule
	public AppHost host = new AppHost();

	private static List<String> texts(View root) {
		return AppHost.find(root, v -> v instanceof TextView).stream().map(v -> ((TextView) v).getText().toString()).collect(Collectors.toList());
	}

	private static View labelled(View root, String text) {
		// get(0) throws when no TextView has this text, so a missing label fails the test here.
		return AppHost.find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text)).get(0);
	}

	private View screen() {
		return host.front().getWindow().getDecorView();
	}

	/** Opens the side menu of the home screen and taps the item with this caption. */
	private void menu(String item) {
		host.click(act_home.mostCurrent._top._btn_menu.getObject());
		// The caption is a TextView inside the menu row, so its parent is the view that is
		// clicked.
		host.click((View) labelled(screen(), item).getParent());
	}

	@Test
	public void aTicketSentIsListedWithTheAnswers() throws Exception {
		mycode._setsetting(null, "data.dat", "CodeShobe", "1001");
		host.launch();
		mcode._saveupdate(null, "Update TblSetting Set FldMob = '09120000001', FldRegister = 'Register', FldName = 'x'");
		mcode._load_setting(null);
		menu("ارسال تیکت");
		host.type(act_ticketsend.mostCurrent._txtonvan.getObject(), "مرجوعی");
		host.type(act_ticketsend.mostCurrent._txttozihat.getObject(), "پنیر خراب بود");
		host.click(labelled(screen(), "ارسال"));
		assertEquals("تیکت شما با موفقیت ارسال شد", host.lastToast());
		// After a successful send the app returns to the home screen.
		assertTrue(host.front() instanceof act_home);
		host.click(act_home.mostCurrent._top._button4.getObject());
		PanelWrapper rows = act_ticketlist.mostCurrent._sv.getPanel();
		// The first row holds the sent ticket's title and description, and the last row holds the
		// answer.
		assertTrue(texts(rows.GetView(0).getObject()).containsAll(of("مرجوعی", "شرح :پنیر خراب بود")));
		assertTrue(texts(rows.GetView(rows.getNumberOfViews() - 1).getObject()).contains("پاسخ :سفارش شما ارسال شد"));
	}

	@Test
	public void anEmptyTicketIsRefused() {
		// The screen is started on its own, with no branch or registered user set.
		host.start(act_ticketsend.class);
		host.type(act_ticketsend.mostCurrent._txtonvan.getObject(), "سوال");
		host.click(labelled(screen(), "ارسال"));
		assertEquals("لطفا متن تیکت را وارد کنید", host.lastToast());
		// A title alone is refused, and the ticket screen stays in front.
		assertTrue(host.front() instanceof act_ticketsend);
	}

	@Test
	public void theNotificationsAreListed() {
		host.start(act_notif.class);
		PanelWrapper rows = act_notif.mostCurrent._sv.getPanel();
		assertEquals(2, rows.getNumberOfViews());
		// The first row's texts come as title, body, date and time, in that order.
		assertEquals(of("تخفیف تابستانه", "تا پایان مرداد روی لبنیات تخفیف ویژه داریم", "2026-07-15", "12:30"), texts(rows.GetView(0).getObject()));
		assertEquals("افتتاح شعبه شمال", texts(rows.GetView(1).getObject()).get(0));
	}

	@Test
	public void theBranchesAreListedAndTheOneChosenIsKept() throws Exception {
		mycode._setsetting(null, "data.dat", "CodeShobe", "1001");
		host.launch();
		menu("تغییر شعبه");
		assertTrue(host.front() instanceof act_selectshobe);
		List<String> shown = texts(act_selectshobe.mostCurrent._svshobe.getObject());
		assertEquals(2, shown.size());
		assertTrue(shown.get(0).contains("شعبه مرکزی") && shown.get(1).contains("شعبه شمال"));
		host.click(AppHost.withText(screen(), "شعبه شمال").get(0));
		assertTrue(host.front() instanceof act_home);
		// Choosing the second branch stores its code, 1002, in data.dat and returns home.
		assertEquals("1002", mycode._getsetting(null, "data.dat", "CodeShobe", ""));
	}

	@Test
	public void aStoreWithNoBranchesForTheAppEndsIt() throws Exception {
		main.initializeProcessGlobals();
		// The globals are initialised first so that CodeMain can be set to 99 before launch; the
		// test expects no branch for it, a toast and no activity left in front.
		mcode._s.CodeMain = "99";
		host.launch();
		assertEquals("این نرم افزار رجیستر نشده است ، لطفا با پشتیبانی تماس بگیرید", host.lastToast());
		assertNull(host.front());
	}

	@Test
	public void theCameraScreenIsLaidOutAsItsDesignerScriptPlacesIt() {
		host.start(act_camera.class);
		PanelWrapper main = act_camera.mostCurrent._pnlmain;
		int w = main.getWidth(), h = main.getHeight();
		assertEquals(of(0, 0, host.app().getResources().getDisplayMetrics().widthPixels), of(main.getLeft(), main.getTop(), w));
		// The button spans 40%–60% of the panel's width and 85%–98% of its height, truncated to
		// int; for a 320-pixel width that is left 128 and width 64.
		assertEquals(of((int) (0.4 * w), (int) (0.85 * h), (int) (0.6 * w - 0.4 * w), (int) (0.98 * h - 0.85 * h)),
				of(act_camera.mostCurrent._btntakepicture.getLeft(), act_camera.mostCurrent._btntakepicture.getTop(),
						act_camera.mostCurrent._btntakepicture.getWidth(), act_camera.mostCurrent._btntakepicture.getHeight()));
	}
}
