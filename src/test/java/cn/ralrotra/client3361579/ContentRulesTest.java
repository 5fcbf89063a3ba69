/*
 * Opens content pages straight from an ActionItem placed in an intent, or through ActionDispatcher
 * from an empty page, instead of through the home list, to check reload rules, empty states and
 * error dialogs. setUp registers an empty account under "T1" and sets AppConfig.loginString to it,
 * so the login the app sends matches an account on the server. Tests then edit that account's JSON
 * directly to change what the server returns next. item and list build the ActionItems,
 * dialogShown waits for a real alert that is showing, and returnTo makes a child page come back
 * with a chosen result code.
 */
package cn.ralrotra.client3361579;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client3361579.view.CListFullView;
import cn.ralrotra.client3361579.view.CListGalleryView;
import cn.ralrotra.client3361579.view.CListGridView;
import cn.ralrotra.client3361579.view.CListView;
import stub.AppServer;
import stub.Host;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.AppConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules and error paths the content lists rest on, on pages opened directly. */
@RunWith(RobolectricTestRunner.class)
public class ContentRulesTest {

	private AppServer server;
	/**
	 * The same object the server stores for "T1", so a test's edits are seen by the next request.
	 */
	private JSONObject account = new JSONObject();

	@Before
	public void setUp() throws Exception {
		server = Host.startServer();
		server.accounts.put("T1", account);
		AppConfig.loginString = "T1";
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private static ActionItem item(int type, String apiUrl, String param) {
		ActionItem item = new ActionItem();
		item.type = type;
		item.apiUrl = apiUrl;
		// url is apiUrl and param joined by "?"; list(19, "gallery") gives
		// "/weshop/content/WsContentList.json?ListId=gallery".
		item.url = apiUrl + "?" + param;
		item.actionParam = param;
		return item;
	}

	private static ActionItem list(int type, String id) {
		return item(type, "/weshop/content/WsContentList.json", "ListId=" + id);
	}

	private static BaseActivity open(ActionItem item) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item);
		// setup runs the whole create-to-resume sequence, so the page starts its load as soon as
		// it is opened.
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	/** A page opened through the dispatcher from an empty page, as a row's tap does. */
	private static BaseActivity dispatch(ActionItem item) throws Exception {
		// An ActionItem left at its defaults gives a host page that has nothing of its own to
		// load.
		BaseActivity host = open(new ActionItem());
		ActionDispatcher.dispatch(host, item, null);
		// The dispatcher starts the real page for a result, and ContentListTest.next waits for it,
		// checks its request code and builds it.
		return ContentListTest.next(host);
	}

	private static AlertDialog dialogShown() throws Exception {
		// ProgressDialog extends AlertDialog, so it is excluded by name; otherwise a loading
		// spinner could be returned in place of the error.
		assertTrue(Host.settle(() -> ShadowAlertDialog.getLatestAlertDialog() instanceof AlertDialog
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog) && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** A page started from this one for a result comes back (the user pressed back). */
	private static void returnTo(Activity page, int result) {
		Intent opened = new Intent(page, main.class);
		// The same request code the content pages use, so the page's result handling takes it as
		// one of its own children returning.
		page.startActivityForResult(opened, 60234);
		Shadows.shadowOf(page).receiveResult(opened, result, null);
		// Takes the recorded start off the queue so a later next does not build main by mistake.
		Shadows.shadowOf(page).getNextStartedActivityForResult();
	}

	@Test
	public void onlyAListOfType261ReloadsWhenAPageItOpenedReturns() throws Exception {
		// The same steps run for both types; only 261 is expected to reload.
		for (int type : new int[] { 261, 17 }) {
			// Without the key the server starts from its own favourites, which the load then
			// stores in the account, as the read below relies on.
			account.remove("favorites");
			BaseActivity page = dispatch(item(type, "", ""));
			CListView favourites = ContentListTest.content(page, CListView.class);
			assertEquals(20, CListView.getListAdapter(favourites).getCount());
			JSONArray kept = account.getJSONArray("favorites");
			// Cut to 3 on the server, so a reload shows as a drop from 20 rows to 3.
			while (kept.length() > 3)
				kept.remove(0);
			returnTo(page, Activity.RESULT_CANCELED);
			// For type 17 the wait times out after 2000 ms and settle returns false, which matches
			// type == 261 being false.
			assertEquals(type == 261, Host.settle(() -> CListView.getListAdapter(favourites).getCount() == 3, 2000));
		}
	}

	@Test
	public void removingTheLastFavouriteShowsTheEmptyLayout() throws Exception {
		// One favourite only, so deleting it empties the list.
		account.put("favorites", new JSONArray().put(new JSONObject().put("itemId", 7).put("groupId", 1).put("title", "雨伞")));
		CListView favourites = ContentListTest.content(dispatch(item(261, "", "")), CListView.class);
		// rightbtn turns on edit mode, and the 200 ms settle lets the rows redraw with their
		// delete buttons.
		favourites.findViewById(R.id.rightbtn).performClick();
		Host.settle(() -> false, 200);
		((ListView) CListView.getListLayout(favourites)).getChildAt(0).findViewById(R.id.clist_delete).performClick();
		dialogShown().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// With no row left the list is hidden and the empty layout shown, and the server's array
		// ends with zero entries.
		assertTrue(Host.settle(() -> CListView.getEmptyLayout(favourites).getVisibility() == View.VISIBLE));
		assertEquals(View.GONE, CListView.getListLayout(favourites).getVisibility());
		assertEquals(0, account.getJSONArray("favorites").length());
	}

	@Test
	public void listsThatFailToOpenShowTheReason() throws Exception {
		BaseActivity host = open(new ActionItem());
		// An empty login string makes a favourites dispatch show the login message; the order of
		// the three cases matters, since the server must still run for the second.
		AppConfig.loginString = "";
		ActionDispatcher.dispatch(host, item(261, "", ""), null);
		assertEquals("请先登录", Shadows.shadowOf(dialogShown()).getMessage().toString());
		// A list type the server does not serve, ft=9, comes back with the server's failure
		// message.
		ActionDispatcher.dispatch(host, item(18, "", "ft=9"), null);
		assertTrue(Host.settle(() -> "没有这个列表".equals(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString())));
		// With the server stopped, the request fails and the load_failed string is shown.
		server.stop();
		ActionDispatcher.dispatch(host, item(261, "", ""), null);
		assertTrue(Host.settle(() -> host.getString(R.string.load_failed).equals(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString())));
	}

	@Test
	public void aThumbnailReloadsTheGalleryFromPageOneWithItsParameters() throws Exception {
		CListGalleryView gallery = ContentListTest.content(open(list(19, "gallery_thumbs")), CListGalleryView.class);
		// Waits for at least two laid-out thumbnails so getChildAt(1) exists.
		assertTrue(Host.settle(() -> CListGalleryView.getImageItems(gallery).size() == 3 && CListGalleryView.getGallery(gallery).getChildCount() > 1));
		CListGalleryView.getGallery(gallery).getChildAt(1).performClick();
		// Tapping a thumbnail reloads with its parameters: 4 banners, image items cleared and the
		// page counter back to 1.
		assertTrue(Host.settle(() -> CListGalleryView.getBannerItems(gallery).size() == 4));
		assertEquals(0, CListGalleryView.getImageItems(gallery).size());
		assertEquals(1, CListGalleryView.getPage(gallery));
	}

	@Test
	public void aGalleryThatFailsOffersRetryOrCancelAndAFailedStatusOffersTheServersActions() throws Exception {
		// The port is kept so a new AppServer on the same port is what the retry reaches.
		int port = server.port();
		server.stop();
		BaseActivity page = open(list(19, "gallery"));
		CListGalleryView gallery = ContentListTest.content(page, CListGalleryView.class);
		// The load fails with the server stopped, and the dialog's positive button is the retry
		// string.
		AlertDialog error = dialogShown();
		assertEquals(page.getString(R.string.retry), error.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		server = new AppServer(port);
		// The new server has its own empty accounts, so "T1" is registered again.
		server.accounts.put("T1", account);
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(Host.settle(() -> CListGalleryView.getBannerItems(gallery).size() == 5));

		BaseActivity missing = open(list(19, "none"));
		AlertDialog choice = dialogShown();
		// The "none" list comes back with a failed status and two server actions; the first starts
		// main.
		assertEquals(2, Shadows.shadowOf(choice).getItems().length);
		assertEquals("返回首页", Shadows.shadowOf(choice).getItems()[0].toString());
		Shadows.shadowOf(choice).clickOnItem(0);
		assertEquals(main.class.getName(), Shadows.shadowOf(missing).getNextStartedActivity().getComponent().getClassName());
		// Dismissed, so the next dialogShown cannot find this one still showing.
		choice.dismiss();

		server.stop();
		BaseActivity cancelled = open(list(19, "gallery"));
		// Cancelling the error dialog finishes the page.
		dialogShown().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertTrue(Host.settle(cancelled::isFinishing));
	}

	@Test
	public void aGridThatFailsOffersRetryOrFinishAndAFailedStatusItsActions() throws Exception {
		BaseActivity missing = open(list(20, "none"));
		AlertDialog choice = dialogShown();
		assertEquals("返回首页", Shadows.shadowOf(choice).getItems()[0].toString());
		// The progress dialog is already closed when the action list appears.
		assertFalse(CListGridView.getProgressDialog(ContentListTest.content(missing, CListGridView.class)).isShowing());
		choice.dismiss();

		server.stop();
		BaseActivity page = open(list(20, "grid"));
		AlertDialog error = dialogShown();
		// With the server stopped, the grid's error dialog takes request_error as its title, and
		// its negative button finishes the page.
		assertEquals(page.getString(R.string.request_error), Shadows.shadowOf(error).getTitle().toString());
		error.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertTrue(Host.settle(page::isFinishing));
	}

	@Test
	public void aFeedShowsAFailedStatusAsARowAndReloadsFromPageOneWhenAsked() throws Exception {
		CListFullView missing = ContentListTest.content(open(list(21, "none")), CListFullView.class);
		ListView row = CListFullView.getListView(missing);
		// Unlike the gallery and the grid, the feed puts the failed status's message into its only
		// row instead of a dialog.
		assertTrue(Host.settle(() -> row.getAdapter() != null && row.getChildCount() == 1));
		assertEquals("没有这个列表", ((TextView) row.getChildAt(0).findViewById(R.id.text_list_text)).getText().toString());

		BaseActivity page = open(list(21, "feed"));
		CListFullView feed = ContentListTest.content(page, CListFullView.class);
		ListView rows = CListFullView.getListView(feed);
		assertTrue(Host.settle(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 6));
		ContentListTest.scrollToEnd(rows);
		assertTrue(Host.settle(() -> rows.getAdapter().getCount() == 10));
		// Result code 2 from a child page makes the feed reload from page one: 10 rows drop back
		// to 6 and the current page reads 1.
		returnTo(page, 2);
		assertTrue(Host.settle(() -> rows.getAdapter().getCount() == 6));
		assertEquals(1, CListFullView.getCurrentPage(feed));
	}
}
