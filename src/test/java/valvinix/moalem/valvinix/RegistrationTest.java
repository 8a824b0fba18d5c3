/*
 * Drives sign-up from the mobile screen through the SMS code screen to the name screen, and the
 * logout from the menu, checking TblSetting and the labels shown. The code to type is read by
 * smsCode from target/store.log. toNameScreen chains the three screens and expects act_regmobile
 * in front, and setting returns TblSetting on its first row.
 */
package valvinix.moalem.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import anywheresoftware.b4a.sql.SQL;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/** Registration with the mobile number and the SMS code, and the logout. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
	@Rule
	public AppHost host = new AppHost();

	@Test
	public void aNewNumberRegistersAndTheMenuShowsIt() throws Exception {
		mycode._setsetting(null, "data.dat", "CodeShobe", "1001");
		act_home home = (act_home) host.launch();
		// Tapping the menu's login panel brings act_regmobile in front for toNameScreen.
		host.click(home._top._submenu1._pnl_login.getObject());
		act_regusername u = toNameScreen("09125550001");
		// An unknown number reaches the name screen with an empty name.
		assertEquals("", u._txtname.getText());
		host.type(u._txtname.getObject(), "رضا تستی");
		host.type(u._txtaddress.getObject(), "قم، خیابان یک");
		host.click(button(u, "ثبت"));
		home = (act_home) host.front();
		SQL.CursorWrapper s = setting();
		assertEquals("Register", s.GetString("FldRegister"));
		assertEquals("09125550001", s.GetString("FldMob"));
		assertEquals("رضا تستی", s.GetString("FldName"));
		// After saving, the menu shows the new name and a balance containing 0.
		assertEquals("رضا تستی", home._top._submenu1._lbl_username.getText());
		assertTrue(home._top._submenu1._lbl_mojodiashkhas.getText().contains("0"));
	}

	@Test
	public void aKnownNumberGetsItsNameAddressAndBalanceBack() throws Exception {
		host.start(act_regmobile.class);
		act_regusername u = toNameScreen("09120000001");
		// A number the store knows comes back with its name and address filled in.
		assertEquals("علی احمدی", u._txtname.getText());
		assertEquals("تهران، خیابان آزادی، پلاک ۵", u._txtaddress.getText());
		// opening balance 2000000 less the orders approved or sent
		assertEquals("169000", setting().GetString("FldV_Hesab"));
	}

	@Test
	public void aWrongCodeIsRefusedAndCleared() throws Exception {
		act_regmobile m = (act_regmobile) host.start(act_regmobile.class);
		host.type(m._txtmobile.getObject(), "09125550002");
		host.click(button(m, "دریافت کد فعالسازی"));
		act_regcode c = (act_regcode) host.front();
		// A leading "1" makes the code one digit longer, so it cannot match. The field is cleared,
		// the screen stays and FldMob keeps "0".
		host.type(c._txtcode.getObject(), "1" + smsCode("09125550002"));
		host.click(button(c, "تایید"));
		assertEquals("کد فعالسازی اشتباه است", host.lastToast());
		assertEquals("", c._txtcode.getText());
		assertTrue(host.front() == c);
		assertEquals("0", setting().GetString("FldMob"));
	}

	@Test
	public void anEmptyNumberOrAnEmptyCodeIsRefused() throws Exception {
		act_regmobile m = (act_regmobile) host.start(act_regmobile.class);
		host.click(button(m, "دریافت کد فعالسازی"));
		// An empty number is refused by toast before any code is asked for.
		assertEquals("شماره موبایل خود را وارد کنید", host.lastToast());
		assertTrue(host.front() == m);
		// no SMS has come: an empty code is no code
		mcode._mobile = "09120000001";
		act_regcode c = (act_regcode) host.start(act_regcode.class);
		host.click(button(c, "تایید"));
		assertEquals("کد فعالسازی اشتباه است", host.lastToast());
		assertTrue(host.front() == c);
		assertEquals("0", setting().GetString("FldMob"));
	}

	@Test
	public void logoutUndoesTheRegistration() throws Exception {
		mycode._setsetting(null, "data.dat", "CodeShobe", "1001");
		main.initializeProcessGlobals();
		mcode._saveupdate(null, "Update TblSetting Set FldMob = '09120000001', FldRegister = 'Register', FldName = 'علی احمدی'");
		// The cart row lets the test show that logout empties TblSabad.
		mcode._saveupdate(null, "Insert Into TblSabad (FldC_kala, FldTedadJoz) Values ('112101', '1')");
		mcode._load_setting(null);
		act_home home = (act_home) host.launch();
		cls_submenu1 menu = home._top._submenu1;
		// After logout, FldRegister is "-" and FldMob is "0", and the menu resets its name label
		// and shows the login panel again.
		assertTrue(menu._pnl_exit.getVisible());
		host.click(menu._pnl_exit.getObject());
		assertEquals("خروج از حساب با موفقیت انجام شد", host.lastToast());
		assertEquals("-", setting().GetString("FldRegister"));
		assertEquals("0", setting().GetString("FldMob"));
		assertEquals(0, mcode._result(null, "Select * From TblSabad").getRowCount());
		assertEquals("نام کاربری", menu._lbl_username.getText());
		assertTrue(menu._pnl_login.getVisible());
	}

	/** From the number screen, through the SMS code, to the name screen. */
	private act_regusername toNameScreen(String mobile) throws Exception {
		// Each click moves the front activity on, so a refused step makes the next cast fail.
		act_regmobile m = (act_regmobile) host.front();
		host.type(m._txtmobile.getObject(), mobile);
		host.click(button(m, "دریافت کد فعالسازی"));
		act_regcode c = (act_regcode) host.front();
		host.type(c._txtcode.getObject(), smsCode(mobile));
		host.click(button(c, "تایید"));
		return (act_regusername) host.front();
	}

	/** The code the store "sent" by SMS to this number, read in its log. */
	private static String smsCode(String mobile) throws Exception {
		List<String> log = Files.readAllLines(Paths.get("target/store.log"));
		String prefix = "SMS to " + mobile + ": code ";
		// The log is read from its end so the newest code for the number wins, and having none for
		// it throws AssertionError.
		for (int i = log.size() - 1; i >= 0; i--) if (log.get(i).startsWith(prefix)) return log.get(i).substring(prefix.length());
		throw new AssertionError("no SMS to " + mobile);
	}

	private static View button(Activity a, String text) {
		// Picks the first Button among views with this text, and get throws if there is none.
		return AppHost.withText(a.getWindow().getDecorView(), text).stream().filter(v -> v instanceof android.widget.Button).findFirst().get();
	}

	private static SQL.CursorWrapper setting() throws Exception {
		SQL.CursorWrapper c = mcode._result(null, "Select * From TblSetting");
		// The cursor is moved to row 0 so that GetString reads the first row.
		c.setPosition(0);
		return c;
	}
}
