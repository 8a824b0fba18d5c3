/*
 * Checks startup under Robolectric. With branch 1001 stored, launch reaches act_home after the
 * shop's goods, settings and groups fill the tables and lists read below. With no branch stored,
 * launch stops on the branch list.
 */
package valvinix.moalem.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.sql.SQL;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
	@Rule
	public AppHost host = new AppHost();

	@Test
	public void startDownloadsTheShopAndOpensHome() throws Exception {
		mycode._setsetting(null, "data.dat", "CodeShobe", "1001");
		host.launch();
		assertTrue(host.front() instanceof act_home);
		SQL.CursorWrapper kala = mcode._result(null, "Select * From TblKala");
		assertEquals(12, kala.getRowCount());
		SQL.CursorWrapper setting = mcode._result(null, "Select * From TblSetting");
		setting.setPosition(0);
		assertEquals("80000", setting.GetString("fldErsal_Mablagh2"));
		// The in-memory goods list holds the same 12 goods as TblKala.
		assertEquals(12, mcode._orginalartikle.getSize());
		assertEquals(6, mcode._listsgoroohkala.getSize());
		assertEquals(3, mcode._listmaingoroohkala.getSize());
		assertEquals("true", mcode._wshowmaingroup);
	}

	@Test
	public void noBranchChosenOpensTheBranchList() {
		host.launch();
		assertTrue(host.front() instanceof act_selectshobe);
	}
}
