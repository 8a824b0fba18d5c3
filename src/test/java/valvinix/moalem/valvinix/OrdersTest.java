/*
 * Checks the screens that list a user's orders, show one order's lines and report discounts,
 * against orders the store already holds for a test mobile. launchAs registers a mobile after
 * launch and reloads the settings. row gathers one list row's label texts, so assertions match
 * values in any order.
 */
package valvinix.moalem.valvinix;

import static java.util.List.of;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My orders, the lines of an order, and the discount report. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
	@Rule
	public AppHost host = new AppHost();

	/** Launches the app as the registered user with this mobile number. */
	private void launchAs(String mobile) throws Exception {
		// The branch code is written before launch, and the registration after, made current by
		// _load_setting.
		mycode._setsetting(null, "data.dat", "CodeShobe", "1001");
		host.launch();
		mcode._saveupdate(null, "Update TblSetting Set FldMob = '" + mobile + "', FldRegister = 'Register', FldName = 'x'");
		mcode._load_setting(null);
	}

	/** The texts of the labels of the row at this index of the screen's list. */
	private static java.util.List<String> row(anywheresoftware.b4a.objects.ScrollViewWrapper sv, int i) {
		// Labels are taken from the row's whole subtree, so containsAll checks values without
		// depending on layout.
		return AppHost.find(sv.getPanel().GetView(i).getObject(), v -> v instanceof TextView).stream()
				.map(v -> ((TextView) v).getText().toString()).collect(java.util.stream.Collectors.toList());
	}

	@Test
	public void myOrdersShowDateTotalAndStateAndOpenTheirLines() throws Exception {
		launchAs("09120000001");
		host.click(act_home.mostCurrent._top._button3.getObject());
		assertTrue(host.front() instanceof act_mysefaresh);
		assertEquals(2, act_mysefaresh.mostCurrent._sv.getPanel().getNumberOfViews());
		// Row 0 is order 2 and row 1 is order 1, so the newest order comes first.
		assertTrue(row(act_mysefaresh.mostCurrent._sv, 0).containsAll(of("2", "1405-4-29", "316,000", "تایید شد")));
		assertTrue(row(act_mysefaresh.mostCurrent._sv, 1).containsAll(of("1", "1405-4-19", "1,515,000", "ارسال شد")));
		// Clicking a row opens that order's lines, titled with its number.
		host.click(act_mysefaresh.mostCurrent._sv.getPanel().GetView(0).getObject());
		assertTrue(host.front() instanceof act_rizfactorshow);
		assertEquals("سفارش شماره 2", act_rizfactorshow.mostCurrent._top._lbl_title.getText());
		assertTrue(row(act_rizfactorshow.mostCurrent._sv, 0).containsAll(of("پودر لباسشویی ۵۰۰ گرمی", "4", "316,000")));
	}

	@Test
	public void anOrderShowsItsGoodsQuantitiesAndPrices() {
		// The static order number is set before the activity starts, and order 1 has two lines.
		act_rizfactorshow._shomarefaktor = "1";
		host.start(act_rizfactorshow.class);
		assertEquals(2, act_rizfactorshow.mostCurrent._sv.getPanel().getNumberOfViews());
		assertTrue(row(act_rizfactorshow.mostCurrent._sv, 0).containsAll(of("شیر کم چرب یک لیتری", "3", "2", "1,215,000")));
		assertTrue(row(act_rizfactorshow.mostCurrent._sv, 1).containsAll(of("آبمیوه پرتقال یک لیتری", "5", "0", "300,000")));
	}

	@Test
	public void theDiscountReportShowsEachOrdersDiscounts() throws Exception {
		launchAs("09120000001");
		// The update goes through service_conection and the host settles first. Order 2 then shows
		// 9000 + 1000 as 10,000, and order 1 shows 0.
		service_conection._getkala("Update TblOrder Set fldTakhfifKala = 9000, fldTakhfifRiali = 1000 Where id = 2");
		host.settle();
		host.click(act_home.mostCurrent._top._button3.getObject());
		host.click(act_mysefaresh.mostCurrent._btnreptakhfifat.getObject());
		assertTrue(host.front() instanceof act_reptakhfifat);
		assertEquals(2, act_reptakhfifat.mostCurrent._sv.getPanel().getNumberOfViews());
		assertTrue(row(act_reptakhfifat.mostCurrent._sv, 0).containsAll(of("2", "10,000 تومان")));
		assertTrue(row(act_reptakhfifat.mostCurrent._sv, 1).containsAll(of("1", "0 تومان")));
	}

	@Test
	public void aUserWithNoOrdersSeesAnEmptyList() throws Exception {
		launchAs("09129999999");
		host.click(act_home.mostCurrent._top._button3.getObject());
		assertTrue(host.front() instanceof act_mysefaresh);
		// A mobile with no orders gives zero rows, not an error.
		assertEquals(0, act_mysefaresh.mostCurrent._sv.getPanel().getNumberOfViews());
	}
}
