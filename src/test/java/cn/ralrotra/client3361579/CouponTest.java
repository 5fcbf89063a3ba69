/*
 * Tests MyCouponActivity, reached by dispatching a type-70 action from a bare BaseActivity and
 * building the intent it started. Each test stores an account under "L1" on a fresh server and
 * sets AppConfig.loginString to it, and tearDown clears the static again so later tests start
 * logged out. rows renders every adapter position after the header into one "title|" string and
 * marks with "?" each row whose answer view is visible. That lets shows compare the whole list in
 * one check, and tests edit the account's coupons and then wait on that string.
 */
package cn.ralrotra.client3361579;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.AppServer;
import stub.Host;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.AppConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My coupons: the list and its pages, redeeming a code, answering a received coupon, using one. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

	private AppServer server;
	private JSONObject account;

	@Before
	public void setUp() throws Exception {
		server = Host.startServer();
		// The account carries its own login string as well as being keyed by it.
		account = new JSONObject().put("loginString", "L1");
		server.accounts.put("L1", account);
		AppConfig.loginString = "L1";
	}

	@After
	public void tearDown() {
		server.stop();
		// AppConfig.loginString is static and outlives the test, so it is reset here.
		AppConfig.loginString = "";
	}

	/** My coupons as a menu action of type 70 opens them. */
	private static MyCouponActivity open() {
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class)).setup().get();
		ActionItem item = new ActionItem();
		item.type = 70;
		item.title = "我的优惠券";
		ActionDispatcher.dispatch(page, item, null);
		// Taken without waiting, which relies on the dispatcher starting the coupon page before
		// dispatch returns; otherwise intent is read from null.
		Intent started = shadowOf(page).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(MyCouponActivity.class, started).setup().get();
	}

	private static ListView list(MyCouponActivity activity) {
		return (ListView) activity.findViewById(R.id.coupon_list);
	}

	/** The rows' titles and, for a received coupon, "?" */
	private static String rows(MyCouponActivity activity) {
		ListView list = list(activity);
		StringBuilder sb = new StringBuilder();
		// Starting at the header count skips the list header; getView with a null convertView
		// builds each row from the adapter, including rows that are not laid out.
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			sb.append(((TextView) row.findViewById(R.id.coupon_item_title)).getText());
			sb.append(row.findViewById(R.id.coupon_item_answer).getVisibility() == View.VISIBLE ? "?|" : "|");
		}
		return sb.toString();
	}

	private static boolean shows(MyCouponActivity activity, String rows) {
		// The adapter is null until the first answer arrives.
		return list(activity).getAdapter() != null && rows(activity).equals(rows);
	}

	@Test
	public void theListShowsTheCouponsAndATapUsesOne() throws Exception {
		MyCouponActivity activity = open();
		assertTrue(Host.settle(() -> shows(activity, "新人礼券|微店赠券?|")));
		assertEquals("我的优惠券", ((TextView) activity.findViewById(R.id.coupon_title)).getText().toString());

		ListView list = list(activity);
		// Position 1 is the first coupon after the single header; tapping it starts main.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		assertEquals(main.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void acceptingOrRejectingAReceivedCouponRefreshesTheList() throws Exception {
		// Rebuilt from its text, so the changes below go to a new array and not to the one load
		// returned.
		JSONArray coupons = new JSONArray(AppServer.load("address.json").getJSONArray("coupons").toString());
		coupons.getJSONObject(0).put("logId", 101);
		coupons.getJSONObject(1).put("logId", 102);
		// A third coupon copied from the second with its own logId and title, giving two received
		// coupons to answer.
		coupons.put(new JSONObject(coupons.getJSONObject(1).toString()).put("logId", 103).put("title", "满减券"));
		account.put("coupons", coupons);
		MyCouponActivity activity = open();
		assertTrue(Host.settle(() -> shows(activity, "新人礼券|微店赠券?|满减券?|")));

		ListView list = list(activity);
		// Position 2 is the first received coupon: accepting it removes its "?" after the refresh.
		list.getAdapter().getView(2, null, list).findViewById(R.id.coupon_item_accept).performClick();
		assertTrue(Host.settle(() -> shows(activity, "新人礼券|微店赠券|满减券?|")));
		// Position 3 is the other received coupon: rejecting it removes the row, and the server
		// account keeps 2 coupons.
		list.getAdapter().getView(3, null, list).findViewById(R.id.coupon_item_reject).performClick();
		assertTrue(Host.settle(() -> shows(activity, "新人礼券|微店赠券|")));
		assertEquals(2, account.getJSONArray("coupons").length());
	}

	private static void redeem(MyCouponActivity activity, String code) {
		activity.findViewById(R.id.coupon_redeem).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.coupon_dialog_code)).setText(code);
		dialog.findViewById(R.id.coupon_dialog_ok).performClick();
	}

	@Test
	public void aRedeemedCodeIsShownAndAddedOnceAWrongOneIsRefused() throws Exception {
		MyCouponActivity activity = open();
		assertTrue(Host.settle(() -> shows(activity, "新人礼券|微店赠券?|")));
		// The first use of the code shows a dialog whose message starts with the name of the
		// coupon gained.
		redeem(activity, "VIP2026");
		assertTrue(Host.settle(() -> ShadowDialog.getLatestDialog().findViewById(R.id.coupon_dialog_message) != null
				&& ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.coupon_dialog_message)).getText().toString().startsWith("已获得会员兑换券")));
		ShadowDialog.getLatestDialog().findViewById(R.id.coupon_dialog_ok).performClick();
		// Its OK button closes the dialog, and the list gains the coupon at the end with no answer
		// mark.
		assertTrue(Host.settle(() -> shows(activity, "新人礼券|微店赠券?|会员兑换券|")));

		// The same code again and an unknown code are each refused with a toast, not a dialog.
		redeem(activity, "VIP2026");
		assertTrue(Host.settle(() -> "该兑换码已使用".equals(ShadowToast.getTextOfLatestToast())));
		redeem(activity, "NOPE");
		assertTrue(Host.settle(() -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast())));
	}

	@Test
	public void aRedeemWhoseAnswerCannotBeReadClosesItsProgressAndSaysSo() throws Exception {
		MyCouponActivity activity = open();
		assertTrue(Host.settle(() -> shows(activity, "新人礼券|微店赠券?|")));
		// The redeem endpoint now answers with HTML that is not JSON; any toast proves the failure
		// path ran, and the progress dialog must be closed by then.
		server.route("/weshop/coupon/WsDrawCoupon.json", p -> "<html>维护中</html>");
		redeem(activity, "VIP2026");
		assertTrue(Host.settle(() -> ShadowToast.getTextOfLatestToast() != null));
		assertFalse(MyCouponActivity.getProgressDialog(activity).isShowing());
	}

	@Test
	public void theEndOfTheListLoadsTheNextPageUntilTheLast() throws Exception {
		JSONArray coupons = new JSONArray();
		for (int i = 1; i <= 25; i++)
			coupons.put(new JSONObject().put("logId", i).put("title", "券" + i).put("state", 1));
		account.put("coupons", coupons);
		MyCouponActivity activity = open();
		ListView list = list(activity);
		// The first page is 20 coupons plus the header row, 21 positions.
		assertTrue(Host.settle(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1 + 20));
		assertTrue(list.getAdapter().getCount() == 21);

		// Selecting position 20, the last coupon row, fetches the next page: 20 plus 5 makes 26
		// positions, the page counter becomes 2, and the list marks its last page as loaded.
		list.setSelection(20);
		assertTrue(Host.settle(() -> list.getAdapter().getCount() == 1 + 25));
		assertEquals(2, MyCouponActivity.getCurrentPage(activity));
		assertTrue(MyCouponActivity.getListView(activity).lastPageLoaded);
	}
}
