/*
 * Robolectric tests of the receiver address pages, opened directly as BaseActivity with an
 * ActionItem type: 211 and 213 for the form, 210 for the list, and the area picker reached from
 * the form. setUp stores one account under the login L1 and points AppConfig at it, so the pages
 * read and write its receivers array on the stub server. Pages several levels deep are chained by
 * popping each started-for-result intent and building a page from it. Each finished page's result
 * is then passed back to its opener with back, innermost level first.
 */
package cn.ralrotra.client3361579;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stub.AppServer;
import stub.Host;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.AreaItem;
import unnamed.ReceiverInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Receiver addresses: the form, the area picker, the address list and one address. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

	private AppServer server;
	private JSONObject account;

	@Before
	public void setUp() throws Exception {
		server = Host.startServer();
		// A bare account with no receivers; addReceiver creates the array on first use.
		account = new JSONObject().put("loginString", "L1");
		server.accounts.put("L1", account);
		AppConfig.loginString = "L1";
	}

	@After
	public void tearDown() {
		server.stop();
		// AppConfig.loginString is static, so it is reset to keep one test's login from carrying
		// into the next.
		AppConfig.loginString = "";
	}

	/**
	 * Puts the ActionItem on the given intent, whose own extras configure the page, and retargets
	 * the intent at BaseActivity.
	 */
	private static BaseActivity open(int type, Intent intent) {
		ActionItem item = new ActionItem();
		item.type = type;
		intent.setClass(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item);
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	private static BaseActivity open(IntentForResult started) {
		return Robolectric.buildActivity(BaseActivity.class, started.intent).setup().get();
	}

	/**
	 * Waits for one started-for-result entry and pops it. The returned IntentForResult keeps the
	 * intent that back needs later.
	 */
	private static IntentForResult next(Activity activity) throws Exception {
		assertTrue(Host.settle(() -> shadowOf(activity).peekNextStartedActivityForResult() != null));
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	/** Hands the result of the finished page to the page that opened it. */
	private static void back(Activity opener, IntentForResult started, Activity page) throws Exception {
		assertTrue(Host.settle(page::isFinishing));
		shadowOf(opener).receiveResult(started.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
	}

	/**
	 * Builds a fresh row view from the list's adapter each time, so rows are reachable without
	 * being on screen, and each call returns a new view.
	 */
	private static View row(BaseActivity page, int position) {
		ListView list = (ListView) ((ViewGroup) page.contentLayout.getChildAt(0)).getChildAt(0);
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/**
	 * Adds a receiver whose id is the name's hash masked to 16 bits, using the same province, city
	 * and district ids as the area tests. The mobile number ends in the name's length, so "李四"
	 * gives 13800002.
	 */
	private JSONObject addReceiver(String name, boolean isDefault) throws Exception {
		JSONObject receiver = new JSONObject().put("id", name.hashCode() & 0xffff).put("receiverName", name).put("mobileNumber", "1380000" + name.length())
				.put("address", name + "路1号").put("postCode", "310000").put("provinceId", 330000).put("cityId", 330100).put("districtId", 330106)
				.put("fullAddress", "浙江省 杭州市 西湖区 " + name + "路1号").put("isDefault", isDefault);
		if (!account.has("receivers"))
			account.put("receivers", new JSONArray());
		account.getJSONArray("receivers").put(receiver);
		return receiver;
	}

	@Test
	public void theAreaRowPicksProvinceCityAndDistrictIntoTheForm() throws Exception {
		BaseActivity form = open(211, new Intent().putExtra("IsModify", false).putExtra("IsFirst", true));
		form.findViewById(R.id.receiver_add_area).performClick();
		IntentForResult toProvinces = next(form);
		BaseActivity provinces = open(toProvinces);
		// The city list's row 0 repeats the province and the district list's row 1 repeats the
		// city, so the city picked is row 1 and the district is row 2.
		assertEquals("浙江省", text(row(provinces, 1), R.id.select_city_item_text));
		row(provinces, 1).performClick();
		IntentForResult toCities = next(provinces);
		BaseActivity cities = open(toCities);
		assertEquals("浙江省", text(row(cities, 0), R.id.select_city_item_text));
		row(cities, 1).performClick();
		IntentForResult toDistricts = next(cities);
		BaseActivity districts = open(toDistricts);
		assertEquals("杭州市", text(row(districts, 1), R.id.select_city_item_text));
		row(districts, 2).performClick();

		// Results go back innermost level first, each level passing its choice up. The province
		// page ends with 10000, and the form shows the three names.
		back(cities, toDistricts, districts);
		back(provinces, toCities, cities);
		back(form, toProvinces, provinces);
		assertEquals(10000, shadowOf(provinces).getResultCode());
		assertEquals("浙江省 杭州市 西湖区", text(form, R.id.receiver_add_province) + " " + text(form, R.id.receiver_add_city) + " " + text(form, R.id.receiver_add_district));
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void parentRowsStepBackAndEmptyOrFailedAreasShowTheirDialogs() throws Exception {
		BaseActivity form = open(211, new Intent());
		form.findViewById(R.id.receiver_add_area).performClick();
		BaseActivity provinces = open(next(form));
		// Province row 2 gets an empty list back and shows the no-data dialog.
		row(provinces, 2).performClick();
		assertTrue(Host.settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
		assertEquals(provinces.getString(R.string.no_data), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();

		// The rerouted area list answers with a refusal, whose message appears in a dialog while
		// the province page stays open.
		server.route("/weshop/user/WsAreaList.json", params -> AppServer.answer(false, "地区服务维护中"));
		row(provinces, 0).performClick();
		assertTrue(Host.settle(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing()));
		assertEquals("地区服务维护中", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(provinces.isFinishing());

		// in a district list the province row goes back two levels
		stub.ReceiverCouponRoutes.register(server);
		// Registering these routes gives the area list an answer again, so the cities and
		// districts can be opened.
		row(provinces, 1).performClick();
		BaseActivity cities = open(next(provinces));
		row(cities, 1).performClick();
		IntentForResult toDistricts = next(cities);
		BaseActivity districts = open(toDistricts);
		// District row 0 is the province row. It finishes with 10001, and the city list then
		// finishes too while the province list stays open.
		row(districts, 0).performClick();
		back(cities, toDistricts, districts);
		assertEquals(10001, shadowOf(districts).getResultCode());
		assertTrue(cities.isFinishing());
		assertFalse(provinces.isFinishing());
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/**
	 * Builds AreaItems from id/name pairs. An odd number of strings throws
	 * ArrayIndexOutOfBoundsException, and a non-numeric id throws NumberFormatException.
	 */
	private static ArrayList<AreaItem> areas(String... idsAndNames) {
		ArrayList<AreaItem> areas = new ArrayList<AreaItem>();
		for (int i = 0; i < idsAndNames.length; i += 2) {
			AreaItem area = new AreaItem();
			area.id = Integer.parseInt(idsAndNames[i]);
			area.name = idsAndNames[i + 1];
			areas.add(area);
		}
		return areas;
	}

	@Test
	public void aNewAddressIsSavedAndReturnedWith10003() throws Exception {
		BaseActivity form = open(211, new Intent().putExtra("IsModify", false).putExtra("IsFirst", true));
		// The area picker's result is delivered directly with request code 60234 and result 10000,
		// listing the province, city and district.
		shadowOf(form).callOnActivityResult(60234, 10000, new Intent().putParcelableArrayListExtra("preCity", areas("330000", "浙江省", "330100", "杭州市", "330106", "西湖区")));
		type(form, R.id.receiver_add_address, "文三路1号");
		type(form, R.id.receiver_add_name, "张三");
		type(form, R.id.receiver_add_mobile, "13800000000");
		type(form, R.id.receiver_add_postcode, "310000");
		form.findViewById(R.id.receiver_add_save).performClick();

		// The new address finishes with 10003 and returns a ReceiverInfo whose id matches the
		// saved entry; with IsFirst set, that entry has isDefault true.
		assertTrue(Host.settle(form::isFinishing));
		assertEquals(10003, shadowOf(form).getResultCode());
		ReceiverInfo info = (ReceiverInfo) shadowOf(form).getResultIntent().getSerializableExtra("ReceiverInfo");
		JSONObject saved = account.getJSONArray("receivers").getJSONObject(0);
		assertEquals(saved.getInt("id"), info.id);
		assertEquals("张三", saved.getString("receiverName"));
		assertEquals("浙江省 杭州市 西湖区 文三路1号", saved.getString("fullAddress"));
		assertTrue(saved.getBoolean("isDefault"));
	}

	@Test
	public void saveAsksForEachMissingFieldInTurnAndShowsTheServersRefusal() throws Exception {
		BaseActivity form = open(211, new Intent());
		// inputs and tips line up by index. Index 0 is the area, which has no field to type into
		// and is supplied by the three-level result at i = 1.
		int[] inputs = { 0, R.id.receiver_add_address, R.id.receiver_add_name, R.id.receiver_add_mobile, R.id.receiver_add_postcode };
		int[] tips = { R.string.weshop_receiver_tip_select_whole_area, R.string.weshop_receiver_tip_detail_address, R.string.weshop_receiver_tip_name,
				R.string.weshop_receiver_tip_mobile_number, R.string.weshop_receiver_tip_postcode };
		// a province and city without a district is not a whole area
		shadowOf(form).callOnActivityResult(60234, 10000, new Intent().putParcelableArrayListExtra("preCity", areas("330000", "浙江省", "330100", "杭州市")));
		// Each pass fills what the previous tip asked for and checks the next tip. At i = 0 the
		// two-level area gives the whole-area tip; at i = 1 the full area gives the address tip;
		// from i = 2 to i = 4 the address, name and mobile are typed in turn, giving the name,
		// mobile and postcode tips.
		for (int i = 0; i < tips.length; i++) {
			if (i == 1)
				shadowOf(form).callOnActivityResult(60234, 10000, new Intent().putParcelableArrayListExtra("preCity", areas("330000", "浙江省", "330100", "杭州市", "330106", "西湖区")));
			else if (i > 1)
				type(form, inputs[i - 1], "x");
			form.findViewById(R.id.receiver_add_save).performClick();
			assertEquals(form.getString(tips[i]), ShadowToast.getTextOfLatestToast());
		}
		type(form, R.id.receiver_add_postcode, "310000");
		// An unknown login makes the server refuse the save. The wait skips progress dialogs so
		// that the refusal's alert is the one read.
		AppConfig.loginString = "nobody";
		form.findViewById(R.id.receiver_add_save).performClick();
		assertTrue(Host.settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog)));
		assertEquals("请先登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(form.isFinishing());
	}

	@Test
	public void aModifiedAddressIsSavedInPlaceAndReturnedWith10001() throws Exception {
		JSONObject saved = addReceiver("李四", true);
		// The ReceiverInfo is loaded through AppUtils, so the form gets the fields as the app
		// reads them from the server.
		ReceiverInfo info = (ReceiverInfo) AppUtils.loadReceiverDetail(RuntimeEnvironment.getApplication()).items.get(0);
		BaseActivity form = open(213, new Intent().putExtra("IsModify", true).putExtra("ReceiverInfo", info));
		assertEquals("杭州市", text(form, R.id.receiver_add_city));
		assertEquals("李四", text(form, R.id.receiver_add_name));
		type(form, R.id.receiver_add_name, "李四四");
		form.findViewById(R.id.receiver_add_save).performClick();

		assertTrue(Host.settle(form::isFinishing));
		assertEquals(10001, shadowOf(form).getResultCode());
		// A modified address edits the existing entry: the array still has one element, and
		// fullAddress is rebuilt from the area names and the street.
		assertEquals(1, account.getJSONArray("receivers").length());
		assertEquals("李四四", saved.getString("receiverName"));
		assertEquals("浙江省 杭州市 西湖区 李四路1号", saved.getString("fullAddress"));
	}

	@Test
	public void theListReturnsATappedNameWith10002AndOpensATappedPhone() throws Exception {
		addReceiver("张三", true);
		addReceiver("王五", false);
		BaseActivity list = open(210, new Intent().putExtra("ReceiverInfo", AppUtils.loadReceiverDetail(RuntimeEnvironment.getApplication())));
		// Row 1 is the non-default address, so its default marker is GONE.
		View second = row(list, 1);
		assertEquals("王五", text(second, R.id.receiver_address_mgt_item_title));
		assertEquals(View.GONE, second.findViewById(R.id.receiver_address_mgt_item_default).getVisibility());

		// The phone area opens the detail page as type 200004 for that receiver, while tapping the
		// title returns the receiver with 10002 and closes the list.
		second.findViewById(R.id.receiver_address_mgt_item_phone).performClick();
		IntentForResult toDetail = next(list);
		assertEquals(200004, ((ActionItem) toDetail.intent.getSerializableExtra("ActionItem")).type);
		assertEquals("王五", ((ReceiverInfo) toDetail.intent.getSerializableExtra("ReceiverInfo")).receiverName);

		second.findViewById(R.id.receiver_address_mgt_item_title).performClick();
		assertEquals(10002, shadowOf(list).getResultCode());
		assertEquals("王五", ((ReceiverInfo) shadowOf(list).getResultIntent().getSerializableExtra("ReceiverInfo")).receiverName);
		assertTrue(list.isFinishing());
	}

	@Test
	public void confirmMakesTheAddressTheDefaultAndTheListShowsItOnReturn() throws Exception {
		JSONObject first = addReceiver("张三", true);
		JSONObject second = addReceiver("王五", false);
		BaseActivity list = open(210, new Intent().putExtra("ReceiverInfo", AppUtils.loadReceiverDetail(RuntimeEnvironment.getApplication())));
		row(list, 1).findViewById(R.id.receiver_address_mgt_item_phone).performClick();
		IntentForResult toDetail = next(list);
		BaseActivity detail = open(toDetail);
		assertEquals("浙江省 杭州市 西湖区 王五路1号", text(detail, R.id.receiver_detail_address));

		// The modify button starts the form as type 213 with IsModify set; only that intent is
		// checked.
		detail.findViewById(R.id.receiver_detail_modify).performClick();
		IntentForResult toModify = next(detail);
		assertEquals(213, ((ActionItem) toModify.intent.getSerializableExtra("ActionItem")).type);
		assertTrue(toModify.intent.getBooleanExtra("IsModify", false));

		// Confirm makes this address the default on the server, clears the old default, and
		// finishes with 10003. back hands that result to the list, which reloads and moves the
		// marker to row 1.
		detail.findViewById(R.id.receiver_detail_confirm).performClick();
		back(list, toDetail, detail);
		assertEquals(10003, shadowOf(detail).getResultCode());
		assertTrue(second.getBoolean("isDefault"));
		assertFalse(first.getBoolean("isDefault"));
		assertTrue(Host.settle(() -> row(list, 0).findViewById(R.id.receiver_address_mgt_item_default).getVisibility() == View.GONE));
		assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.receiver_address_mgt_item_default).getVisibility());
	}
}
