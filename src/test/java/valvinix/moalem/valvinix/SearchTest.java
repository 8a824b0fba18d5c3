/*
 * Searches goods by part of their name on act_search, where search types the text, taps the button
 * and counts result rows. Some tests change goods at the store through OrderTest.store, and
 * showAllGoods undoes those changes after each test.
 */
package valvinix.moalem.valvinix;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Searching the goods by a part of their name. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	@Rule
	public AppHost host = new AppHost();

	private int search(String text) {
		host.type((TextView) act_search.mostCurrent._txtsearch.getObject(), text);
		host.click((View) act_search.mostCurrent._btnsearch.getObject());
		// Counts one view per good found on the result panel.
		return act_search.mostCurrent._svsearch.getPanel().getNumberOfViews();
	}

	@Test
	public void goodsHoldingTheTextAreListedAndOpen() throws Exception {
		mycode._setsetting(null, "data.dat", "CodeShobe", "1001");
		host.launch();
		host.click((View) act_home.mostCurrent._top._btn_search.getObject());
		assertTrue(host.front() instanceof act_search);
		assertTrue(((View) act_search.mostCurrent._btnsearch.getObject()).isEnabled());
		assertEquals(2, search("شیر"));
		View root = host.front().getWindow().getDecorView();
		assertFalse(AppHost.withText(root, "شیر کم چرب یک لیتری").isEmpty());
		View v = AppHost.withText(root, "شیر کاکائو").get(0);
		while (!v.hasOnClickListeners()) v = (View) v.getParent();
		host.click(v);
		assertEquals("112102", act_showkala._item.FldC_Kala);
		assertTrue(host.front() instanceof act_showkala);
	}

	@Test
	public void aNameNoGoodHasShowsNoGoods() {
		host.start(act_search.class);
		assertEquals(2, search("شیر"));
		assertEquals(0, search("قهوه"));
		// No match gives zero rows and a toast.
		assertEquals("لیست کالا موجود نمی باشد", host.lastToast());
	}

	@After
	public void showAllGoods() throws Exception {
		// Shows every good again and restores the renamed good's name.
		OrderTest.store("Update Kala Set FldShow = 1");
		OrderTest.store("Update Kala Set FldN_Kala = 'شیر کاکائو' Where FldC_Kala = '112102'");
	}

	@Test
	public void aTextHoldingAnAmpersandReachesTheStoreWhole() throws Exception {
		OrderTest.store("Update Kala Set FldN_Kala = 'شیر & کاکائو' Where FldC_Kala = '112102'");
		host.start(act_search.class);
		// A raw & ends a field in a form-encoded request, so exactly one hit shows the whole text
		// reached the store.
		assertEquals(1, search("شیر & کاکائو"));
	}

	@Test
	public void onlyGoodsShownAreFoundAndOnlyGiftsShowTheGiftBadge() throws Exception {
		host.start(act_search.class);
		assertEquals(2, search("ظرفشویی"));
		// Only one of the two goods found carries the gift badge, and hiding 132502 at the store
		// drops the count to one.
		assertEquals(1, AppHost.find(act_search.mostCurrent._svsearch.getObject(), v -> v.isShown() && v instanceof TextView
				&& ((TextView) v).getText().toString().equals("اشانتیون")).size());
		OrderTest.store("Update Kala Set FldShow = 0 Where FldC_Kala = '132502'");
		assertEquals(1, search("ظرفشویی"));
	}

	@Test
	public void anEmptyTextIsRefused() {
		host.start(act_search.class);
		// Text of only spaces counts as empty.
		assertEquals(0, search("  "));
		assertEquals("لطفا نام کالا را وارد کنید", host.lastToast());
	}
}
