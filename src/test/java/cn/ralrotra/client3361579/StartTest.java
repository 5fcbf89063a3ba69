/*
 * Robolectric tests that run the main activity against a local AppServer. They check the module
 * rows it lists, the login it stores after registering, the retry dialog after a failed load, and
 * the pages that a row tap or a notice intent starts. setUp starts a fresh server before each
 * test, and tearDown stops whichever server the field holds at the end. Each test launches the
 * activity, waits with Host.settle until a condition holds, and only then asserts.
 * main.isRegistered is a static flag that two tests read.
 */
package cn.ralrotra.client3361579;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import cn.ralrotra.client3361579.view.ActionView;
import stub.AppServer;
import stub.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * The retry test replaces this server with a new one, so the field must hold the live server
	 * for tearDown to stop it.
	 */
	private AppServer server;

	@Before
	public void setUp() throws Exception {
		server = Host.startServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Joins each row's title followed by a bar, so the first test's eight rows give the string it
	 * compares. The adapter builds a fresh view for each position instead of the list's children
	 * being read, so rows the list has not laid out count too.
	 */
	private static String rows(ListView list) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.getCount(); i++)
			sb.append(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.uri_title)).getText()).append('|');
		return sb.toString();
	}

	@Test
	public void startShowsTheModulesOfTheServersDescription() throws Exception {
		main activity = (main) Host.launch();
		ListView list = activity.findViewById(R.id.listView);
		// Waiting for the count first keeps the title comparison from running on a half-filled
		// list.
		assertTrue(Host.settle(() -> list.getCount() == 8));
		assertEquals("资讯|微店|会员中心|周边|我的收藏|我的优惠券|留言板|更多|", rows(list));
		assertTrue(Host.settle(() -> activity.findViewById(R.id.splash).getVisibility() == View.GONE));
	}

	@Test
	public void firstStartRegistersTheDeviceAndStoresItsLogin() throws Exception {
		main activity = (main) Host.launch();
		SharedPreferences login = activity.getSharedPreferences("login", 0);
		// Polls until registration has written a login string. That same value must be a key of
		// the server's accounts, and the username stored beside it must match the account's.
		assertTrue(Host.settle(() -> !login.getString("loginstr", "").isEmpty()));
		assertTrue(server.accounts.containsKey(login.getString("loginstr", "")));
		assertEquals(server.accounts.get(login.getString("loginstr", "")).getString("username"), login.getString("username", ""));
		assertTrue(main.isRegistered);
		// Registration also starts CheckNewService; getNextStartedService gives the first started
		// service the test has not yet taken.
		assertEquals(CheckNewService.class.getName(), org.robolectric.Shadows.shadowOf(activity).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void aLoadErrorOffersRetryWhichLoadsOnceTheServerIsBack() throws Exception {
		// The port is kept so that the replacement server can listen on the same one.
		int port = server.port();
		// Stopping the server before launch makes the first load fail, and that failure is what
		// brings up the dialog.
		server.stop();
		main activity = (main) Host.launch();
		assertTrue(Host.settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.retry), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

		// The server must be back before the click so that the retried load can reach it.
		server = new AppServer(port);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ListView list = activity.findViewById(R.id.listView);
		assertTrue(Host.settle(() -> list.getCount() == 8));
	}

	/** The page that the tap on row i started, built as Android builds it. */
	private static <T extends Activity> T openRow(main home, int i, Class<T> type) throws Exception {
		ListView list = home.findViewById(R.id.listView);
		// Clicking by position needs no laid-out child view, so openRow works as soon as the
		// adapter has the row.
		list.performItemClick(null, i, i);
		assertTrue(Host.settle(() -> Shadows.shadowOf(home).peekNextStartedActivityForResult() != null));
		// getNextStartedActivityForResult removes the intent from the shadow's queue, so a later
		// openRow sees only the page its own tap started.
		return Robolectric.buildActivity(type, Shadows.shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
	}

	@Test
	public void myCouponsAndTheMessageBoardOpenFromTheirRows() throws Exception {
		main activity = (main) Host.launch();
		ListView list = activity.findViewById(R.id.listView);
		assertTrue(Host.settle(() -> list.getCount() == 8 && main.isRegistered));
		// In the order the first test checks, row 5 is 我的优惠券 and row 6 is 留言板.
		ListView coupons = openRow(activity, 5, MyCouponActivity.class).findViewById(R.id.coupon_list);
		// The adapter's count includes the header views, so header count + 2 means two coupon rows
		// beyond the headers.
		assertTrue(Host.settle(() -> coupons.getAdapter() != null && coupons.getAdapter().getCount() == coupons.getHeaderViewsCount() + 2));
		BaseActivity board = openRow(activity, 6, BaseActivity.class);
		// Once loaded, the board's content is an ActionView whose first child group holds three
		// views.
		assertTrue(Host.settle(() -> board.contentLayout.getChildAt(0) instanceof ActionView
				&& ((ViewGroup) ((ActionView) board.contentLayout.getChildAt(0)).getChildAt(0)).getChildCount() == 3));
	}

	@Test
	public void aTapOnAModuleRowOpensItsFirstActionWithTheOthersAsTabs() throws Exception {
		main activity = (main) Host.launch();
		ListView list = activity.findViewById(R.id.listView);
		// Unlike openRow, this clicks a laid-out child view, so the test waits until the list has
		// one; child 0 is the 资讯 row.
		assertTrue(Host.settle(() -> list.getChildCount() > 0));
		list.getChildAt(0).performClick();
		assertTrue(Host.settle(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivityForResult() != null));
		android.content.Intent page = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals("资讯", ((unnamed.ActionItem) page.getSerializableExtra("ActionItem")).title);
		assertEquals(2, ((unnamed.InnerItem) page.getSerializableExtra("InnerItem")).group.items.size());
	}

	@Test
	public void aNoticeOpensTheLauncherOnItsPage() throws Exception {
		android.content.Intent notice = new android.content.Intent(RuntimeEnvironment.getApplication(), main.class)
				.putExtra("SCID", 1).putExtra("ZhuiType", 10).putExtra("ZhuiID", 1).putExtra("NewContent", "新品上架");
		// The notice intent goes straight to main through buildActivity instead of Host.launch.
		main activity = org.robolectric.Robolectric.buildActivity(main.class, notice).setup().get();
		// Robolectric hands this fix to the listeners registered with LocationManager. The Baidu
		// LocationClient stub listens on the network provider, so this is a fix it can pass on.
		org.robolectric.Shadows.shadowOf((android.location.LocationManager) activity.getSystemService(android.content.Context.LOCATION_SERVICE))
				.simulateLocation(new android.location.Location(android.location.LocationManager.NETWORK_PROVIDER));
		assertTrue(Host.settle(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivityForResult() != null));
		android.content.Intent page = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
		// The page that opens carries the notice's NewContent text as its ActionItem title.
		assertEquals("新品上架", ((unnamed.ActionItem) page.getSerializableExtra("ActionItem")).title);
		assertTrue(page.hasExtra("HtmlPageInfo"));
	}
}
