/*
 * Exercises the shop's order flow through BaseActivity pages opened by ActionDispatcher: the cart
 * and its totals, settling checked entries into an order, picking receivers and their freight,
 * submitting and paying, confirming a single product, and the my-orders, order detail and parcel
 * tracking pages. setUp stores the account "L1" on the app server and sets AppConfig.loginString
 * to match, so the pages' requests are answered from that account's JSON. Tests pick a case by
 * adding receivers or orders to that JSON or by replacing a server route. Each step follows the
 * activity a page started for result and builds it with Robolectric. The server-side orders are
 * then read back to check what a submit or action changed. tearDown stops the server and clears
 * MyApplication.loggedIn, which some tests set.
 */
package cn.ralrotra.client3361579;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import cn.ralrotra.client3361579.view.WeShopDetailPageView;
import stub.AppServer;
import stub.Host;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.HttpClient;
import unnamed.OrderCountResponse;
import unnamed.OrderGroup;
import unnamed.ProductDetail;
import unnamed.ReceiverDetail;
import unnamed.ReceiverInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

	private AppServer server;
	private JSONObject account;
	private BaseActivity home;

	@Before
	public void setUp() throws Exception {
		server = Host.startServer();
		// The receivers array starts empty. addReceiver appends to it, so the server's next answer
		// includes each receiver as soon as it is added.
		account = new JSONObject().put("username", "u1").put("loginString", "L1").put("receivers", new JSONArray());
		server.accounts.put("L1", account);
		// loginString is static, so every test sets it here to the key the account is stored
		// under.
		AppConfig.loginString = "L1";
		home = Robolectric.buildActivity(BaseActivity.class, new Intent()).setup().get();
	}

	@After
	public void tearDown() {
		server.stop();
		// loggedIn is static, so it is reset to keep one test's login from reaching the next.
		MyApplication.loggedIn = false;
	}

	/** The page the activity opened next, built as Android builds it. */
	private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
		// This waits until the page has started an activity for result, then consumes that intent
		// and builds the target with setup. A later call therefore only sees starts made after
		// this one.
		ShadowActivity shadow = Shadows.shadowOf(from);
		assertTrue(Host.settle(() -> shadow.peekNextStartedActivityForResult() != null));
		return Robolectric.buildActivity(type, shadow.getNextStartedActivityForResult().intent).setup().get();
	}

	/**
	 * This builds an ActionItem of the given type and parameter string, dispatches it from the
	 * home page and returns the BaseActivity it starts. For example, type 60 with "" opens the
	 * cart, and 61 with "CartID=101" opens an order.
	 */
	private BaseActivity open(int type, String param) throws Exception {
		ActionItem item = new ActionItem();
		item.type = type;
		item.actionParam = param;
		ActionDispatcher.dispatch(home, item, null);
		return next(home, BaseActivity.class);
	}

	private static View row(ListView list, int position) {
		// Each call draws a fresh row without a view to reuse. Tests that check recycling call
		// getView with an old view themselves.
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The message of the dialog shown last. */
	private static String message() {
		// The result is "" when the last dialog is not an AlertDialog or none exists, so
		// Host.settle can poll it before the answer arrives.
		return ShadowDialog.getLatestDialog() instanceof AlertDialog
				? String.valueOf(Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()) : "";
	}

	private JSONObject addReceiver(int id, int city) throws Exception {
		// The address embeds the id, e.g. id 7 gives "人民路7号", so tests can tell receivers apart.
		// cityId decides the freight the server answers.
		JSONObject receiver = new JSONObject().put("id", id).put("receiverName", "张三").put("mobileNumber", "13800000000").put("phoneNumber", "")
				.put("address", "人民路" + id + "号").put("cityId", city);
		account.getJSONArray("receivers").put(receiver);
		return receiver;
	}

	private static ReceiverInfo info(JSONObject receiver) throws Exception {
		return new ReceiverInfo(receiver);
	}

	/**
	 * The result is null when no order has the id. The account must already hold an "orders"
	 * array, or getJSONArray throws.
	 */
	private JSONObject order(int id) throws Exception {
		JSONArray orders = account.getJSONArray("orders");
		for (int i = 0; i < orders.length(); i++)
			if (orders.getJSONObject(i).getInt("id") == id)
				return orders.getJSONObject(i);
		return null;
	}

	/** The cart, its first shop's entries checked and settled: the order opened for request 60123. */
	private BaseActivity settleFirstShop(BaseActivity cart) throws Exception {
		// Clicking row 0's group box checks all of the first shop's entries. Settling must start
		// the order page for request code 60123, which is asserted before the page is built.
		ListView list = cart.findViewById(R.id.cart_list);
		row(list, 0).findViewById(R.id.cart_group_check).performClick();
		cart.findViewById(R.id.cart_settle).performClick();
		ShadowActivity shadow = Shadows.shadowOf(cart);
		assertTrue(Host.settle(() -> shadow.peekNextStartedActivityForResult() != null));
		assertEquals(60123, shadow.peekNextStartedActivityForResult().requestCode);
		return next(cart, BaseActivity.class);
	}

	@Test
	public void cartShowsEachShopsEntriesAndTheTotalOfThoseChecked() throws Exception {
		BaseActivity cart = open(60, "");
		ListView list = cart.findViewById(R.id.cart_list);
		// The five rows are each shop's header followed by its entries: the first shop at 0 with
		// entries at 1 and 2, the second shop at 3 with its entry at 4.
		assertEquals(5, list.getAdapter().getCount());
		assertEquals("小橙子鲜果铺", ((TextView) row(list, 0).findViewById(R.id.cart_group_name)).getText().toString());
		assertEquals("赣南脐橙 5斤装", ((TextView) row(list, 1).findViewById(R.id.item_name)).getText().toString());
		row(list, 1).findViewById(R.id.cart_item_check_box).performClick();
		// Only checked entries count. Row 1 alone gives 79.80, checking the second shop adds its
		// 128.00 for 207.80, and check-all adds the remaining 45.50 for 253.30.
		assertEquals("79.80", text(cart, R.id.cart_total));
		row(list, 3).findViewById(R.id.cart_group_check).performClick();
		assertEquals("207.80", text(cart, R.id.cart_total));
		cart.findViewById(R.id.cart_check_all).performClick();
		assertEquals("253.30", text(cart, R.id.cart_total));
		row(list, 1).findViewById(R.id.cart_item_info).performClick();
		// Tapping an entry's info opens a product page whose ProductDetail holds item id 101.
		assertEquals(101, ((ProductDetail) next(cart, BaseActivity.class).getIntent().getSerializableExtra("ProductDetail")).detail.itemId);
	}

	@Test
	public void aCartRowReusedForAnEntryWithASubtitleShowsIt() throws Exception {
		JSONObject plain = new JSONObject().put("id", 1).put("count", 1).put("title", "砂糖橘 3斤装").put("price", new JSONObject().put("value", "19.90"));
		JSONObject direct = new JSONObject(plain.toString()).put("id", 2).put("subtitle", "产地直发");
		// The cart answer is replaced by one shop holding an entry without a subtitle and one
		// with, so the second can be drawn into the first one's view.
		server.route("/weshop/order/WsShopCartList.json", p -> AppServer.answer(true, "").put("groups", new JSONArray()
				.put(new JSONObject().put("id", 1).put("name", "小橙子鲜果铺").put("items", new JSONArray().put(plain).put(direct)))));
		ListView list = open(60, "").findViewById(R.id.cart_list);
		View recycled = row(list, 0);
		assertEquals(View.GONE, recycled.findViewById(R.id.cart_item_subtitle).getVisibility());
		// Passing the first row in as the view to reuse means the subtitle hidden for the plain
		// entry must be made visible and filled for the second.
		View shown = list.getAdapter().getView(1, recycled, list);
		assertEquals(View.VISIBLE, shown.findViewById(R.id.cart_item_subtitle).getVisibility());
		assertEquals("产地直发", text(shown, R.id.cart_item_subtitle));
	}

	@Test
	public void settlingTheCheckedEntriesShowsTheirOrderByShopWithItsPromotions() throws Exception {
		BaseActivity order = settleFirstShop(open(60, ""));
		ListView rows = order.findViewById(R.id.order_cart_list);
		// One shop settled gives three rows: its two entries, then the shop row with its name.
		assertEquals(3, rows.getAdapter().getCount());
		View orange = row(rows, 1);
		assertEquals("¥45.50", text(orange, R.id.order_item_price));
		assertEquals("5.00元 满减", text(orange, R.id.order_item_promotion_text));
		assertEquals("小橙子鲜果铺", text(row(rows, 2), R.id.order_shop_name));
		// 79.80 plus 45.50 is 125.30. The 5.00 promotion on the 45.50 entry brings the total to
		// 120.30.
		assertEquals("合计: 120.30", text(order, R.id.order_cart_total));
		orange.findViewById(R.id.order_item_promotion).performClick();
		// Tapping the promotion opens a list dialog of its rules. The first rule describes the
		// 5.00 reduction above 50.00.
		ListView promotions = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		assertEquals("满50.00元减5.00元", text(row(promotions, 0), R.id.promotion_text));
	}

	@Test
	public void theFirstReceiverIsAddedAndEachPickReckonsTheFreightForItsCity() throws Exception {
		// An order opened from cart entry 101 has no receiver yet, so tapping the receiver opens
		// the add form (type 211) marked IsFirst.
		BaseActivity order = open(61, "CartID=101");
		assertEquals("合计: 82.80", text(order, R.id.order_cart_total));
		order.findViewById(R.id.order_receiver).performClick();
		Intent add = Shadows.shadowOf(order).getNextStartedActivityForResult().intent;
		assertEquals(211, ((ActionItem) add.getSerializableExtra("ActionItem")).type);
		assertTrue(add.getBooleanExtra("IsFirst", false));

		// The test answers request 60234 with result 10003 and a receiver in city 3. The order
		// shows that receiver and asks for freight again. City 3 is out of range, so the freight
		// cell says so and the total drops to the goods' 74.80.
		order.onActivityResult(60234, 10003, new Intent().putExtra("ReceiverInfo", info(addReceiver(7, 3))));
		assertEquals("收货人: 张三  13800000000", text(order, R.id.order_receiver_name));
		assertTrue(Host.settle(() -> text(order, R.id.order_cart_total).equals("合计: 74.80")));
		ListView rows = order.findViewById(R.id.order_cart_list);
		assertEquals("该地区不在配送范围", text(row(rows, 0), R.id.order_item_freight_text));
		// with its first address the order has a receiver: a tap opens the address list, not the form
		order.findViewById(R.id.order_receiver).performClick();
		assertEquals(210, ((ActionItem) next(order, BaseActivity.class).getIntent().getSerializableExtra("ActionItem")).type);

		// A receiver in city 1, returned with result 10002, costs ¥8.00 freight: 74.80 plus 8.00
		// gives 82.80.
		order.onActivityResult(60234, 10002, new Intent().putExtra("ReceiverInfo", info(addReceiver(8, 1))));
		assertTrue(Host.settle(() -> text(order, R.id.order_cart_total).equals("合计: 82.80")));
		assertEquals("¥8.00", text(row(rows, 0), R.id.order_item_freight_text));
	}

	@Test
	public void aFreightWithoutAmountShowsItsMessageAndAddsNothing() throws Exception {
		BaseActivity order = open(61, "CartID=101");
		// The freight answer is replaced by a cost of state 1 with only a message. The freight
		// cell must then read empty, and the total stays at 74.80.
		server.route("/weshop/order/WsOrderCartYunfeiCalculator.json", p -> AppServer.answer(true, "").put("items", new JSONArray()
				.put(new JSONObject().put("shopId", 1).put("cost", new JSONObject().put("state", 1).put("message", "包邮")))));
		order.onActivityResult(60234, 10002, new Intent().putExtra("ReceiverInfo", info(addReceiver(8, 1))));
		assertTrue(Host.settle(() -> text(order, R.id.order_cart_total).equals("合计: 74.80")));
		assertEquals("", text(row((ListView) order.findViewById(R.id.order_cart_list), 0), R.id.order_item_freight_text));
	}

	@Test
	public void aRemarkTypedInARecycledShopRowIsThatShopsAlone() throws Exception {
		// A default receiver lets the order fill its receiver from the account without opening the
		// form.
		addReceiver(7, 1).put("isDefault", true);
		BaseActivity cart = open(60, "");
		cart.findViewById(R.id.cart_check_all).performClick();
		cart.findViewById(R.id.cart_settle).performClick();
		BaseActivity order = next(cart, BaseActivity.class);
		ListView rows = order.findViewById(R.id.order_cart_list);
		// Row 2 is drawn as the first shop's row. Drawing position 4 into that same view rebinds
		// it to the second shop.
		View shop = row(rows, 2);
		assertEquals("山里人家", text(rows.getAdapter().getView(4, shop, rows), R.id.order_shop_name));
		((TextView) shop.findViewById(R.id.order_shop_remark)).setText("周末送");
		// The remark is typed after the rebinding, so the submitted orders must give it to shopId
		// 2 and leave shop 1's remark empty.
		order.findViewById(R.id.order_cart_submit).performClick();
		next(order, WeShopPayActivity.class);
		StringBuilder remarks = new StringBuilder();
		// This collects "shopId:remark|" for each server order that has a remark, in the array's
		// order.
		JSONArray orders = account.getJSONArray("orders");
		for (int i = 0; i < orders.length(); i++)
			if (orders.getJSONObject(i).has("remark"))
				remarks.append(orders.getJSONObject(i).getInt("shopId")).append(':').append(orders.getJSONObject(i).getString("remark")).append('|');
		assertEquals("1:|2:周末送|", remarks.toString());
	}

	@Test
	public void submittingMakesAnOrderAShopToPayAndTheCartReloadsWithoutThem() throws Exception {
		addReceiver(7, 1).put("isDefault", true);
		BaseActivity cart = open(60, "");
		BaseActivity order = settleFirstShop(cart);
		// The default receiver's address fills the order. Tapping it opens the address list (type
		// 210) with receiver 7 first.
		assertEquals("人民路7号", text(order, R.id.order_receiver_address));
		order.findViewById(R.id.order_receiver).performClick();
		Intent detail = next(order, BaseActivity.class).getIntent();
		assertEquals(210, ((ActionItem) detail.getSerializableExtra("ActionItem")).type);
		assertEquals(7, ((ReceiverInfo) ((ReceiverDetail) detail.getSerializableExtra("ReceiverInfo")).items.get(0)).id);

		ListView rows = order.findViewById(R.id.order_cart_list);
		((TextView) row(rows, 2).findViewById(R.id.order_shop_remark)).setText("挑大的");
		order.findViewById(R.id.order_cart_submit).performClick();
		Intent pay = next(order, WeShopPayActivity.class).getIntent();
		// Submitting creates order 107 on the server with the typed remark and state 1. It opens
		// payment for 107 with pay types "1,2" and sets result 10009 on the order page.
		assertEquals("107", pay.getStringExtra("TIDs"));
		assertEquals("1,2", pay.getStringExtra("PayTypeList"));
		assertEquals(10009, Shadows.shadowOf(order).getResultCode());
		assertEquals("挑大的", order(107).getString("remark"));
		assertEquals(1, order(107).getInt("state"));

		// A second submit from the same page is refused with the duplicate-submission message.
		order.findViewById(R.id.order_cart_submit).performClick();
		assertTrue(Host.settle(() -> message().equals("订单已提交，请勿重复提交")));

		// Giving the cart result 10009 for request 60123 makes it reload. The settled shop's
		// entries are gone, leaving a single row.
		cart.onActivityResult(60123, 10009, new Intent());
		ListView list = cart.findViewById(R.id.cart_list);
		assertTrue(Host.settle(() -> list.getAdapter().getCount() == 1));
		assertEquals("西湖龙井", text(row(list, 0), R.id.item_name));
	}

	@Test
	public void aFreeOrderNeedsNoPayAndOpensTheBuyOkPage() throws Exception {
		addReceiver(7, 1);
		// Product 203 with sku 2031 and count 1 needs no payment. Submitting creates order 108 in
		// state 2 and opens the type 200003 page with buyok instead of the pay page.
		BaseActivity order = open(61, "ItemId=203&SkuID=2031&BuyCount=1");
		order.findViewById(R.id.order_cart_submit).performClick();
		BaseActivity ok = next(order, BaseActivity.class);
		assertEquals(200003, ((ActionItem) ok.getIntent().getSerializableExtra("ActionItem")).type);
		assertTrue(ok.getIntent().getBooleanExtra("buyok", false));
		assertEquals(2, order(108).getInt("state"));
	}

	@Test
	public void buyingAProductsChoiceAndCountConfirmsItsOrderWhoseSubmitOpensThePayment() throws Exception {
		addReceiver(7, 1);
		MyApplication.loggedIn = true;
		// Type 50 opens the product page for item 101. The first buy tap only shows the sku panel,
		// and the second tap buys what was picked.
		BaseActivity product = open(50, "&ItemId=101");
		product.findViewById(R.id.detail_buy).performClick();
		assertTrue(Host.settle(() -> !WeShopDetailPageView.isSkuPanelHidden((WeShopDetailPageView) product.contentLayout.getChildAt(0))));
		((ViewGroup) product.findViewById(R.id.detail_skus)).getChildAt(1).performClick();
		((ViewGroup) product.findViewById(R.id.detail_count_picker)).getChildAt(2).performClick();
		// Before this tap, sku child 1 and count picker child 2 were clicked, which the confirm
		// page shows as count 2. This tap starts the confirm page.
		product.findViewById(R.id.detail_buy).performClick();
		BaseActivity confirm = next(product, BaseActivity.class);
		assertEquals("赣南脐橙 5斤装", text(confirm, R.id.submit_title));
		assertEquals("数量: 2", text(confirm, R.id.submit_quantity));
		// the 红包 taken off on the confirm page is taken off the order it submits
		assertTrue(Host.settle(() -> text(confirm, R.id.submit_total).equals("¥131.80")));

		// The confirm page's submit opens an order with the same 131.80 total. Its submit creates
		// order 108 with sku 1012 and payable 131.8, so the reduction carries through.
		confirm.findViewById(R.id.submit_button).performClick();
		BaseActivity order = next(confirm, BaseActivity.class);
		assertTrue(Host.settle(() -> text(order, R.id.order_cart_total).equals("合计: 131.80")));
		order.findViewById(R.id.order_cart_submit).performClick();
		assertEquals("108", next(order, WeShopPayActivity.class).getIntent().getStringExtra("TIDs"));
		assertEquals(1012, order(108).getJSONArray("items").getJSONObject(0).getInt("skuId"));
		assertEquals(131.8, order(108).getDouble("payable"), 0.001);
	}

	@Test
	public void confirmingOneProductReckonsCouponAndBonusAgainForTheQuantityPicked() throws Exception {
		// Type 230 confirms product 202, sku 2021, count 1, for ¥115.00.
		BaseActivity confirm = open(230, "ItemId=202&SkuID=2021&BuyCount=1");
		assertEquals("西湖龙井", text(confirm, R.id.submit_title));
		assertEquals("¥115.00", text(confirm, R.id.submit_total));
		confirm.findViewById(R.id.submit_quantity).performClick();
		android.app.Dialog dialog = ShadowDialog.getLatestDialog();
		// The count dialog's content: clicking child 2 of its first row and then its child 1
		// leaves count 2. The total and coupon are then asked for again for two items.
		android.view.ViewGroup content = (android.view.ViewGroup) ((android.view.ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		((android.view.ViewGroup) content.getChildAt(0)).getChildAt(2).performClick();
		content.getChildAt(1).performClick();
		assertEquals("数量: 2", text(confirm, R.id.submit_quantity));
		assertTrue(Host.settle(() -> text(confirm, R.id.submit_total).equals("¥223.00")));
		assertEquals("优惠券: -10.00", text(confirm, R.id.submit_coupon));

		confirm.findViewById(R.id.submit_button).performClick();
		BaseActivity order = next(confirm, BaseActivity.class);
		// The order built from the confirm page carries the quantity picked there, shown as "2件
		// ".
		assertEquals("2件  ", text(row((ListView) order.findViewById(R.id.order_cart_list), 0), R.id.order_item_quantity));
	}

	@Test
	public void payingAnOrderOffersItsPayTypesAndItsPageAsksAgainAfterwards() throws Exception {
		// Type 62 opens order 106's detail page. Its pay button opens WeShopPayActivity with TID
		// 106.
		BaseActivity page = open(62, "OID=106");
		page.findViewById(R.id.order_detail_pay).performClick();
		WeShopPayActivity pay = next(page, WeShopPayActivity.class);
		assertEquals(106, pay.getIntent().getLongExtra("TID", 0));
		ListView types = pay.findViewById(R.id.pay_types);
		assertEquals("银联", text(row(types, 1), android.R.id.text1));
		// Choosing pay type row 1 starts the pay list with payTypeList "2" and sourceId "106".
		types.performItemClick(row(types, 1), 1, 1);
		Intent paylist = Shadows.shadowOf(pay).getNextStartedActivityForResult().intent;
		assertEquals(PaylistActivityName, paylist.getComponent().getClassName());
		assertEquals("2", ((ActionItem) paylist.getSerializableExtra("ActionItem")).payTypeList);
		assertEquals("106", ((ActionItem) paylist.getSerializableExtra("ActionItem")).sourceId);
		// the pay list goes through the chosen type at once: unpaid, as the pay service stand-in answers
		PaylistActivity paying = Robolectric.buildActivity(PaylistActivity.class, paylist).setup().get();
		// Any of a started activity, the pay list finishing, or a dialog counts as the pay list
		// having answered.
		assertTrue(Host.settle(() -> Shadows.shadowOf(paying).peekNextStartedActivity() != null || paying.isFinishing()
				|| org.robolectric.shadows.ShadowDialog.getLatestDialog() != null));

		// A cancelled result for request 1 must leave the pay page showing its state view and
		// setting result 60235.
		pay.onActivityResult(1, Activity.RESULT_CANCELED, null);
		assertEquals(View.VISIBLE, pay.findViewById(R.id.pay_state).getVisibility());
		assertEquals(60235, Shadows.shadowOf(pay).getResultCode());
		// With the server order now in state 2, result 60235 makes the detail page reload. The pay
		// button hides and the summary shows the new state with ¥128.00 payable.
		order(106).put("state", 2);
		page.onActivityResult(60234, 60235, null);
		assertTrue(Host.settle(() -> page.findViewById(R.id.order_detail_pay).getVisibility() == View.GONE));
		ListView rows = page.findViewById(R.id.order_detail_list);
		assertEquals("待发货  应付: ¥128.00", text(row(rows, 1), R.id.weshop_order_detail_summary_goods_payable));
	}

	/**
	 * The name is compared as a string with the started component's class name.
	 */
	private static final String PaylistActivityName = "cn.ralrotra.client3361579.PaylistActivity";

	/**
	 * The my-orders list is wrapped in a HeaderViewListAdapter, so counts and items are read from
	 * the adapter it wraps.
	 */
	private static ListAdapter orders(ListView list) {
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	@Test
	public void myOrdersShowEachOrdersActionsAndTheSecondRunsOnceConfirmed() throws Exception {
		// Filter 6 lists all three of the account's orders. The one awaiting receipt offers
		// logistics first and receipt second.
		BaseActivity page = open(232, "FilterType=6");
		ListView list = page.findViewById(R.id.myorder_list);
		assertEquals(3, orders(list).getCount());
		View sent = row(list, 1);
		assertEquals("小橙子鲜果铺  待收货", text(sent, R.id.weshop_myorder_item_name));
		assertEquals("共2件商品", text(sent, R.id.weshop_myorder_item_count));
		assertEquals("查看物流", text(sent, R.id.weshop_myorder_item_firstaction));
		sent.findViewById(R.id.weshop_myorder_item_secondaction).performClick();
		assertEquals("确定要确认收货吗？", message());
		// The receipt action is read before confirming so its parameters can be checked after the
		// list reloads.
		ActionItem receive = (ActionItem) ((OrderGroup) orders(list).getItem(1)).actions.get(1);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(Host.settle(() -> orders(list).getCount() == 3 && text(row(list, 1), R.id.weshop_myorder_item_name).equals("小橙子鲜果铺  已完成")));
		// Confirming receipt sends order 105's parameters and moves it to state 4, which the
		// reloaded row shows as finished.
		assertEquals("OID=105&itemid=101&toUID=9001", receive.actionParam);
		assertEquals(4, order(105).getInt("state"));
	}

	@Test
	public void aFinishedOrderOffersItsReviewWhichTheOrderKeeps() throws Exception {
		// Filter 7 lists the single finished order awaiting review. Its second action opens the
		// review form after a confirm dialog.
		BaseActivity page = open(232, "FilterType=7");
		ListView list = page.findViewById(R.id.myorder_list);
		assertEquals(1, orders(list).getCount());
		View finished = row(list, 0);
		assertEquals("评价", text(finished, R.id.weshop_myorder_item_secondaction));
		finished.findViewById(R.id.weshop_myorder_item_secondaction).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		BaseActivity review = next(page, BaseActivity.class);
		((TextView) review.findViewById(R.id.review_edit)).setText("很新鲜");
		review.findViewById(R.id.review_submit).performClick();
		// Submitting closes the form with result 60235 and stores the text as order 104's review
		// message.
		assertTrue(Host.settle(review::isFinishing));
		assertEquals(60235, Shadows.shadowOf(review).getResultCode());
		assertEquals("很新鲜", order(104).getJSONObject("review").getString("msg"));
		// reviewed, it leaves 待评价 (its count and its list) and stays in all orders as 已完成
		assertEquals(0, new OrderCountResponse(HttpClient.request(page, AppConfig.getBaseUrl(page, "") + "/weshop/order/wsordernumber."
				+ AppConfig.pageExtension + "?" + AppConfig.getCommonParams(page), 0, true, false)).fourthCount);
		// A fresh filter-7 page must show the empty view with its own text.
		TextView empty = open(232, "FilterType=7").findViewById(R.id.myorder_empty);
		assertEquals(View.VISIBLE, empty.getVisibility());
		assertEquals("没有待评价的订单", empty.getText().toString());
		ListView all = open(232, "FilterType=6").findViewById(R.id.myorder_list);
		assertEquals("小橙子鲜果铺  已完成", text(row(all, 2), R.id.weshop_myorder_item_name));
	}

	@Test
	public void laterPagesOfMyOrdersKeepTheirFilter() throws Exception {
		// Of the 28 orders, those with i % 6 == 5 (i = 5, 11, 17, 23) are in state 4 and the other
		// 24 in state 1, so filter 3 should list exactly 24.
		JSONArray all = new JSONArray();
		for (int i = 0; i < 28; i++)
			all.put(new JSONObject().put("id", 500 + i).put("shopId", 2).put("state", i % 6 == 5 ? 4 : 1).put("date", "2024-06-01 10:00")
					.put("items", new JSONArray().put(new JSONObject().put("productId", 202).put("skuId", 2021).put("count", 1)))
					.put("goods", 128).put("discount", 0).put("freight", 0).put("payable", 128).put("packages", new JSONArray()));
		account.put("orders", all);
		BaseActivity page = open(232, "FilterType=3");
		ListView list = page.findViewById(R.id.myorder_list);
		// The first page holds 20 of those 24.
		assertEquals(20, orders(list).getCount());
		((android.widget.AbsListView.OnScrollListener) page.contentLayout.getChildAt(0)).onScroll(list, 15, 6, 21);
		// First row 15 plus 6 visible reaches the 21 total rows, which loads page 2 with the
		// remaining 4. Every row must still be a pending order of the second shop.
		assertTrue(Host.settle(() -> orders(list).getCount() == 24));
		for (int i = 0; i < 24; i++)
			assertEquals("山里人家  待付款", text(row(list, i), R.id.weshop_myorder_item_name));
	}

	/**
	 * This builds a pending (state 1) order of shop 2 with one line of product 202 in the given
	 * count.
	 */
	private static JSONObject pendingOrder(int id, int count) throws Exception {
		return new JSONObject().put("id", id).put("shopId", 2).put("state", 1).put("date", "2024-06-01 10:00")
				.put("items", new JSONArray().put(new JSONObject().put("productId", 202).put("skuId", 2021).put("count", count)))
				.put("goods", 128).put("discount", 0).put("freight", 0).put("payable", 128).put("packages", new JSONArray());
	}

	@Test
	public void anOrderWithoutCountedItemsGetsAnEmptyRowOfItsOwn() throws Exception {
		// Order 500 has a count of 0 and 501 a count of 1, and both are listed.
		account.put("orders", new JSONArray().put(pendingOrder(500, 0)).put(pendingOrder(501, 1)));
		ListView list = open(232, "FilterType=6").findViewById(R.id.myorder_list);
		assertEquals(2, orders(list).getCount());
		View shown = row(list, 0);
		assertEquals("山里人家  待付款", text(shown, R.id.weshop_myorder_item_name));
		// Position 1 is drawn without the name field even when given a full row to reuse, so the
		// order without counted items never shows the other order's row.
		assertNull(orders(list).getView(1, shown, list).findViewById(R.id.weshop_myorder_item_name));
	}

	@Test
	public void aPageOfMyOrdersThatFailsIsAskedForAgainOnTheNextScroll() throws Exception {
		JSONArray all = new JSONArray();
		for (int i = 0; i < 28; i++)
			all.put(pendingOrder(500 + i, 1));
		account.put("orders", all);
		BaseActivity page = open(232, "FilterType=3");
		ListView list = page.findViewById(R.id.myorder_list);
		assertEquals(20, orders(list).getCount());
		StringBuffer asked = new StringBuffer();
		// From now on every list request fails with the message "服务繁忙" and records the page number
		// it asked for.
		server.route("/weshop/order/WsMyOrderList.json", p -> {
			asked.append(p.get("CurrentPage")).append('|');
			return AppServer.answer(false, "服务繁忙");
		});
		android.widget.AbsListView.OnScrollListener scroll = (android.widget.AbsListView.OnScrollListener) page.contentLayout.getChildAt(0);
		scroll.onScroll(list, 15, 6, 21);
		assertTrue(Host.settle(() -> message().equals("服务繁忙")));
		android.app.Dialog first = ShadowDialog.getLatestDialog();
		scroll.onScroll(list, 15, 6, 21);
		// The next scroll must ask for page 2 again and show a new dialog. "2|2|" shows the page
		// number did not advance after the failure.
		assertTrue(Host.settle(() -> asked.toString().equals("2|2|") && ShadowDialog.getLatestDialog() != first));
	}

	@Test
	public void anOrdersPageShowsItsRowsAndSumsAndReloadsAfterCancelling() throws Exception {
		BaseActivity page = open(62, "OID=106");
		ListView rows = page.findViewById(R.id.order_detail_list);
		// Order 106 shows one goods row followed by one summary row.
		assertEquals(2, rows.getAdapter().getCount());
		assertEquals("西湖龙井 250克", text(row(rows, 0), R.id.weshop_order_list_item_title));
		assertEquals("合计: ¥128.00", text(row(rows, 0), R.id.weshop_order_list_item_total));
		assertEquals("运费: ¥0.00", text(row(rows, 1), R.id.weshop_order_detail_summary_goods_freight));
		// A pending order offers cancelling but not confirming.
		assertEquals(View.GONE, page.findViewById(R.id.order_detail_confirm).getVisibility());
		// Cancelling moves order 106 to state 5 and reloads the page. The cancel button hides and
		// the goods row reads as cancelled.
		page.findViewById(R.id.order_detail_cancel).performClick();
		assertTrue(Host.settle(() -> page.findViewById(R.id.order_detail_cancel).getVisibility() == View.GONE));
		assertEquals("已取消", text(row(rows, 0), R.id.weshop_order_list_item_status));
		assertEquals(5, order(106).getInt("state"));
	}

	@Test
	public void eachParcelTabAsksForItsOwnTracking() throws Exception {
		// Type 63 opens order 105's tracking with one tab per parcel, the first one shown. Tapping
		// the second tab asks for its own waybill and traces.
		BaseActivity page = open(63, "OID=105");
		assertEquals("顺丰速运 运单号: SF1001", text(page, R.id.logistic_number));
		android.widget.LinearLayout tabs = page.findViewById(R.id.logistic_tabs);
		assertEquals(2, tabs.getChildCount());
		tabs.getChildAt(1).performClick();
		assertTrue(Host.settle(() -> text(page, R.id.logistic_number).equals("中通快递 运单号: ZT2002")));
		assertEquals("2024-05-02 11:00\n已揽件", ((TextView) ((android.view.ViewGroup) page.findViewById(R.id.logistic_traces)).getChildAt(0)).getText().toString());
	}
}
