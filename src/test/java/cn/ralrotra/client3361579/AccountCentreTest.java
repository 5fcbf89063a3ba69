/*
 * Robolectric tests that drive the account pages from the home activity against a local stub
 * server. Each test starts the server and the home screen, then opens pages either by clicking
 * through the UI or by dispatching an ActionItem with a type number and a parameter. Started
 * activities are taken from the shadow's queue of started intents and built with Robolectric so
 * their views can be checked. Results are handed back with receiveResult or callOnActivityResult,
 * and the server's in-memory accounts map is read and edited to set up data and to check what
 * pages sent.
 */
package cn.ralrotra.client3361579;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import cn.ralrotra.client3361579.view.WeShopAlbumView;
import stub.AppServer;
import stub.Host;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.AlbumPhoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user centre, personal centres, the friend feed and the photo grid. */
@RunWith(RobolectricTestRunner.class)
public class AccountCentreTest {

	/**
	 * The stub server is started for each test and stopped in tearDown; its accounts map holds the
	 * data the pages read and write.
	 */
	private AppServer server;
	private main home;

	/**
	 * Both conditions matter: later steps tap rows of the home list and rely on the registration
	 * flag, so a test proceeds only once both hold.
	 */
	@Before
	public void setUp() throws Exception {
		server = Host.startServer();
		home = (main) Host.launch();
		ListView list = home.findViewById(R.id.listView);
		assertTrue(Host.settle(() -> list.getChildCount() > 0 && main.isRegistered));
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Waits until the activity has queued a started intent, then pops it. Each call therefore
	 * consumes exactly one start, and a second call for the same tap would wait for a second
	 * start.
	 */
	private static Intent started(Activity activity) throws InterruptedException {
		assertTrue(Host.settle(() -> shadowOf(activity).peekNextStartedActivity() != null));
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Runs the action from a page, as a tap does, and opens the page it starts. */
	private BaseActivity dispatch(int type, String param) throws InterruptedException {
		// A fresh BaseActivity serves as the page the action runs from, because dispatch needs an
		// activity to start from. The intent it starts is then built into the page under test.
		BaseActivity from = Robolectric.buildActivity(BaseActivity.class, new Intent(home, BaseActivity.class)).setup().get();
		ActionItem item = new ActionItem();
		item.type = type;
		item.actionParam = param;
		ActionDispatcher.dispatch(from, item, null);
		return Robolectric.buildActivity(BaseActivity.class, started(from)).setup().get();
	}

	/**
	 * Reads the text of the TextView with the given id under parent. A missing id fails with a
	 * NullPointerException, and a view of another type fails the cast.
	 */
	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/**
	 * Reaches the user centre through account-page row 3. It then waits until order_type4's count
	 * badge is visible, which shows the order counts have been applied.
	 */
	private UserInfoActivity openUserCentre() throws Exception {
		UserInfoActivity centre = AccountLoginTest.openAccountRow(home, 3, UserInfoActivity.class);
		assertTrue(Host.settle(() -> centre.findViewById(R.id.order_type4) != null
				&& centre.findViewById(R.id.order_type4).findViewById(R.id.order_type_count).getVisibility() == View.VISIBLE));
		return centre;
	}

	@Test
	public void userCentreShowsTheUserTheOrderCountsAndTheGroup() throws Exception {
		UserInfoActivity centre = openUserCentre();
		// The name shown must be the username of the first account in the server's map.
		assertEquals(server.accounts.values().iterator().next().getString("username"), text(centre.contentLayout, R.id.user_name));
		// the account's orders by state, 1, 0, 1, 1, 0: the badges of 0 stay hidden
		assertEquals("1", text(centre.findViewById(R.id.order_type1), R.id.order_type_count));
		// GONE rather than INVISIBLE, so a zero badge takes no space.
		assertEquals(View.GONE, centre.findViewById(R.id.order_type2).findViewById(R.id.order_type_count).getVisibility());
		assertEquals("1", text(centre.findViewById(R.id.order_type4), R.id.order_type_count));
		assertEquals(View.GONE, centre.findViewById(R.id.user_loading).getVisibility());

		ViewGroup group = centre.findViewById(R.id.user_group);
		assertEquals(View.VISIBLE, group.getVisibility());
		// Index 1 is the entry row checked here. Tapping it must start a page whose intent carries
		// the FriendDynamicList extra.
		assertEquals("好友动态", ((TextView) group.getChildAt(1)).getText().toString());
		group.getChildAt(1).performClick();
		assertTrue(started(centre).hasExtra("FriendDynamicList"));
	}

	/** The titles of the orders on the page that the tap opened. */
	private String orderTitles(View cell, Activity centre) throws Exception {
		// Each call taps the cell, consumes the one intent it started and builds that orders page.
		// Titles are joined with a trailing '|' after each, so a single order gives "title|".
		cell.performClick();
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, started(centre)).setup().get();
		ListView list = page.findViewById(R.id.myorder_list);
		StringBuilder titles = new StringBuilder();
		// When a ListView has footers its adapter's count includes them, so they are subtracted to
		// leave only order rows.
		for (int i = 0; i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++)
			titles.append(text(list.getAdapter().getView(i, null, list), R.id.weshop_myorder_item_name)).append('|');
		return titles.toString();
	}

	@Test
	public void eachOrderCellListsItsStateAndAllOrdersListsEveryOrder() throws Exception {
		UserInfoActivity centre = openUserCentre();
		// Cells 1, 3 and 4 each list one order, while all-orders lists all three in the order the
		// page receives them.
		assertEquals("山里人家  待付款|", orderTitles(centre.findViewById(R.id.order_type1), centre));
		assertEquals("小橙子鲜果铺  待收货|", orderTitles(centre.findViewById(R.id.order_type3), centre));
		assertEquals("小橙子鲜果铺  已完成|", orderTitles(centre.findViewById(R.id.order_type4), centre));
		assertEquals("山里人家  待付款|小橙子鲜果铺  待收货|小橙子鲜果铺  已完成|", orderTitles(centre.findViewById(R.id.user_all_orders), centre));
	}

	@Test
	public void userCentreRefreshesOnReturnAndClosesAfterLogout() throws Exception {
		UserInfoActivity centre = openUserCentre();
		ShadowActivity shadow = shadowOf(centre);
		View first = centre.findViewById(R.id.order_type1).findViewById(R.id.order_type_count);

		// back from all orders: the counts load again, the unpaid order now paid
		server.accounts.values().iterator().next().getJSONArray("orders").getJSONObject(2).put("state", 2);
		centre.findViewById(R.id.user_all_orders).performClick();
		assertTrue(started(centre).hasExtra("Order"));
		// Request code 60234 with result 0 is delivered as the orders page's result; the reload of
		// the counts follows from this callback.
		shadow.callOnActivityResult(60234, 0, null);
		// The badge view captured before the reload is checked, so the reload must update the
		// views already on screen.
		assertTrue(Host.settle(() -> first.getVisibility() == View.GONE));
		assertEquals("1", text(centre.findViewById(R.id.order_type2), R.id.order_type_count));

		// the user's own home page, then the options, whose logout closes the centre too
		centre.findViewById(R.id.user_header).performClick();
		assertTrue(started(centre).hasExtra("HomePage"));
		centre.findViewById(R.id.user_settings).performClick();
		// optionsIntent is kept because receiveResult needs the intent the centre started in order
		// to route the options page's result back.
		Intent optionsIntent = started(centre);
		OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class, optionsIntent).setup().get();
		((ViewGroup) options.findViewById(R.id.option_list)).getChildAt(2).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Confirming the third option row's dialog must finish the options page before its result
		// code and intent are read.
		assertTrue(Host.settle(options::isFinishing));
		// Passing that result to the centre must make the centre finish as well.
		shadow.receiveResult(optionsIntent, shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
		assertTrue(centre.isFinishing());
	}

	@Test
	public void personalCentreShowsTheUserAndFollowsOnce() throws Exception {
		// Type 200009 with the parameter as given opens a personal centre, whose list settles at
		// three rows.
		BaseActivity page = dispatch(200009, "&hpUid=2001");
		ListView list = page.findViewById(R.id.center_list);
		assertTrue(Host.settle(() -> list.getChildCount() == 3));
		assertEquals("林小雨", text(list.getChildAt(0), R.id.center_name));
		assertEquals("金卡会员", text(list.getChildAt(0), R.id.center_level));
		assertEquals(View.GONE, page.findViewById(R.id.center_loading).getVisibility());

		// The count starts at 12. One tap on the status view raises it to 13 and switches the
		// status text to the followed string.
		TextView count = page.findViewById(R.id.center_count);
		assertEquals("粉丝 12", count.getText().toString());
		page.findViewById(R.id.center_status).performClick();
		assertTrue(Host.settle(() -> count.getText().toString().equals("粉丝 13")));
		assertEquals(page.getString(R.string.followed), text(page.contentLayout, R.id.center_status));
		// A second tap must not follow again: the count stays at 13 and the server's account still
		// holds a single follow entry.
		page.findViewById(R.id.center_status).performClick();
		// A condition that never holds is passed only so that pending work from the second tap
		// runs before the count is read.
		Host.settle(() -> false, 300);
		assertEquals("粉丝 13", count.getText().toString());
		assertEquals(1, server.accounts.values().iterator().next().getJSONArray("follows").length());

		// a row opens its action; the page shows it loads until it is in front again
		list.getChildAt(1).performClick();
		// The loading view is shown at once on the tap, before the started page is checked.
		assertEquals(View.VISIBLE, page.findViewById(R.id.center_loading).getVisibility());
		assertTrue(started(page).hasExtra("FriendDynamicList"));
		// Calling the page's refresh callback and idling the main looper plays the page coming
		// back to the front, after which the loading view must be hidden.
		page.callback.onRefresh();
		ShadowLooper.idleMainLooper();
		assertEquals(View.GONE, page.findViewById(R.id.center_loading).getVisibility());
	}

	@Test
	public void friendFeedShowsRowsWithPicturesOrWithATitle() throws Exception {
		// Type 41 with an empty parameter opens the friend feed. Its list is the first child of
		// the content layout's first child.
		BaseActivity page = dispatch(41, "");
		ListView list = (ListView) ((ViewGroup) page.contentLayout.getChildAt(0)).getChildAt(0);
		assertTrue(Host.settle(() -> list.getChildCount() == 2));
		assertEquals("林小雨", text(list.getChildAt(0), R.id.dynamic_name));
		assertEquals(2, ((ViewGroup) list.getChildAt(0).findViewById(R.id.dynamic_pictures)).getChildCount());
		// The first row has pictures and no title view at all, so findViewById returns null. The
		// second row has a title and a count instead.
		assertNull(list.getChildAt(0).findViewById(R.id.dynamic_title));
		assertEquals("推荐一家小店", text(list.getChildAt(1), R.id.dynamic_title));
		assertEquals("1", text(list.getChildAt(1), R.id.dynamic_count));
	}

	/** The device's media store: two pictures, and the scan that a camera intent asks of it. */
	public static class MediaStoreProvider extends ContentProvider {
		public boolean onCreate() {
			return true;
		}

		/**
		 * Every query gets the same two rows whatever the URI, selection or order. The caller's
		 * column array is used as given, so the query must ask for exactly one column, because
		 * addRow needs one value per column.
		 */
		public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(columns);
			// This path equals the first photo openPhotoGrid passes in, so the picker marks row 1
			// as chosen and row 0 as not.
			cursor.addRow(new Object[] { "/sdcard/DCIM/a.jpg" });
			cursor.addRow(new Object[] { "/sdcard/p0.jpg" });
			return cursor;
		}

		/**
		 * Any provider call gets an empty bundle, so calls made around a camera shot return
		 * without doing anything.
		 */
		public Bundle call(String method, String arg, Bundle extras) {
			return new Bundle();
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/**
	 * Registers the provider under the media store's authority, then opens type 200007 with the
	 * given number of chosen photos, /sdcard/p0.jpg upward, plus one trailing entry with flag 0.
	 * Only the photos show in the count: passing 2 gives "2/9".
	 */
	private BaseActivity openPhotoGrid(int photos) {
		Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
		ArrayList chosen = new ArrayList();
		for (int i = 0; i < photos; i++)
			chosen.add(new AlbumPhoto(1, "/sdcard/p" + i + ".jpg"));
		chosen.add(new AlbumPhoto(0, ""));
		ActionItem item = new ActionItem();
		item.type = 200007;
		Intent intent = new Intent(home, BaseActivity.class).putExtra("ActionItem", item).putParcelableArrayListExtra("SelectedPics", chosen);
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	@Test
	public void photoGridRemovesPicksTakesAndHandsBackPhotos() throws Exception {
		BaseActivity page = openPhotoGrid(2);
		// picker.selected mirrors the provider's two rows: a.jpg is not chosen, p0.jpg is.
		WeShopAlbumView.Selection picker = WeShopAlbumView.getSelection((WeShopAlbumView) page.contentLayout.getChildAt(0));
		TextView count = page.findViewById(R.id.photo_grid_count);
		GridView grid = page.findViewById(R.id.photo_grid_chosen);
		assertEquals("2/9", count.getText().toString());
		assertEquals(Arrays.asList(false, true), picker.selected);
		assertTrue(Host.settle(() -> grid.getChildCount() == 2));
		// Tapping a chosen photo removes it and unselects its picker row, giving 1/9. Tapping
		// picker row 0 then adds a.jpg and brings the count back to 2/9.
		grid.getChildAt(0).performClick();
		assertEquals("1/9", count.getText().toString());
		assertEquals(Arrays.asList(false, false), picker.selected);
		((GridView) page.findViewById(R.id.photo_grid_picker)).performItemClick(null, 0, 0);
		assertEquals("2/9", count.getText().toString());
		assertEquals(Arrays.asList(true, false), picker.selected);

		// The camera button checks external storage first, so the state is set to mounted; the
		// capture intent then goes out with request code 50001.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		page.findViewById(R.id.photo_grid_camera).performClick();
		ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
		assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.getAction());
		assertEquals(50001, camera.requestCode);
		// RESULT_OK with no data adds the camera file as a third photo.
		shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, null);
		assertEquals("3/9", count.getText().toString());

		// Done finishes with code 50000 and a list of four entries; the first three are p1.jpg,
		// a.jpg and the camera file under files/camera.jpg.
		page.findViewById(R.id.photo_grid_done).performClick();
		assertEquals(50000, shadowOf(page).getResultCode());
		ArrayList back = shadowOf(page).getResultIntent().getParcelableArrayListExtra("SelectedPics");
		assertEquals(4, back.size());
		assertEquals("/sdcard/p1.jpg", ((AlbumPhoto) back.get(0)).path);
		assertEquals("/sdcard/DCIM/a.jpg", ((AlbumPhoto) back.get(1)).path);
		assertTrue(((AlbumPhoto) back.get(2)).path.endsWith("/files/camera.jpg"));
	}

	@Test
	public void cameraRefusesWhenNineAreChosenOrStorageIsMissing() throws Exception {
		// Nine chosen photos reach the limit of 9, so the camera tap starts nothing and animates
		// the count instead.
		BaseActivity page = openPhotoGrid(9);
		TextView count = page.findViewById(R.id.photo_grid_count);
		assertEquals("9/9", count.getText().toString());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		page.findViewById(R.id.photo_grid_camera).performClick();
		assertNull(shadowOf(page).getNextStartedActivity());
		assertNotNull(count.getAnimation());

		((GridView) page.findViewById(R.id.photo_grid_chosen)).getAdapter().getView(0, null, null).performClick();
		// Removing one photo through an adapter view gives 8/9. With storage removed, the tap
		// shows a dialog whose message ends with the storage state, and the page stays open.
		assertEquals("8/9", count.getText().toString());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		page.findViewById(R.id.photo_grid_camera).performClick();
		assertNull(shadowOf(page).getNextStartedActivity());
		assertEquals(page.getString(R.string.storage_unavailable) + Environment.MEDIA_REMOVED,
				shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		assertFalse(page.isFinishing());
	}
}
