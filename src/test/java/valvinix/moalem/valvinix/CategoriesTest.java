/*
 * Robolectric tests that drive the category screens through AppHost and check what each list
 * shows. The path runs from the home screen's button and side menu, through main groups and
 * sub-groups, to the goods lists. Each test first stores branch code 1001 with mycode._setsetting
 * and launches through home(), so the screens load that branch's data. Some tests set static
 * fields such as act_listkaladefault._group, mcode._wshowmaingroup or the WTypeApk setting before
 * starting a screen, because that screen reads them when it opens. The @After method shows every
 * goods row again, undoing the hiding that one test does.
 */
package valvinix.moalem.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.keywords.Common;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {
	@Rule
	public AppHost host = new AppHost();

	/**
	 * The branch setting has to be stored before launch; the launched front activity is then cast
	 * to act_home, and the cast throws if another screen is in front.
	 */
	private act_home home() throws Exception {
		mycode._setsetting(null, "data.dat", "CodeShobe", "1001");
		host.launch();
		return (act_home) host.front();
	}

	/** Clicks the panel that holds this text (a menu item), or its parent (a grid cell). */
	private void open(String text, boolean cell) {
		// withText finds the label, and get(0) throws if no view shows the text. The label's
		// parent is the menu row panel; for a grid cell the clickable view is one level higher,
		// hence the extra getParent when cell is true.
		View v = (View) AppHost.withText(host.front().getWindow().getDecorView(), text).get(0).getParent();
		host.click(cell ? (View) v.getParent() : v);
	}

	private static List<String> codes() {
		List<String> out = new ArrayList<>();
		// Collects goods codes in the order of mcode._listkala, so a test can compare the whole
		// list, order included, with one joined string.
		for (Object o : mcode._listkala.getObject()) out.add(((mcode._adapterlistkala) o).FldC_Kala);
		return out;
	}

	/**
	 * Builds the group record that tests put in act_listkaladefault._group before starting that
	 * screen; only the main code, sub code and name are filled.
	 */
	private static mcode._adapterlistgroohkala group(String main, String sub, String name) {
		mcode._adapterlistgroohkala g = new mcode._adapterlistgroohkala();
		g.FldC_M_GroohKala = main;
		g.FldC_S_GroohKala = sub;
		g.FldN_S_GroohKala = name;
		return g;
	}

	@Test
	public void mainGroupsOpenTheirSubGroups() throws Exception {
		act_home h = home();
		// fldGridGroohKala is set to 2 before the button click, so the grid built on opening uses
		// that value; the two-to-a-row layout checks below depend on it.
		mcode._saveupdate(null, "Update TblSetting Set fldGridGroohKala = '2'");
		host.click(h._top._button5.getObject());
		List<String> shown = HomeTest.texts(((act_showmaindastebandi) host.front())._sv.getObject());
		assertEquals(Arrays.asList("لبنیات", "نوشیدنی", "شوینده"), shown);
		ViewGroup grid = (ViewGroup) ((act_showmaindastebandi) host.front())._sv.getPanel().getObject();
		assertEquals(grid.getChildAt(0).getLeft(), grid.getChildAt(2).getLeft()); // two to a row: the third starts the second row
		assertTrue(grid.getChildAt(2).getTop() > 0);
		// Opening the main group with code 12 stores that code in act_dastebandi._c_grooh, and the
		// next screen lists only its two sub-groups, in order.
		open("نوشیدنی", true);
		assertEquals("12", act_dastebandi._c_grooh);
		assertEquals(Arrays.asList("آبمیوه", "نوشابه"), HomeTest.texts(((act_dastebandi) host.front())._sv.getObject()));
	}

	@Test
	public void subGroupShowsItsGoods() throws Exception {
		host.click(home()._top._button5.getObject());
		open("نوشیدنی", true);
		open("نوشابه", true);
		act_listkaladefault list = (act_listkaladefault) host.front();
		assertEquals("نوشابه", list._top._lbl_title.getText());
		assertEquals("Kala", mcode._page);
		List<String> shown = HomeTest.texts(list._sv.getObject());
		assertTrue(shown.containsAll(Arrays.asList("نوشابه کولا ۱.۵ لیتری", "31,500", "نوشابه لیمویی ۱.۵ لیتری", "33,000")));
		// Two child rows, one per goods item of sub-group 24; the names and formatted prices above
		// are matched anywhere in the list's texts.
		assertEquals(2, ((ViewGroup) list._sv.getPanel().getObject()).getChildCount());
	}

	@Test
	public void goodsOfAGroupFollowTheAppType() throws Exception {
		home();
		act_listkaladefault._group = group("12", "24", "نوشابه");
		// Each case is {WTypeApk, _wshowmaingroup, expected codes}. Types 2 and 3, and type 1 with
		// _wshowmaingroup false, show only 122401 and 122402. Type 1 with true also shows 122301
		// and 122302, listed first.
		String[][] cases = {{"2", "true", "122401,122402"}, {"3", "true", "122401,122402"},
				{"1", "false", "122401,122402"}, {"1", "true", "122301,122302,122401,122402"}};
		for (String[] c : cases) {
			mycode._setsetting(null, "data.dat", "WTypeApk", c[0]);
			mcode._wshowmaingroup = c[1];
			// The screen is started anew for each case because it reads both settings when it
			// opens.
			host.start(act_listkaladefault.class);
			// Arrays.toString(c) as the message names the case that failed.
			assertEquals(Arrays.toString(c), c[2], String.join(",", codes()));
		}
	}

	@Test
	public void groupRowMoreAndSelectedGoodsInOrder() throws Exception {
		act_home h = home();
		// get(1) picks the second link with this text on the home list; the next assertion shows
		// that it opens the group titled پنیر.
		View more = AppHost.withText(h._sv.getObject(), "بیشتر(2)").get(1);
		host.click(more);
		assertEquals("پنیر", ((act_listkaladefault) host.front())._top._lbl_title.getText());
		// The list is finished and the looper settled so that act_home is in front again before
		// the menu button is clicked.
		host.front().finish();
		host.settle();
		host.click(h._top._btn_menu.getObject());
		open("کالاهای منتخب", false);
		ViewGroup rows = (ViewGroup) ((act_listkalamontakhab) host.front())._sv.getPanel().getObject();
		// Twelve selected goods rows; only the first three are checked for order.
		assertEquals(12, rows.getChildCount());
		String[] first = {"شیر کم چرب یک لیتری", "آبمیوه پرتقال یک لیتری", "پودر لباسشویی ۵۰۰ گرمی"};
		for (int i = 0; i < first.length; i++) assertTrue(HomeTest.texts(rows.getChildAt(i)).contains(first[i]));
		// Opening a side-menu item is expected to leave the menu closed.
		assertFalse(h._top._sidemenu.isMenuVisible());
	}

	@After
	public void showAllGoods() throws Exception {
		// Sets FldShow back to 1 for every goods row, undoing the hiding done in
		// bestSellersAndSelectedGoodsLeaveHiddenGoodsOut.
		OrderTest.store("Update Kala Set FldShow = 1");
	}

	@Test
	public void bestSellersAndSelectedGoodsLeaveHiddenGoodsOut() throws Exception {
		home();
		OrderTest.store("Update Kala Set FldShow = 0 Where FldC_Kala = '112101'");
		// home() is called again after the update so the home rows are rebuilt without the hidden
		// item.
		act_home h = home();
		// Child 3 is the best-sellers row, as HomeTest's row order shows.
		assertTrue(AppHost.withText(((ViewGroup) h._sv.getPanel().getObject()).getChildAt(3), "شیر کم چرب یک لیتری").isEmpty());
		host.click(h._top._btn_menu.getObject());
		open("کالاهای منتخب", false);
		act_listkalamontakhab list = (act_listkalamontakhab) host.front();
		// Eleven rows: the twelve selected goods minus the one hidden above.
		assertEquals(11, ((ViewGroup) list._sv.getPanel().getObject()).getChildCount());
		assertTrue(AppHost.withText(list._sv.getObject(), "شیر کم چرب یک لیتری").isEmpty());
	}

	@Test
	public void discountedGoods() throws Exception {
		host.click(home()._top._btn_menu.getObject());
		open("کالاهای تخفیف‌دار", false);
		List<String> shown = HomeTest.texts(((act_listkalastakhfifdar) host.front())._sv.getObject());
		assertTrue(shown.containsAll(Arrays.asList("شیر کاکائو", "پنیر پیتزا", "نوشابه کولا ۱.۵ لیتری", "پودر لباسشویی ۵۰۰ گرمی", "%10", "126,000")));
		assertEquals(4, ((ViewGroup) ((act_listkalastakhfifdar) host.front())._sv.getPanel().getObject()).getChildCount());
	}

	@Test
	public void groupWithoutGoodsShowsAnEmptyList() throws Exception {
		home();
		act_listkaladefault._group = group("12", "29", "گروه خالی");
		// Sub-group 29 has no goods, so the title still comes from the group record while the list
		// has no rows.
		act_listkaladefault list = (act_listkaladefault) host.start(act_listkaladefault.class);
		assertEquals("گروه خالی", list._top._lbl_title.getText());
		assertEquals(0, ((ViewGroup) list._sv.getPanel().getObject()).getChildCount());
	}

	@Test
	public void getKalaNoResultEmptiesTheList() throws Exception {
		home();
		act_listkaladefault._group = group("12", "24", "نوشابه");
		Activity list = host.start(act_listkaladefault.class);
		// Queues the GetKala sub of service_conection with a query that matches no goods;
		// CallSubDelayed2 only queues the call, so settle() must run before the checks.
		Common.CallSubDelayed2(((act_listkaladefault) list).activityBA, service_conection.getObject(), "GetKala", "Select * From TblKala Where FldC_Kala = '0'");
		host.settle();
		assertEquals("لیست کالا موجود نمی باشد", host.lastToast());
		// Both the shared goods list and the screen's panel are expected to be emptied, not left
		// with the previous group's goods.
		assertEquals(0, mcode._listkala.getSize());
		assertEquals(0, ((ViewGroup) ((act_listkaladefault) list)._sv.getPanel().getObject()).getChildCount());
	}
}
