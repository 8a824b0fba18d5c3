/*
 * Drives a purchase through the app's cart, order and payment screens, and checks both the local
 * cart and the rows the store records. cart fills TblSabad with two goods worth 615000 for a
 * registered test mobile. lastOrder reads that mobile's newest order back through store, which
 * posts SQL to the store's GetAndroid endpoint. dropTheOrders runs after every test to delete that
 * mobile's details, orders and user and to reset the store discount settings.
 */
package valvinix.moalem.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import anywheresoftware.b4a.keywords.Common;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The cart, the order page, the payment and what the store receives. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
	/**
	 * Every insert, lookup and cleanup is keyed on this mobile, so the tests touch only store rows
	 * they made.
	 */
	private static final String MOBILE = "09120000009";
	@Rule
	public AppHost host = new AppHost();

	@After
	public void dropTheOrders() throws Exception {
		// Details are deleted first because their subquery finds the orders by mobile, and
		// deleting the orders first would leave the details behind.
		store("Delete From TblOrderDetail Where orderId In (Select id From TblOrder Where fldMobile = '" + MOBILE + "')");
		store("Delete From TblOrder Where fldMobile = '" + MOBILE + "'");
		store("Delete From TblUser Where fldMobile = '" + MOBILE + "'");
		// Puts the discount percent, fldKharidBiashAz and kharidBishAzIn back to 0, 0 and 1000000.
		store("Update StoreSetting Set fldDarsadTakhfifRiali = 0, fldKharidBiashAz = 0, kharidBishAzIn = 1000000");
	}

	@Test
	public void anOrderCarriesItsDiscountsAndFreeDelivery() throws Exception {
		// The user has a 5 percent special discount and the store a 10 percent rial discount. On
		// 615000 these give 30750 and 61500, and the second good's reduced fee adds 45000 of goods
		// discount.
		store("Insert Into TblUser (fldMobile, fldName, fldTakhfifVizhe) Values ('" + MOBILE + "', 'آزمون', 5)");
		store("Update StoreSetting Set fldDarsadTakhfifRiali = 10, fldKharidBiashAz = 500000, kharidBishAzIn = 600000");
		main.initializeProcessGlobals();
		cart();
		mycode._setsetting(null, "data.dat", "CodeShobe", "1001");
		act_home home = (act_home) host.launch();
		host.click(home._top._button1.getObject());
		host.click(buttons(decor(host.front()), "ثبت سفارش").get(0));
		act_sabtfaktor f = (act_sabtfaktor) host.front();
		host.click(f._btnpost2.getObject());
		// With btnpost2 the total is 615000 − 61500 − 30750 + 80000 = 602750.
		assertEquals(615000 - 61500 - 30750 + 80000, mcode._mablaghkolfaktor);
		host.click(f._btnpost1.getObject());
		// With btnpost1 there is no 80000: 615000 − 61500 − 30750 = 522750, the total the store
		// later holds.
		assertEquals(522750, mcode._mablaghkolfaktor);
		assertTrue(f._lblmablagh.getText().contains("45,000"));
		host.click(buttons(decor(f), "ادامه و پرداخت").get(0));
		host.click(buttons(decor(host.front()), "پرداخت در محل").get(0));
		JSONObject o = lastOrder();
		assertEquals(522750, o.getLong("fldTotalFaktor"));
		assertEquals(List.of(45000L, 61500L, 30750L), List.of(o.getLong("fldTakhfifKala"), o.getLong("fldTakhfifRiali"), o.getLong("fldTakhfifVizhe")));
		host.click(((act_home) host.front())._top._button3.getObject());
		host.click(act_mysefaresh.mostCurrent._btnreptakhfifat.getObject());
		// The report adds the order's three discounts: 45000 + 61500 + 30750 = 137,250.
		assertFalse(AppHost.withText(((act_reptakhfifat) host.front())._sv.getObject(), "137,250 تومان").isEmpty());
	}

	@Test
	public void anOfflineOrderReachesTheStoreAndEmptiesTheCart() throws Exception {
		act_home home = launchWithCart();
		host.click(home._top._button1.getObject());
		act_sabadkharid cart = (act_sabadkharid) host.front();
		// 615000 is 2 × 45000 for the first good plus (12 + 3) × 35000 for the second.
		assertEquals(615000, mcode._mablaghkolfaktor);
		// One "+" on the first row adds a unit at 45000, giving 660000, and the cart stays in
		// front.
		host.click(buttons(cart._svsabad.getObject(), "+").get(0));
		assertTrue(host.front() == cart);
		assertTrue(cart._lblmablaghkol.getText().contains("660,000"));
		host.click(buttons(decor(cart), "ثبت سفارش").get(0));
		act_sabtfaktor f = (act_sabtfaktor) host.front();
		host.type(f._txttozih.getObject(), "زنگ نزنید");
		host.click(f._btnpost2.getObject());
		// The post option shows 660000 + 80000 = 740000, yet the stored order holds 660000 and the
		// note joined with the delivery text.
		assertEquals(740000, mcode._mablaghkolfaktor);
		host.click(buttons(decor(f), "آدرس جدید").get(0));
		act_newaddress a = (act_newaddress) host.front();
		host.type(a._txtaddress.getObject(), "کرج، میدان آزادی");
		host.click(buttons(decor(a), "ثبت آدرس").get(0));
		assertTrue(f._lbladdress.getText().contains("کرج، میدان آزادی"));
		host.click(buttons(decor(f), "ادامه و پرداخت").get(0));
		host.click(buttons(decor(host.front()), "پرداخت در محل").get(0));
		assertTrue(host.front() instanceof act_home);
		// After cash on delivery the app is home and TblSabad is empty, while the order has two
		// lines, one per good.
		assertEquals(0, mcode._result(null, "Select * From TblSabad").getRowCount());
		JSONObject o = lastOrder();
		assertEquals("زنگ نزنید,ارسال با پست", o.getString("fldTozihFaktor"));
		assertEquals("کرج، میدان آزادی", o.getString("fldAddress"));
		assertEquals(660000, o.getLong("fldTotalFaktor"));
		assertEquals(2, o.getInt("lines"));
	}

	@Test
	public void anOnlineOrderNotPaidIsRefused() throws Exception {
		main.initializeProcessGlobals();
		cart();
		// With no payment queued through bank.PaymentGateway.payNext, the online payment is
		// refused. The cart keeps both goods, and the store's order has fldPayId "0".
		host.click(buttons(decor(host.start(act_selpayment.class)), "پرداخت آنلاین").get(0));
		assertEquals("پرداخت انجام نشد", host.lastToast());
		assertTrue(host.front() instanceof act_selpayment);
		assertEquals(2, mcode._result(null, "Select * From TblSabad").getRowCount());
		assertEquals("0", lastOrder().getString("fldPayId"));
	}

	@Test
	public void anOnlineOrderMarkedPaidGetsItsPaymentId() throws Exception {
		launchWithCart();
		Activity pay = host.start(act_selpayment.class);
		// The id is queued before the click, so the payment it starts succeeds and the order
		// carries PAY-5501.
		bank.PaymentGateway.payNext("PAY-5501");
		host.click(buttons(decor(pay), "پرداخت آنلاین").get(0));
		assertTrue(host.front() instanceof act_home);
		assertEquals("PAY-5501", lastOrder().getString("fldPayId"));
		assertEquals(0, mcode._result(null, "Select * From TblSabad").getRowCount());
	}

	@Test
	public void removingTheLastGoodEmptiesAndClosesTheCart() throws Exception {
		main.initializeProcessGlobals();
		cart();
		// Only 112101 remains, with 2 units, so two presses of the minus button empty the cart,
		// show the toast and leave no activity in front.
		mcode._saveupdate(null, "Delete From TblSabad Where FldC_Kala = '112102'");
		act_sabadkharid cart = (act_sabadkharid) host.start(act_sabadkharid.class);
		host.click(buttons(cart._svsabad.getObject(), "−").get(0));
		host.click(buttons(cart._svsabad.getObject(), "−").get(0));
		assertEquals(0, mcode._result(null, "Select * From TblSabad").getRowCount());
		assertEquals("سبد خرید شما خالی می باشد", host.lastToast());
		assertTrue(host.front() == null);
	}

	@Test
	public void sendQueryAnswerShowsTheOrderResult() throws Exception {
		launchWithCart();
		host.start(act_selpayment.class);
		// The answer to SendQuery must end the order: success toast, home screen, empty cart.
		Common.CallSubDelayed2(act_selpayment.processBA, service_conection.getObject(), "SendQuery", "Select FldC_Shobe From TblMain");
		host.settle();
		assertEquals("سفارش شما با موفقیت ثبت شد", host.lastToast());
		assertTrue(host.front() instanceof act_home);
		assertEquals(0, mcode._result(null, "Select * From TblSabad").getRowCount());
	}

	private act_home launchWithCart() throws Exception {
		mycode._setsetting(null, "data.dat", "CodeShobe", "1001");
		act_home home = (act_home) host.launch();
		cart();
		return home;
	}

	/** A registered user with two goods in the cart, put there as cls_showkala4 does: 615000 in all. */
	private static void cart() throws Exception {
		mcode._saveupdate(null, "Update TblSetting Set FldMob = '" + MOBILE + "', FldRegister = 'Register', FldName = 'آزمون'");
		mcode._load_setting(null);
		String insert = "Insert Into TblSabad (FldC_kala,FldACode_C,FldN_Kala,FldFee,FldFeeBadAzTakhfif,FldN_Vahed,FldN_Vahed_Kol,FldMande,FldLink,"
				+ "FldTedadJoz,FldTedadKol,FldTedadKarton,FldMin,FldMax,Eshan1,FldEsh_C_Kala,FldEsh_N_Kala,FldFeeTip) Values ";
		// 112101 costs 45000 each with no reduced fee, and 2 units are in the cart.
		mcode._saveupdate(null, insert + "('112101','A101','شیر کم چرب یک لیتری','45000','0','بطری','کارتن','120','','2','0','12','0','0','0,0','','','0')");
		// 112102 is reduced from 38000 to 35000, with 1 carton of 12 plus 3 units: 525000, and 15
		// × 3000 = 45000 of goods discount.
		mcode._saveupdate(null, insert + "('112102','A102','شیر کاکائو','38000','35000','بطری','کارتن','60','','3','1','12','0','0','0,0','','','0')");
	}

	private static View decor(Activity a) {
		return a.getWindow().getDecorView();
	}

	private static List<View> buttons(View root, String text) {
		// Only shown Buttons whose text equals the given text exactly are returned.
		return AppHost.find(root, v -> v instanceof android.widget.Button && v.isShown() && ((android.widget.Button) v).getText().toString().equals(text));
	}

	/** The test user's last order at the store, with its number of lines. */
	private static JSONObject lastOrder() throws Exception {
		// The store answers with a JSON array whose row 0 is the newest order by id, and "lines"
		// counts its detail rows; with no order, getJSONObject(0) throws.
		return new JSONArray(store("Select fldTozihFaktor, fldAddress, fldTotalFaktor, fldPayId, fldTakhfifKala, fldTakhfifRiali, fldTakhfifVizhe, (Select Count(*) From TblOrderDetail d"
				+ " Where d.orderId = o.id) As lines From TblOrder o Where fldMobile = '" + MOBILE + "' Order By id Desc Limit 1")).getJSONObject(0);
	}

	/** Runs SQL on the store, as GetAndroid does for the app. */
	static String store(String sql) throws Exception {
		// setDoOutput makes this a POST with a form body; the SQL is URL-encoded and the reply
		// body is returned as text.
		HttpURLConnection c = (HttpURLConnection) new URL("https://" + mcode._s.Url + "/storeservice.asmx/GetAndroid").openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write(("Query=" + java.net.URLEncoder.encode(sql, StandardCharsets.UTF_8) + "&apikey1=" + mcode._s.ApiKey).getBytes(StandardCharsets.UTF_8));
		return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}
}
