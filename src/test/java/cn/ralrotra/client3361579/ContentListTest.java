/*
 * Drives the app from its home screen into the content module under Robolectric, against an
 * AppServer started fresh for each test and stopped after it. openContentModule launches the home
 * activity and taps the fifth home-list row. It builds the page that tap started for a result
 * through next and, for a tab index above zero, taps that tab and waits until its list replaces
 * the first one. content takes the last child of the page's contentLayout as the list under test,
 * and scrollToEnd pages a list by scrolling it. Each test compares adapter counts before and after
 * a scroll, tap or dialog, which shows that a page was fetched and merged.
 */
package cn.ralrotra.client3361579;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import cn.ralrotra.client3361579.view.CListFullView;
import cn.ralrotra.client3361579.view.CListGalleryView;
import cn.ralrotra.client3361579.view.CListGridImgTxtView;
import cn.ralrotra.client3361579.view.CListGridView;
import cn.ralrotra.client3361579.view.CListView;
import cn.ralrotra.client3361579.view.MListView;
import stub.AppServer;
import stub.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The content lists as a user reaches them: the home list's content row and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class ContentListTest {

	/**
	 * A new server for each test, so accounts and favourites one test changes never reach another.
	 */
	private AppServer server;
	/**
	 * Kept after openContentModule so a test can read the login preferences the home activity
	 * stored.
	 */
	private main home;

	@Before
	public void setUp() throws Exception {
		server = Host.startServer();
	}

	@After
	public void tearDown() {
		// Runs in @After, so the server stops and frees its port even when a test fails.
		server.stop();
	}

	/** Starts the app and taps the content module's row; the page it opens, on tab index. */
	private BaseActivity openContentModule(int tab) throws Exception {
		home = (main) Host.launch();
		ListView list = home.findViewById(R.id.listView);
		// Waiting for more than four laid-out children means getChildAt(4) below is not null.
		assertTrue(Host.settle(() -> list.getChildCount() > 4));
		// View, position and id all point at index 4, the fifth row.
		list.performItemClick(list.getChildAt(4), 4, 4);
		BaseActivity page = next(home);
		if (tab > 0) {
			int before = page.contentLayout.getChildCount();
			((ViewGroup) page.findViewById(R.id.tab_row)).getChildAt(tab).performClick();
			// The first tab shows a CListView, so waiting for a first child of another type proves
			// the tapped tab's list replaced it, not only that something is shown; for tab 2 that
			// is a CListGalleryView.
			assertTrue(Host.settle(() -> page.contentLayout.getChildCount() > 0 && !(page.contentLayout.getChildAt(0) instanceof CListView)));
		}
		return page;
	}

	/** The page the activity opened for a result, built as Android would. */
	static BaseActivity next(Activity activity) throws Exception {
		ShadowActivity shadow = Shadows.shadowOf(activity);
		// Starts happen asynchronously, so this waits until the shadow records one; peek leaves it
		// queued for the get below.
		assertTrue(Host.settle(() -> shadow.peekNextStartedActivityForResult() != null));
		ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
		// Every content page is opened with this request code, so a start with any other code
		// fails here.
		assertEquals(60234, started.requestCode);
		// setup runs create, start and resume with the recorded intent, so the page reads its
		// extras and starts loading as it would on a device.
		return Robolectric.buildActivity(BaseActivity.class, started.intent).setup().get();
	}

	static <T extends View> T content(BaseActivity page, Class<T> type) {
		// The page adds its list view last; type.cast throws ClassCastException if the last child
		// has another type, which fails the test and names that type.
		return type.cast(page.contentLayout.getChildAt(page.contentLayout.getChildCount() - 1));
	}

	/** Scrolls the list to its end, as a user's swipe does. */
	static void scrollToEnd(AbsListView list) throws Exception {
		// Scrolls one list height at a time until the last adapter position is visible, at most
		// ten times, so a list that never moves cannot loop forever.
		for (int i = 0; i < 10 && list.getLastVisiblePosition() < list.getAdapter().getCount() - 1; i++)
			list.scrollListBy(list.getHeight());
	}

	@Test
	public void favouritesOpenFromTheHomeListPageOnScrollingAndGoHome() throws Exception {
		BaseActivity page = openContentModule(0);
		CListView favourites = content(page, CListView.class);
		// The first page holds 20 favourites; reaching the end fetches the second page, which
		// brings the total to 22.
		assertEquals(20, CListView.getListAdapter(favourites).getCount());
		scrollToEnd((ListView) CListView.getListLayout(favourites));
		assertTrue(Host.settle(() -> CListView.getListAdapter(favourites).getCount() == 22));

		favourites.findViewById(R.id.clist_home).performClick();
		Intent intent = Shadows.shadowOf(page).getNextStartedActivity();
		// The home button starts main with exactly CLEAR_TOP and SINGLE_TOP, so the home activity
		// already in the stack is reused instead of a second one being stacked; any extra flag
		// fails the equality.
		assertEquals(main.class.getName(), intent.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());
	}

	@Test
	public void aFavouriteRemovedInEditModeGoesOnTheServerAndFromTheList() throws Exception {
		BaseActivity page = openContentModule(0);
		CListView favourites = content(page, CListView.class);
		ListView rows = (ListView) CListView.getListLayout(favourites);
		// rightbtn puts the list into edit mode; the settle whose condition is never true only
		// lets 200 ms of queued work run before the delete button is checked.
		favourites.findViewById(R.id.rightbtn).performClick();
		Host.settle(() -> false, 200);
		View remove = rows.getChildAt(0).findViewById(R.id.clist_delete);
		assertEquals(View.VISIBLE, remove.getVisibility());
		remove.performClick();
		// Confirming with the positive button sends the removal to the server.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// 22 favourites minus one: the loaded list drops from 20 to 19, while the server account,
		// found by the login string the home activity saved under "loginstr", keeps 21.
		assertTrue(Host.settle(() -> CListView.getListAdapter(favourites).getCount() == 19));
		String login = home.getSharedPreferences("login", 0).getString("loginstr", "");
		assertEquals(21, server.accounts.get(login).getJSONArray("favorites").length());
		// The row that was second is now first.
		assertEquals("帆布鞋", ((TextView) rows.getChildAt(0).findViewById(R.id.clist_title)).getText().toString());
	}

	@Test
	public void theGalleryPagesAtItsLastBannerAndATabLoadsItsAction() throws Exception {
		BaseActivity page = openContentModule(2);
		CListGalleryView gallery = content(page, CListGalleryView.class);
		// Tab 2 shows the gallery; selecting index 4, the last of its 5 banners, fetches the next
		// page and grows the adapter to 7.
		assertTrue(Host.settle(() -> CListGalleryView.getBannerItems(gallery).size() == 5));
		CListGalleryView.getGallery(gallery).setSelection(4);
		assertTrue(Host.settle(() -> CListGalleryView.getGallery(gallery).getAdapter().getCount() == 7));

		// The gallery's first child holds its three tab heads.
		ViewGroup tabs = (ViewGroup) gallery.getChildAt(0);
		assertEquals(3, tabs.getChildCount());
		tabs.getChildAt(1).findViewById(R.id.cViewHeadText).performClick();
		// Tapping the second head loads that tab's action in place: the adapter is replaced with 4
		// items and the selected index becomes 1.
		assertTrue(Host.settle(() -> CListGalleryView.getGallery(gallery).getAdapter().getCount() == 4));
		assertEquals(1, CListGalleryView.getSelectedIndex(gallery));
		// getView with a null convertView builds item 0 afresh, so its price can be read without
		// waiting for layout.
		View commodity = CListGalleryView.getGallery(gallery).getAdapter().getView(0, null, null);
		assertEquals("¥9.00", ((TextView) commodity.findViewById(R.id.currentPriceText)).getText().toString());
	}

	@Test
	public void theImageGridLoadsTheListBehindACell() throws Exception {
		BaseActivity page = openContentModule(3);
		CListGridView grid = content(page, CListGridView.class);
		// Tab 3 waits for 6 image items and at least one laid-out cell, since the click below
		// needs a child view.
		assertTrue(Host.settle(() -> CListGridView.getImageItems(grid).size() == 6 && CListGridView.getGridView(grid).getChildCount() > 0));
		assertEquals(2, ((ListView) grid.getChildAt(0)).getAdapter().getCount());
		// Tapping the first cell loads the list behind it into the grid (9 cells) and clears the
		// image items.
		CListGridView.getGridView(grid).getChildAt(0).performClick();
		assertTrue(Host.settle(() -> CListGridView.getGridView(grid).getAdapter().getCount() == 9));
		assertEquals(0, CListGridView.getImageItems(grid).size());
	}

	@Test
	public void theFeedPagesOnScrolling() throws Exception {
		BaseActivity page = openContentModule(4);
		CListFullView feed = content(page, CListFullView.class);
		ListView rows = CListFullView.getListView(feed);
		// The adapter is null until the first answer arrives, so it is checked before its count; 6
		// rows grow to 10 after the scroll.
		assertTrue(Host.settle(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 6));
		scrollToEnd(rows);
		assertTrue(Host.settle(() -> rows.getAdapter().getCount() == 10));
		// The footer is hidden once the second page has been merged.
		assertEquals(View.GONE, CListFullView.getFooterView(feed).getVisibility());
	}

	@Test
	public void theImageAndTextGridPagesUnderAProgressDialog() throws Exception {
		BaseActivity page = openContentModule(5);
		CListGridImgTxtView grid = content(page, CListGridImgTxtView.class);
		AbsListView cells = (AbsListView) grid.getChildAt(0);
		assertTrue(Host.settle(() -> cells.getAdapter().getCount() == 10));
		scrollToEnd(cells);
		// Checked without settle: scrolling to the end shows the progress dialog at once, before
		// the next page arrives.
		assertTrue(CListGridImgTxtView.getProgressDialog(grid).isShowing());
		// The grid grows from 10 to 16 cells and the dialog closes when the page is merged.
		assertTrue(Host.settle(() -> cells.getAdapter().getCount() == 16 && !CListGridImgTxtView.getProgressDialog(grid).isShowing()));
	}

	@Test
	public void theCouponListPagesTwentyAtATimeAndARowRunsItsAction() throws Exception {
		BaseActivity page = openContentModule(1);
		MListView coupons = content(page, MListView.class);
		ListView rows = MListView.getListView(coupons);
		assertTrue(Host.settle(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 20));
		scrollToEnd(rows);
		// The first page is 20 coupons and the next brings the total to 23.
		assertTrue(Host.settle(() -> rows.getAdapter().getCount() == 23));
		// Scrolls again so the last row is laid out and can be tapped.
		scrollToEnd(rows);
		rows.getChildAt(rows.getChildCount() - 1).performClick();

		// The tapped row starts another page for a result, and its MListView is read as soon as it
		// is built.
		MListView expired = content(next(page), MListView.class);
		// getItems is null until that page's answer arrives, so it is checked before its size.
		assertTrue(Host.settle(() -> MListView.getItems(expired) != null && MListView.getItems(expired).size() == 1));
	}
}
