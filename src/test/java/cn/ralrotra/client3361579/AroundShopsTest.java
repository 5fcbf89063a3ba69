/*
 * Robolectric tests for the nearby-shops list and its detail page, each run against its own stub
 * server. The list loads ten shops a page from the server's fixture and fetches the next page when
 * the last row is selected. Area picks, keyword searches and a cleared search box each reload it,
 * and a tapped row opens a detail screen for result. Some tests swap a server route for one that
 * delays, filters or blanks the answer, to cover stale replies, recycled rows and failed loads.
 * The helpers `names` and `count` read the adapter directly, so checks see the loaded data and not
 * only the rows on screen.
 */
package cn.ralrotra.client3361579;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import cn.ralrotra.client3361579.view.WeShopAroundView;
import stub.AppServer;
import stub.Host;
import unnamed.ActionItem;
import unnamed.ShopInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Runs every test on the Robolectric runner with a fresh stub server; the area popup is reached
 * through the static `WeShopAroundView.getAreaPopup`.
 */
@RunWith(RobolectricTestRunner.class)
public class AroundShopsTest {

	private AppServer server;

	@Before
	public void setUp() throws Exception {
		server = Host.startServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** The nearby shops page as the dispatcher opens it for an action of type 30. */
	private static BaseActivity openNearby() {
		// Builds the page directly from an `ActionItem` extra of type 30, skipping both the
		// launcher and the dispatcher.
		ActionItem item = new ActionItem();
		item.type = 30;
		item.title = "周边";
		return Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item)).setup().get();
	}

	/**
	 * Every name is followed by '|', so one shop gives "name|" and an empty adapter gives "".
	 */
	private static String names(ListView list) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			sb.append(((ShopInfo) list.getAdapter().getItem(i)).name).append('|');
		return sb.toString();
	}

	private static int count(ListView list) {
		// Returns 0 before the list has an adapter, so waits can start before the first load
		// finishes.
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
	}

	@Test
	public void nearbyShopsOpenFromHomeTenAPageAndTheNextPageOnScrolling() throws Exception {
		// This test alone starts from the launcher, so it also covers how the page is reached from
		// home.
		main home = (main) Host.launch();
		ListView modules = home.findViewById(R.id.listView);
		assertTrue(Host.settle(() -> modules.getChildCount() > 0));
		// Row 3 of the home module list is taken to be the nearby-shops entry; the intent it
		// starts for result builds the page.
		modules.performItemClick(modules.getChildAt(3), 3, 3);
		Intent intent = Shadows.shadowOf(home).getNextStartedActivityForResult().intent;
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();

		ListView list = page.findViewById(R.id.around_list);
		// The first page is complete only when the adapter holds 10 shops and at least one row has
		// been laid out.
		assertTrue(Host.settle(() -> count(list) == 10 && list.getChildCount() > 0));
		TextView hours = list.getChildAt(0).findViewById(R.id.tv_busi_hours);
		assertTrue(hours.getText().toString().startsWith("营业时间: "));
		// nearest first: the launcher's fix is sent with every request
		assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tv_distance)).getText().toString().endsWith("m"));

		// Selecting the last loaded row (index 9) fetches page 2, giving 20. Selecting index 19
		// fetches page 3, which holds the last 3 of 23 shops.
		list.setSelection(9);
		assertTrue(Host.settle(() -> count(list) == 20));
		list.setSelection(19);
		assertTrue(Host.settle(() -> count(list) == 23));
		// `split` drops the trailing empty string after the final '|', so 23 names give exactly 23
		// parts.
		assertEquals(23, names(list).split("\\|").length);
	}

	@Test
	public void anAreaOrAKeywordFiltersTheListAndClearingTheBoxReloadsIt() throws Exception {
		BaseActivity page = openNearby();
		ListView list = page.findViewById(R.id.around_list);
		assertTrue(Host.settle(() -> count(list) == 10));

		TextView area = page.findViewById(R.id.around_area);
		area.performClick();
		ListView areas = (ListView) WeShopAroundView.getAreaPopup().getContentView();
		// The popup's list fills asynchronously and must reach four areas before one is picked.
		assertTrue(Host.settle(() -> areas.getAdapter().getCount() == 4));
		// Position 2 picks 静安区. The list shrinks to that area's 8 shops, and the popup closes.
		areas.performItemClick(null, 2, 2);
		assertTrue(Host.settle(() -> count(list) == 8 && !WeShopAroundView.getAreaPopup().isShowing()));
		assertEquals("静安区", area.getText().toString());
		JSONArray shops = AppServer.load("around.json").getJSONArray("shops");
		// Each shown shop is matched by name against the fixture, and every match must carry
		// areaId 2.
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			for (int j = 0; j < shops.length(); j++)
				if (shops.getJSONObject(j).getString("name").equals(((ShopInfo) list.getAdapter().getItem(i)).name))
					assertEquals(2, shops.getJSONObject(j).getInt("areaId"));

		EditText search = page.findViewById(R.id.around_search);
		search.setText("川味");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// The result is not asserted here; the `assertEquals` below does the check and, on
		// failure, shows what the list held.
		Host.settle(() -> "川味小馆|".equals(names(list)));
		assertEquals("川味小馆|", names(list));

		// Emptying the box reloads without a search action. The area stays 静安区, so the count
		// returns to 8, not 10.
		search.setText("");
		assertTrue(Host.settle(() -> count(list) == 8));
		assertEquals(page.getString(R.string.around_search_hint), search.getHint().toString());

		// the first entry goes back to all areas
		area.performClick();
		// `areas` is still the popup's list from the first opening, so the same view is reused
		// here.
		areas.performItemClick(null, 0, 0);
		assertTrue(Host.settle(() -> count(list) == 10));
		assertEquals("全部区域", area.getText().toString());
	}

	@Test
	public void aTappedShopOpensItsDetailWhosePhoneOpensTheDialer() throws Exception {
		BaseActivity page = openNearby();
		ListView list = page.findViewById(R.id.around_list);
		assertTrue(Host.settle(() -> list.getChildCount() > 0));
		ShopInfo shop = (ShopInfo) list.getAdapter().getItem(0);
		list.performItemClick(list.getChildAt(0), 0, 0);

		// The detail opens after an asynchronous step, so the test first waits for a for-result
		// start to be queued.
		assertTrue(Host.settle(() -> Shadows.shadowOf(page).peekNextStartedActivityForResult() != null));
		Intent intent = Shadows.shadowOf(page).getNextStartedActivityForResult().intent;
		BaseActivity detail = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		TextView name = detail.findViewById(R.id.around_detail_name);
		// The detail fills in after its own load, so the name is awaited before the other fields
		// are read synchronously.
		assertTrue(Host.settle(() -> shop.name.equals(name.getText().toString())));
		assertEquals(shop.name, detail.titleText.getText().toString());
		assertEquals(shop.address, ((TextView) detail.findViewById(R.id.around_detail_address)).getText().toString());
		// Empty business hours are shown as "暂无" after the same "营业时间: " prefix.
		assertEquals("营业时间: " + (shop.businessHours.isEmpty() ? "暂无" : shop.businessHours),
				((TextView) detail.findViewById(R.id.around_detail_hours)).getText().toString());
		WebView web = detail.findViewById(R.id.around_detail_web);
		// The web view must have loaded the shop's own URL.
		assertEquals(shop.url, Shadows.shadowOf(web).getLastLoadedUrl());

		detail.findViewById(R.id.around_detail_phone).performClick();
		Intent dial = Shadows.shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + shop.phone, dial.getDataString());
	}

	@Test
	public void aNewSearchPagesAgainAndRecycledRowsKeepTheirDiscountBadge() throws Exception {
		BaseActivity page = openNearby();
		ListView list = page.findViewById(R.id.around_list);
		assertTrue(Host.settle(() -> count(list) == 10 && list.getChildCount() > 0));
		list.setSelection(9);
		assertTrue(Host.settle(() -> count(list) == 20));

		// every shop's address has "上海": the same 23 shops, from page 1 again
		EditText search = page.findViewById(R.id.around_search);
		search.setText("上海");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// A new search starts again at page 1, so the count drops to 10 instead of stacking onto
		// the 20 already shown.
		assertTrue(Host.settle(() -> count(list) == 10));
		list.setSelection(9);
		assertTrue(Host.settle(() -> count(list) == 20));

		// After scrolling, the visible rows include reused views. Each row is matched to its shop
		// by `getFirstVisiblePosition() + i`.
		for (int i = 0; i < list.getChildCount(); i++) {
			ShopInfo shop = (ShopInfo) list.getAdapter().getItem(list.getFirstVisiblePosition() + i);
			TextView badge = list.getChildAt(i).findViewById(R.id.tv_discount);
			// The badge is shown exactly when `discountType` is 1; the shop's name is the failure
			// message.
			assertEquals(shop.name, shop.discountType == 1, badge.getVisibility() == View.VISIBLE);
		}
	}

	@Test
	public void anAreaPickedWhileAnotherAreasShopsLoadShowsOnlyItsShops() throws Exception {
		JSONArray all = AppServer.load("around.json").getJSONArray("shops");
		// Counts down once the area-1 request reaches the server, so the second pick is made only
		// while that reply is still pending.
		CountDownLatch asked = new CountDownLatch(1);
		server.route("/weshop/shoploc/wsloclist.json", params -> {
			// An area id of 0 returns the fixture's first 10 shops; any other id returns that
			// area's shops, all on a single page.
			int areaId = Integer.parseInt(params.get("areaId"));
			// 黄浦区's shops come late, after the user has picked 静安区 instead
			if (areaId == 1) {
				// The signal fires before the sleep, so the test moves on while the area-1 reply
				// is held back for 1500 ms.
				asked.countDown();
				Thread.sleep(1500);
			}
			JSONArray rows = new JSONArray();
			for (int i = 0; i < all.length(); i++)
				if (areaId == 0 ? i < 10 : all.getJSONObject(i).getInt("areaId") == areaId)
					rows.put(all.getJSONObject(i));
			return AppServer.answer(true, "").put("paging", new JSONObject().put("pageIndex", 1).put("pageCount", 1)).put("shops", rows);
		});
		BaseActivity page = openNearby();
		ListView list = page.findViewById(R.id.around_list);
		assertTrue(Host.settle(() -> count(list) == 10));
		TextView area = page.findViewById(R.id.around_area);
		area.performClick();
		ListView areas = (ListView) WeShopAroundView.getAreaPopup().getContentView();
		assertTrue(Host.settle(() -> areas.getAdapter().getCount() == 4));
		areas.performItemClick(null, 1, 1);
		// Waits up to 5 s for the area-1 request to arrive before picking area 2.
		assertTrue(asked.await(5, TimeUnit.SECONDS));
		area.performClick();
		areas.performItemClick(null, 2, 2);
		// 静安区's 8 shops arrive while area 1's reply is still held back.
		assertTrue(Host.settle(() -> count(list) == 8));
		// Waits up to 2000 ms for the count to change. That is longer than the 1500 ms hold, so
		// the late area-1 reply has come in by the time it ends. Its result is not used.
		Host.settle(() -> count(list) != 8, 2000);
		// The list still shows 8 shops, so the late reply for the earlier area did not replace the
		// current one.
		assertEquals(8, count(list));
	}

	@Test
	public void aRowShowsNoNameDistanceOrPictureOfTheShopItShowedBefore() throws Exception {
		// a keyword finds a shop the server has no name, distance or picture of
		server.route("/weshop/shoploc/wsloclist.json", params -> {
			// Requests without a keyword get a known shop with name, distance and picture but no
			// hours. Keyword requests get the same id with those three blank and hours filled in.
			boolean known = params.getOrDefault("keyword", "").isEmpty();
			return AppServer.answer(true, "").put("paging", new JSONObject().put("pageIndex", 1).put("pageCount", 1))
					.put("shops", new JSONArray().put(new JSONObject().put("id", 1).put("name", known ? "老街茶馆" : "").put("distance", known ? "120m" : "")
							.put("imageUrl", known ? "{server}/icons/shop.png" : "").put("businessHours", known ? "" : "10:00-22:00")));
		});
		BaseActivity page = openNearby();
		ListView list = page.findViewById(R.id.around_list);
		assertTrue(Host.settle(() -> list.getChildCount() == 1));
		ImageView photo = list.getChildAt(0).findViewById(R.id.icon_photo);
		// The first row must have shown a loaded picture, not the default, so that a leftover
		// image would be visible later.
		assertTrue(Host.settle(() -> Shadows.shadowOf(photo.getDrawable()).getCreatedFromResId() != R.drawable.default_image));

		EditText search = page.findViewById(R.id.around_search);
		search.setText("茶");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// The keyword reply is recognised by its hours text, since its name is empty.
		assertTrue(Host.settle(() -> list.getChildCount() == 1
				&& "营业时间: 10:00-22:00".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_busi_hours)).getText().toString())));
		// Blank name and distance must show as empty, not as the earlier shop's values carried
		// over in the row.
		assertEquals("", ((TextView) list.getChildAt(0).findViewById(R.id.tv_shop_name)).getText().toString());
		assertEquals("", ((TextView) list.getChildAt(0).findViewById(R.id.tv_distance)).getText().toString());
		ImageView shown = list.getChildAt(0).findViewById(R.id.icon_photo);
		// A blank image URL falls back to `default_image` rather than keeping the previous
		// picture.
		assertEquals(R.drawable.default_image, Shadows.shadowOf(shown.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void aShopWithoutPhoneSaysSoAndADetailOrAListThatCannotLoadSaysLoadFailed() throws Exception {
		BaseActivity page = openNearby();
		ListView list = page.findViewById(R.id.around_list);
		assertTrue(Host.settle(() -> count(list) == 10));
		EditText search = page.findViewById(R.id.around_search);
		search.setText("水果");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// The keyword 水果 must leave only 水果鲜生, a shop with no phone in the fixture, as the single
		// row.
		assertTrue(Host.settle(() -> "水果鲜生|".equals(names(list)) && list.getChildCount() == 1));
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertTrue(Host.settle(() -> Shadows.shadowOf(page).peekNextStartedActivityForResult() != null));
		BaseActivity detail = Robolectric.buildActivity(BaseActivity.class, Shadows.shadowOf(page).getNextStartedActivityForResult().intent)
				.setup().get();
		TextView phone = detail.findViewById(R.id.around_detail_phone);
		// With no phone, the phone field shows the `around_no_phone` string.
		assertTrue(Host.settle(() -> detail.getString(R.string.around_no_phone).equals(phone.getText().toString())));
		// The queue is cleared so the null check sees only what the tap on the phone field
		// started.
		Shadows.shadowOf(detail).clearNextStartedActivities();
		phone.performClick();
		// Tapping the phone field starts nothing, not even the dialer.
		assertNull(Shadows.shadowOf(detail).getNextStartedActivity());

		// From here on every request fails: first a row tap, then a search.
		server.stop();
		list.performItemClick(list.getChildAt(0), 0, 0);
		// the loading dialog is an AlertDialog too: wait for the one that tells of the failure
		assertTrue(Host.settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
				&& page.getString(R.string.load_failed).equals(String.valueOf(Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()))));
		// A detail that cannot load is never opened.
		assertNull(Shadows.shadowOf(page).getNextStartedActivityForResult());

		// nor can a new search: it says so too
		AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
		// The first failure dialog is kept so the wait can tell a new dialog from it.
		search.setText("川味");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertTrue(Host.settle(() -> ShadowDialog.getLatestDialog() != failed && ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& page.getString(R.string.load_failed).equals(String.valueOf(Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()))));
	}
}
