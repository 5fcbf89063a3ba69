/*
 * Robolectric tests drive the product page (action type 50) and the shop home it leads to, against
 * a stub server started fresh for each test with one logged-in account while the app itself counts
 * as logged out. The static helpers here are shared with ProductCommentsTest: action builds an
 * ActionItem, open dispatches it from a page, next turns the activity that page started into a
 * live BaseActivity, and logged and running check log lines and live threads. Tests click views,
 * wait with Host.settle for background answers, and check texts, drawables and adapter counts,
 * sometimes swapping a server route to hold an answer back or to fail it.
 */
package cn.ralrotra.client3361579;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import cn.ralrotra.client3361579.component.AutoGallery;
import cn.ralrotra.client3361579.component.SkuGroup;
import cn.ralrotra.client3361579.view.WeShopDetailPageView;
import stub.AppServer;
import stub.Host;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.Comment;
import unnamed.ProductDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The product page (action type 50) and the shop home it leads to. */
@RunWith(RobolectricTestRunner.class)
public class ProductPageTest {

	/**
	 * The login key shared with ProductCommentsTest; setUp stores an account under it and sets it
	 * as AppConfig.loginString, and requests sent with another value are refused.
	 */
	static final String LOGIN = "Ltest";
	AppServer server;

	@Before
	public void setUp() throws Exception {
		server = Host.startServer();
		server.accounts.put(LOGIN, new JSONObject().put("username", "小王").put("loginString", LOGIN));
		AppConfig.loginString = LOGIN;
		// The flag is static, so it is reset for every test; the buying test depends on starting
		// logged out.
		MyApplication.loggedIn = false;
	}

	@After
	public void tearDown() {
		server.stop();
	}

	static ActionItem action(int type, String param) {
		ActionItem item = new ActionItem();
		item.type = type;
		item.actionParam = param;
		return item;
	}

	/** Dispatches the action from a page, as a row or button does, and opens the page it starts. */
	static BaseActivity open(Activity from, ActionItem item) throws Exception {
		// Dispatching starts the page through the given activity, and next then builds it from the
		// intent that was started.
		ActionDispatcher.dispatch(from, item, null);
		return next(from);
	}

	static BaseActivity next(Activity from) throws Exception {
		// Waits until the dispatch has started an activity for a result, which can happen after a
		// background step.
		assertTrue(Host.settle(() -> Shadows.shadowOf(from).peekNextStartedActivityForResult() != null));
		Intent intent = Shadows.shadowOf(from).getNextStartedActivityForResult().intent;
		// setup takes the activity through create, start and resume, so its view and first loads
		// exist.
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		// The condition never holds, so this call only lets pending work run for as long as the
		// second argument allows; its result is ignored.
		Host.settle(() -> false, 300);
		return page;
	}

	static BaseActivity host() {
		// An empty page used only as the starting point for dispatch.
		return Robolectric.buildActivity(BaseActivity.class, new Intent()).setup().get();
	}

	static BaseActivity product(long itemId) throws Exception {
		return open(host(), action(50, "&ItemId=" + itemId));
	}

	static WeShopDetailPageView view(BaseActivity page) {
		return (WeShopDetailPageView) page.contentLayout.getChildAt(0);
	}

	static String text(Activity page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	static int drawable(ImageView image) {
		// The resource id the drawable was created from, so a button's state can be compared with
		// R.drawable constants.
		return Shadows.shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	static boolean logged(String text) {
		// Scans every captured log line for a substring; tests clear ShadowLog first so older
		// lines cannot match.
		return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains(text));
	}

	/** The live threads running a method of the named class. */
	static Set<Thread> running(String className) {
		// A thread counts when any frame of its stack belongs to the class; the returned set is a
		// snapshot taken at call time.
		return Thread.getAllStackTraces().entrySet().stream()
				.filter(e -> Arrays.stream(e.getValue()).anyMatch(f -> f.getClassName().equals(className)))
				.map(Map.Entry::getKey).collect(Collectors.toSet());
	}

	@Test
	public void productPageShowsTheProductItsPicturesMoveAndOpenThePicturesPage() throws Exception {
		// A cart of two entries on the server makes the page show a cart count of 2.
		server.accounts.get(LOGIN).put("cart", new JSONArray().put(1).put(2));
		BaseActivity page = product(101);
		assertEquals("赣南脐橙 5斤装", text(page, R.id.detail_title));
		assertEquals("¥39.90", text(page, R.id.detail_price));
		assertEquals("小橙子鲜果铺", text(page, R.id.detail_shop_name));
		assertEquals("2人收藏", text(page, R.id.detail_favorite_count));
		assertTrue(Host.settle(() -> "2".equals(text(page, R.id.detail_cart_count))
				&& page.findViewById(R.id.detail_cart_count).getVisibility() == View.VISIBLE));

		AutoGallery gallery = page.findViewById(R.id.detail_gallery);
		assertEquals(3, gallery.getCount());
		// The gallery moves by itself, so its selection reaches position 1 without a touch.
		assertTrue(Host.settle(() -> gallery.getSelectedItemPosition() == 1));

		page.findViewById(R.id.detail_tab_detail).performClick();
		assertEquals(View.VISIBLE, page.findViewById(R.id.detail_description).getVisibility());
		// The detail tab shows the description and hides the comments tab.
		assertEquals(View.GONE, page.findViewById(R.id.detail_comments_tab).getVisibility());

		gallery.performItemClick(gallery.getSelectedView(), 1, 1);
		// Clicking a picture opens the picture viewer with all three picture addresses.
		assertEquals(3, Shadows.shadowOf(page).getNextStartedActivity().getStringArrayExtra("piclist").length);
		page.findViewById(R.id.detail_share).performClick();
		assertEquals("赣南脐橙 5斤装", Shadows.shadowOf(page).getNextStartedActivity().getStringExtra("Title"));

		page.findViewById(R.id.detail_pictures).performClick();
		Intent intent = Shadows.shadowOf(page).getNextStartedActivity();
		// The pictures button opens an action of type 200002, whose page lists the three pictures.
		assertEquals(200002, ((ActionItem) intent.getSerializableExtra("ActionItem")).type);
		BaseActivity pictures = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		assertEquals(3, ((ViewGroup) ((ViewGroup) pictures.contentLayout.getChildAt(0)).getChildAt(0)).getChildCount());
	}

	@Test
	public void aProductPageLeavesNoThreadRunningOnceItsWorkIsDoneOrItCloses() throws Exception {
		// Auto-scroll threads already running for earlier pages are noted so only the new page's
		// thread is counted.
		Set<Thread> before = running("unnamed.AutoScrollRunnable");
		CountDownLatch seen = new CountDownLatch(1);
		// The cart count answer is held until the latch is released, so its thread can be seen
		// while alive.
		server.route("/weshop/order/WsShopCartListSimple.json", params -> {
			seen.await(5, TimeUnit.SECONDS);
			return AppServer.answer(true, "").put("count", 0);
		});
		BaseActivity from = host();
		ActionDispatcher.dispatch(from, action(50, "&ItemId=101"), null);
		assertTrue(Host.settle(() -> Shadows.shadowOf(from).peekNextStartedActivityForResult() != null));
		ActivityController<BaseActivity> page = Robolectric.buildActivity(BaseActivity.class,
				Shadows.shadowOf(from).getNextStartedActivityForResult().intent).setup();
		// the cart count's thread ends with its count
		Set<Thread> counting = new HashSet<Thread>();
		// addAll is true once at least one cart count thread has been collected.
		assertTrue(Host.settle(() -> counting.addAll(running("unnamed.ShopCartCountTask"))));
		seen.countDown();
		// Once the count is answered, its threads must all have ended.
		assertTrue(Host.settle(() -> counting.stream().noneMatch(Thread::isAlive)));
		// the pictures stop moving once the page closes
		Set<Thread> moving = running("unnamed.AutoScrollRunnable");
		moving.removeAll(before);
		// Exactly one new auto-scroll thread belongs to the opened page.
		assertEquals(1, moving.size());
		// Closing the page through pause, stop and destroy must end its auto-scroll thread.
		page.pause().stop().destroy();
		assertTrue(Host.settle(() -> moving.stream().noneMatch(Thread::isAlive)));
	}

	@Test
	public void favouriteFlipsTheButtonAndTheFavourersFollowTheServer() throws Exception {
		BaseActivity page = product(101);
		ImageView button = page.findViewById(R.id.detail_favorite);
		button.performClick();
		assertTrue(Host.settle(() -> drawable(button) == R.drawable.favorite_on));
		// A favourite raises the count from 2 to 3 and adds a profile to the grid.
		assertEquals("3人收藏", text(page, R.id.detail_favorite_count));
		assertEquals(3, ((GridView) page.findViewById(R.id.detail_favorite_grid)).getAdapter().getCount());
		long me = server.accounts.get(LOGIN).getLong("userId");
		// The user's own profile is put first among the favourers.
		assertEquals(me, ((unnamed.ProfilePic) WeShopDetailPageView.getProductDetail(view(page)).detail.favoriteProfiles.get(0)).userId);

		button.performClick();
		assertTrue(Host.settle(() -> drawable(button) == R.drawable.favorite_off));
		assertEquals("2人收藏", text(page, R.id.detail_favorite_count));
		assertEquals(2, ((GridView) page.findViewById(R.id.detail_favorite_grid)).getAdapter().getCount());
	}

	@Test
	public void aFavouriteTheServerRefusesChangesNothing() throws Exception {
		BaseActivity page = product(101);
		// A login the server has no account for makes the favourite request fail.
		AppConfig.loginString = "nobody";
		page.findViewById(R.id.detail_favorite).performClick();
		assertTrue(Host.settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
		// After the refusal the count stays 2 and the button keeps favorite_off.
		assertEquals(2, WeShopDetailPageView.getProductDetail(view(page)).detail.favoriteCount);
		assertEquals(R.drawable.favorite_off, drawable(page.findViewById(R.id.detail_favorite)));
	}

	@Test
	public void buyingPicksChoiceAndCountThenGoesOutOnlyWhenLoggedIn() throws Exception {
		BaseActivity page = product(101);
		View buy = page.findViewById(R.id.detail_buy);
		buy.performClick();
		assertEquals(View.VISIBLE, page.findViewById(R.id.detail_sku_panel).getVisibility());
		// The panel's visibility changes at once, while the hidden flag clears only after the
		// panel has settled.
		assertTrue(Host.settle(() -> !WeShopDetailPageView.isSkuPanelHidden(view(page))));

		SkuGroup skus = page.findViewById(R.id.detail_skus);
		((RadioButton) skus.getChildAt(1)).performClick();
		ViewGroup picker = page.findViewById(R.id.detail_count_picker);
		// Two taps on the picker's third child, after the second SKU is picked, give the total and
		// SKU id checked below.
		picker.getChildAt(2).performClick();
		picker.getChildAt(2).performClick();
		assertEquals("¥209.70", text(page, R.id.detail_total));
		assertEquals(1012, WeShopDetailPageView.getSkuId(view(page)));

		ShadowLog.clear();
		buy.performClick();
		// When logged out, buying opens the action of type 43 and does not go on to type 230.
		assertEquals(43, ((ActionItem) Shadows.shadowOf(page).getNextStartedActivity().getSerializableExtra("ActionItem")).type);
		assertFalse(logged("type 230"));
		MyApplication.loggedIn = true;
		buy.performClick();
		assertTrue(logged("type 230"));

		page.findViewById(R.id.detail_arrow).performClick();
		// The arrow hides the panel, leaving it INVISIBLE rather than GONE.
		assertTrue(Host.settle(() -> WeShopDetailPageView.isSkuPanelHidden(view(page))
				&& page.findViewById(R.id.detail_sku_panel).getVisibility() == View.INVISIBLE));
	}

	@Test
	public void aCommentOrReplyComesFirstInThePreviewAndOnesOwnCanBeDeleted() throws Exception {
		BaseActivity page = product(101);
		ListView replies = page.findViewById(R.id.detail_reply_list);
		EditText edit = page.findViewById(R.id.detail_comment_edit);
		edit.setText("好吃");
		page.findViewById(R.id.detail_comment_send).performClick();
		// A new comment goes to the top of the preview with the user's name, and the edit box is
		// cleared.
		assertTrue(Host.settle(() -> "小王".equals(((Comment) replies.getAdapter().getItem(0)).nickname)));
		assertEquals(3, replies.getAdapter().getCount());
		assertEquals("", edit.getText().toString());

		assertTrue(Host.settle(() -> replies.getChildCount() == 3));
		assertEquals("好吃", ((TextView) replies.getChildAt(0).findViewById(R.id.reply_content)).getText().toString());
		replies.getChildAt(1).findViewById(R.id.reply_like).performClick();
		// Tapping a row's like view puts that author's "@name:" prefix in the edit box.
		assertEquals("@老李:", edit.getText().toString());
		edit.append("谢谢");
		page.findViewById(R.id.detail_comment_send).performClick();
		// The server's newest comment is read directly, so the reply is proved to have been stored
		// there.
		assertTrue(Host.settle(() -> "@老李:谢谢".equals(lastComment().optString("content"))));
		assertTrue(logged("ReplyCommentId=3&ReplyUserId=9004"));

		assertTrue(Host.settle(() -> replies.getChildCount() == 3
				&& "@老李:谢谢".equals(((TextView) replies.getChildAt(0).findViewById(R.id.reply_content)).getText().toString())
				&& replies.getChildAt(0).findViewById(R.id.reply_delete).getVisibility() == View.VISIBLE));
		// Only one's own rows show the delete view.
		assertEquals(View.GONE, replies.getChildAt(2).findViewById(R.id.reply_delete).getVisibility());
		replies.getChildAt(0).findViewById(R.id.reply_delete).performClick();
		assertTrue(Host.settle(() -> replies.getAdapter().getCount() == 2));
		// Deleting the reply leaves the first comment as the server's newest again.
		assertEquals("好吃", lastComment().optString("content"));
	}

	@Test
	public void withoutCommentsThePreviewSaysSoAndShowsOneWrittenThere() throws Exception {
		// Product 201 has no comments, so the empty state shows the no_comment text.
		BaseActivity page = product(201);
		ListView replies = page.findViewById(R.id.detail_reply_list);
		View none = page.findViewById(R.id.detail_no_reply);
		assertEquals(View.VISIBLE, none.getVisibility());
		assertEquals(page.getString(R.string.no_comment), text(page, R.id.detail_no_reply_text));
		// Two rounds prove the empty state can be left and then brought back again.
		for (int round = 0; round < 2; round++) {
			((EditText) page.findViewById(R.id.detail_comment_edit)).setText("新鲜" + round);
			page.findViewById(R.id.detail_comment_send).performClick();
			assertTrue(Host.settle(() -> replies.getVisibility() == View.VISIBLE && replies.getChildCount() == 1));
			assertEquals(View.GONE, none.getVisibility());
			assertEquals("新鲜" + round, ((TextView) replies.getChildAt(0).findViewById(R.id.reply_content)).getText().toString());
			// deleting the last comment brings the empty state back
			replies.getChildAt(0).findViewById(R.id.reply_delete).performClick();
			assertTrue(Host.settle(() -> none.getVisibility() == View.VISIBLE && replies.getVisibility() == View.GONE));
		}
	}

	@Test
	public void twoOfOnesOwnCommentsDeletedTogetherBothGo() throws Exception {
		BaseActivity page = product(201);
		ListView replies = page.findViewById(R.id.detail_reply_list);
		for (String text : new String[] { "一", "二", "三" }) {
			((EditText) page.findViewById(R.id.detail_comment_edit)).setText(text);
			page.findViewById(R.id.detail_comment_send).performClick();
			assertTrue(Host.settle(() -> replies.getAdapter() != null && text.equals(((Comment) replies.getAdapter().getItem(0)).content)));
		}
		assertTrue(Host.settle(() -> replies.getChildCount() == 3));
		// the last row's answer comes once the first row has gone
		long first = ((Comment) replies.getAdapter().getItem(0)).id;
		CountDownLatch firstAnswered = new CountDownLatch(1);
		CountDownLatch firstGone = new CountDownLatch(1);
		server.route("/weshop/item/WsCommentDel.json", params -> {
			// The first delete counts the latch down; any other delete waits until the test
			// releases firstGone.
			if (Long.parseLong(params.get("commentId")) == first)
				firstAnswered.countDown();
			else
				firstGone.await(5, TimeUnit.SECONDS);
			return AppServer.answer(true, "已删除");
		});
		replies.getChildAt(0).findViewById(R.id.reply_delete).performClick();
		assertTrue(firstAnswered.await(5, TimeUnit.SECONDS));
		// Row 2 holds "一", whose delete answer is held while the first row is removed.
		replies.getChildAt(2).findViewById(R.id.reply_delete).performClick();
		// The first delete is applied while the second is still waiting, leaving two rows.
		assertTrue(Host.settle(() -> replies.getAdapter().getCount() == 2));
		firstGone.countDown();
		// The held answer removes its row even though the list changed under it, leaving only "二".
		assertTrue(Host.settle(() -> replies.getAdapter().getCount() == 1));
		assertEquals("二", ((Comment) replies.getAdapter().getItem(0)).content);
	}

	/** The newest comment on product 101, as the server lists it. */
	JSONObject lastComment() {
		try {
			// Asks the stub server directly for one comment from the first page of shop 101,
			// without going through the app.
			String body = new String(new URL(server.url() + "/weshop/item/WsCommentList.json?sid=101&page=1&size=1").openStream()
					.readAllBytes(), "UTF-8");
			return new JSONObject(body).getJSONArray("comments").getJSONObject(0);
		} catch (Exception e) {
			// Checked exceptions are wrapped so the method can be called inside settle's lambdas.
			throw new RuntimeException(e);
		}
	}

	@Test
	public void shopLinksOpenTheShopHomeWhoseGridOpensAProduct() throws Exception {
		BaseActivity page = product(103);
		page.findViewById(R.id.detail_tab_links).performClick();
		assertEquals("大家都在说", text(page, R.id.detail_link1));
		page.findViewById(R.id.detail_link1).performClick();
		// A shop link opens the comment list as action type 51.
		assertEquals(51, ((ActionItem) Shadows.shadowOf(page).getNextStartedActivityForResult().intent.getSerializableExtra("ActionItem")).type);

		page.findViewById(R.id.detail_owner_name).performClick();
		// The owner's name opens a page marked with a HomePage extra.
		assertTrue(next(page).getIntent().hasExtra("HomePage"));

		page.findViewById(R.id.detail_shop_logo).performClick();
		BaseActivity shop = next(page);
		assertEquals("小橙子鲜果铺", shop.titleText.getText().toString());
		ListView grid = (ListView) ((ViewGroup) shop.contentLayout.getChildAt(0)).getChildAt(0);
		assertTrue(Host.settle(() -> grid.getChildCount() == 2));
		// The second cell's right item is hidden, which suggests that row has only one product,
		// though the shown code does not prove it.
		assertEquals(View.INVISIBLE, grid.getChildAt(1).findViewById(R.id.shophome_rightitemcontainer).getVisibility());
		assertEquals("¥25.00", ((TextView) grid.getChildAt(0).findViewById(R.id.shophome_rightitemprice)).getText().toString());

		grid.getChildAt(0).findViewById(R.id.shophome_rightitemcontainer).performClick();
		BaseActivity other = next(shop);
		// A grid product opens a product page whose ProductDetail extra carries item 102.
		assertEquals(102, ((ProductDetail) other.getIntent().getSerializableExtra("ProductDetail")).detail.itemId);
	}
}
