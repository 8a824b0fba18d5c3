/*
 * Robolectric tests of act_home and its top panel. They cover the order of the home rows, the
 * best-seller row, the slider and its scrolling announcement, the side menu, the branch change and
 * the cart button. home() stores branch 1001 and launches, and the static texts helper, which
 * CategoriesTest also uses, turns a view tree into its shown strings. Tests that change TblSetting
 * with mcode._saveupdate go back to the home screen before checking the panel again.
 */
package valvinix.moalem.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	@Rule
	public AppHost host = new AppHost();

	static List<String> texts(View root) {
		// Maps each view that AppHost.withText returns to its text; callers mostly use contains,
		// and only exact list comparisons depend on the order.
		return AppHost.withText(root, "").stream().map(v -> ((TextView) v).getText().toString()).collect(Collectors.toList());
	}

	private act_home home() throws Exception {
		mycode._setsetting(null, "data.dat", "CodeShobe", "1001");
		host.launch();
		return (act_home) host.front();
	}

	@Test
	public void homeShowsTheShopRowsInOrder() throws Exception {
		ViewGroup rows = (ViewGroup) home()._sv.getPanel().getObject();
		// One entry per home row in order; the first row, the slider, has no texts checked here.
		// Each other entry lists texts that must appear somewhere inside that row.
		String[][] expected = {{}, {"لبنیات", "نوشیدنی", "شوینده"}, {"تخفیف های ویژه", "شیر کاکائو", "35,000"},
				{"پرفروش ترین ها", "شیر کم چرب یک لیتری"}, {"شیر", "بیشتر(2)"}, {"پنیر", "پنیر سفید ۴۰۰ گرمی"},
				{"آبمیوه"}, {"نوشابه", "نوشابه کولا ۱.۵ لیتری"}, {"ظرفشویی"}, {"لباسشویی", "لطفا تماس بگیرید"}};
		// The row count must match exactly, so an extra or missing row fails even if every listed
		// text is found.
		assertEquals(expected.length, rows.getChildCount());
		for (int i = 0; i < expected.length; i++)
			for (String t : expected[i]) assertTrue(i + ": " + t, texts(rows.getChildAt(i)).contains(t));
	}

	@Test
	public void bestSellersShowTheWholeCatalogueWhenItHoldsFewerThanTop() throws Exception {
		home();
		// Top is changed after launch, and act_home is started again so that the best-seller row
		// is rebuilt with it; the catalogue holds 12 goods, so the adapter holds all 12 rather
		// than 20.
		mcode._s.Top = "20";
		View row = ((ViewGroup) ((act_home) host.start(act_home.class))._sv.getPanel().getObject()).getChildAt(3);
		assertTrue(texts(row).contains("پرفروش ترین ها"));
		RecyclerView list = (RecyclerView) AppHost.find(row, v -> v instanceof RecyclerView).get(0);
		assertEquals(12, list.getAdapter().getItemCount());
	}

	@Test
	public void sliderTurnsItsPagesAndScrollsTheAnnouncement() throws Exception {
		View slider = ((ViewGroup) home()._sv.getPanel().getObject()).getChildAt(0);
		TextView announcement = (TextView) AppHost.find(slider, v -> v instanceof TextView).get(0);
		// The announcement shows a 42-character window of mcode._etelaresani.
		assertEquals(42, announcement.getText().length());
		ViewPager pager = (ViewPager) AppHost.find(slider, v -> v instanceof ViewPager).get(0);
		assertEquals(3, pager.getAdapter().getCount());
		int page = pager.getCurrentItem();
		// Advancing the main looper 5 seconds turns the pager one page, wrapping from the last of
		// the 3 pages back to page 0.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
		assertEquals((page + 1) % 3, pager.getCurrentItem());
		// After 10 more seconds the shown text is expected to be a different 42-character slice,
		// still taken from the same announcement string.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		String shown = announcement.getText().toString();
		assertEquals(42, shown.length());
		assertTrue(mcode._etelaresani.contains(shown));
		assertTrue(mcode._etelaresani.startsWith("به فروشگاه والوینیکس"));
	}

	@Test
	public void sideMenuShowsTheUserAndFollowsRegistration() throws Exception {
		cls_top_panel top = home()._top;
		host.click(top._btn_menu.getObject());
		assertTrue(top._sidemenu.isMenuVisible());
		assertEquals("نام کاربری", top._submenu1._lbl_username.getText());
		assertEquals("1.0", top._submenu1._lblvertion.getText());
		assertTrue(top._submenu1._pnl_login.getVisible() && !top._submenu1._pnl_exit.getVisible());
		host.click(top._btnbackmenu.getObject());
		assertFalse(top._sidemenu.isMenuVisible());
		// The user is written straight into TblSetting and the settings are reloaded; the panel
		// shows the change only after act_showmaindastebandi is opened and left, which brings
		// act_home back to the front.
		mcode._saveupdate(null, "Update TblSetting Set FldMob = '09120000001', FldRegister = 'Register', FldName = 'علی احمدی'");
		mcode._load_setting(null);
		host.click(top._button5.getObject());
		host.click(((act_showmaindastebandi) host.front())._top._btn_back.getObject());
		assertTrue(host.front() instanceof act_home);
		assertEquals("علی احمدی", top._submenu1._lbl_username.getText());
		assertTrue(!top._submenu1._pnl_login.getVisible() && top._submenu1._pnl_exit.getVisible());
	}

	@Test
	public void changingTheBranchClosesTheShopAndOpensItWithTheBranchChosen() throws Exception {
		cls_top_panel top = home()._top;
		host.click(top._btn_menu.getObject());
		// The parent of the menu label is the clickable menu row.
		host.click((View) AppHost.withText(host.front().getWindow().getDecorView(), "تغییر شعبه").get(0).getParent());
		assertTrue(host.front() instanceof act_selectshobe);
		// act_home is already finishing once the branch screen is in front.
		assertTrue(act_home.mostCurrent.isFinishing());
		host.click((View) AppHost.withText(host.front().getWindow().getDecorView(), "شعبه شمال").get(0));
		assertTrue(host.front() instanceof act_home);
		// Choosing the other branch stores its code, 1002, in data.dat before home opens again.
		assertEquals("1002", mycode._getsetting(null, "data.dat", "CodeShobe", ""));
	}

	@Test
	public void cartButtonAsksToRegisterOrSaysTheCartIsEmpty() throws Exception {
		cls_top_panel top = home()._top;
		// The positive answer is queued before the click, because an unregistered user's cart
		// click shows a message box whose positive button opens act_regmobile.
		host.answerNextMsgbox(DialogInterface.BUTTON_POSITIVE);
		host.click(top._button1.getObject());
		assertTrue(host.front() instanceof act_regmobile);
		host.front().finish();
		host.settle();
		// Once FldMob and FldRegister are set, the cart click stays on home and only shows the
		// empty-cart toast.
		mcode._saveupdate(null, "Update TblSetting Set FldMob = '09120000001', FldRegister = 'Register'");
		host.click(top._button1.getObject());
		assertTrue(host.front() instanceof act_home);
		assertEquals("سبد خرید شما خالی می باشد", host.lastToast());
	}
}
