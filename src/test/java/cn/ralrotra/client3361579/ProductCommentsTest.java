/*
 * Robolectric tests drive the comment list pages (action types 51 and 222) and the review page
 * (type 52) against a stub server that each test starts fresh with one logged-in account. A test
 * opens a page through ProductPageTest's open, waits with Host.settle for background loads to
 * land, then clicks views and checks adapter rows, dialogs, toasts and log lines. Routes are
 * swapped mid-test with server.route to force failures, delays or blocked answers, and
 * ProductRoutes.register restores the normal ones. The static helpers read the list, its rows, the
 * page's comment view and the shown alert, so each test can stay a short script.
 */
package cn.ralrotra.client3361579;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import cn.ralrotra.client3361579.view.WeShopCommentListView;
import stub.AppServer;
import stub.Host;
import stub.ProductRoutes;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.Comment;
import unnamed.CommentListResult;

import static cn.ralrotra.client3361579.ProductPageTest.action;
import static cn.ralrotra.client3361579.ProductPageTest.host;
import static cn.ralrotra.client3361579.ProductPageTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The comment list (action types 51 and 222) and the review page (type 52). */
@RunWith(RobolectricTestRunner.class)
public class ProductCommentsTest {

	/**
	 * Set in setUp and stopped in tearDown, so a route replaced by one test never carries into the
	 * next.
	 */
	AppServer server;

	@Before
	public void setUp() throws Exception {
		// The account key and AppConfig.loginString must be the same value, or the requests the
		// pages send would carry a login the server has no account for.
		server = Host.startServer();
		server.accounts.put(ProductPageTest.LOGIN, new JSONObject().put("username", "小王").put("loginString", ProductPageTest.LOGIN));
		AppConfig.loginString = ProductPageTest.LOGIN;
	}

	@After
	public void tearDown() {
		// Runs even when a test fails, so the next setUp never meets a server still holding this
		// test's replaced routes.
		server.stop();
	}

	static ListView list(Activity page) {
		return page.findViewById(R.id.comments_list);
	}

	/**
	 * Valid only for i below rows(page): the adapter's last position is the footer row, which is
	 * no Comment.
	 */
	static Comment row(Activity page, int i) {
		return (Comment) list(page).getAdapter().getItem(i);
	}

	static int rows(Activity page) {
		// One is subtracted for the footer row that the tests click to reload and that shows
		// comment_all_loaded; for example 23 adapter entries mean 22 comments. Before the first
		// load there is no adapter, and that counts as zero rows.
		return list(page).getAdapter() == null ? 0 : list(page).getAdapter().getCount() - 1;
	}

	static void send(Activity page, String text) {
		((EditText) page.findViewById(R.id.comments_edit)).append(text);
		page.findViewById(R.id.comments_send).performClick();
	}

	/**
	 * The comment list view is the first child of the page's content layout; its static accessors
	 * expose the loaded result, the dialogs and the mine-only flag.
	 */
	static WeShopCommentListView view(BaseActivity page) {
		return (WeShopCommentListView) page.contentLayout.getChildAt(0);
	}

	/** Waits, with the main looper standing still, until the condition holds, and a little more. */
	static boolean meanwhile(BooleanSupplier condition) throws InterruptedException {
		// Polls every 10 ms, at most 500 times (about five seconds), without idling the main
		// looper, so work posted to the UI thread stays pending while background threads run. The
		// further 200 ms lets a thread finish what it does just after the condition turns true,
		// and the result is checked once more after that.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++)
			Thread.sleep(10);
		Thread.sleep(200);
		return condition.getAsBoolean();
	}

	static boolean said(String message) {
		// ProgressDialog is itself an AlertDialog, so it is ruled out explicitly; only a showing
		// alert whose message equals the given text counts.
		return ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
				&& ShadowDialog.getLatestDialog().isShowing()
				&& message.equals(String.valueOf(Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()));
	}

	@Test
	public void theListLoadsTwentyAPageAndTheNextAtTheEnd() throws Exception {
		// Shop 102 has more than one page: the first load brings 20 rows, and the assertions below
		// see 22 once the second page arrives.
		BaseActivity page = open(host(), action(51, "&sid=102&pid=1"));
		assertTrue(Host.settle(() -> rows(page) >= 20));
		assertEquals("还会再买（22）", row(page, 0).content);
		ListView list = list(page);
		// a page that fails is asked for again at the next scroll to the end
		server.route("/weshop/item/WsCommentList.json", params -> AppServer.answer(false, "服务忙"));
		list.setSelection(19);
		assertTrue(Host.settle(() -> said("服务忙")));
		// With the normal routes back, scrolling to the top and then to row 19 again is a fresh
		// arrival at the end, and that asks for the failed page once more.
		ProductRoutes.register(server);
		list.setSelection(0);
		list.setSelection(19);
		assertTrue(Host.settle(() -> rows(page) == 22));
		// Position 22 is the footer after 22 comments; it shows comment_all_loaded once no further
		// page is left.
		assertTrue(Host.settle(() -> page.getString(R.string.comment_all_loaded)
				.equals(((TextView) list.getAdapter().getView(22, null, list)).getText().toString())));

		// a reload's rows replace the shown ones on the UI thread: the list scrolled meanwhile still has them
		CommentListResult shown = WeShopCommentListView.getCommentResult(view(page));
		list.getAdapter().getView(22, null, list).performClick();
		// Lets the click's posted work run once, then meanwhile holds the looper still so the new
		// rows cannot yet reach the adapter.
		ShadowLooper.idleMainLooper();
		assertTrue(meanwhile(() -> WeShopCommentListView.getCommentResult(view(page)) != shown));
		// Scrolling while the replacement is still queued must find the old rows in place;
		// settling then applies the reload, which starts again from a first page of 20.
		list.scrollListBy(-list.getHeight() / 2);
		assertTrue(Host.settle(() -> rows(page) == 20));
	}

	@Test
	public void aRetryReloadsTheListItsTypeNames() throws Exception {
		// Shop 101 has three comments, so the footer sits at position 3.
		BaseActivity page = open(host(), action(51, "&sid=101&pid=1"));
		assertTrue(Host.settle(() -> rows(page) == 3));
		// Cleared so that logged only sees requests made by the click below.
		ShadowLog.clear();
		list(page).getAdapter().getView(3, null, list(page)).performClick();
		assertTrue(Host.settle(() -> ProductPageTest.logged("WsCommentList.json")));
		assertTrue(Host.settle(() -> rows(page) == 3));
		assertEquals(3, row(page, 0).id);
		// The retry asks for the list type that is shown and never for the other list.
		assertFalse(ProductPageTest.logged("WsCommentFavList"));
	}

	@Test
	public void aFailedReloadSaysWhyAndTheEndOfTheListStillRetries() throws Exception {
		BaseActivity page = open(host(), action(51, "&sid=101&pid=1"));
		assertTrue(Host.settle(() -> rows(page) == 3));
		server.route("/weshop/item/WsCommentList.json", params -> AppServer.answer(false, "服务忙"));
		list(page).getAdapter().getView(3, null, list(page)).performClick();
		assertTrue(Host.settle(() -> said("服务忙")));
		// Kept so the second failure can be proved to open a new dialog rather than leave the
		// first one showing.
		android.app.Dialog first = ShadowDialog.getLatestDialog();
		ShadowLog.clear();
		list(page).getAdapter().getView(3, null, list(page)).performClick();
		assertTrue(Host.settle(() -> ProductPageTest.logged("WsCommentList.json") && ShadowDialog.getLatestDialog() != first && said("服务忙")));
	}

	@Test
	public void theMineOnlyRowsComeInOnTheUiThreadAndAFailedLoadSaysWhy() throws Exception {
		BaseActivity page = open(host(), action(51, "&sid=102&pid=1"));
		assertTrue(Host.settle(() -> rows(page) >= 20));
		send(page, "第一次买");
		ListView list = list(page);
		// Waits for the new row at the top and a finished layout, so the click below works on a
		// laid-out list.
		assertTrue(Host.settle(() -> "第一次买".equals(row(page, 0).content) && list.getChildCount() > 0 && !list.isLayoutRequested()));
		page.findViewById(R.id.comments_self).performClick();
		// the user's own rows replace the shown ones on the UI thread: the list scrolled meanwhile still has them
		assertTrue(meanwhile(() -> WeShopCommentListView.isSelfOnly(view(page))));
		list.scrollListBy(list.getHeight() / 2);
		// Only the user's single own comment remains, and the progress dialog must have closed
		// once the rows came in.
		assertTrue(Host.settle(() -> rows(page) == 1 && !WeShopCommentListView.getProgressDialog(view(page)).isShowing()));

		server.route("/weshop/item/WsCommentList.json", params -> AppServer.answer(false, "服务忙"));
		page.findViewById(R.id.comments_self).performClick();
		assertTrue(Host.settle(() -> said("服务忙")));
		// A failed mine-only load must still close its progress dialog after showing the server's
		// message.
		assertFalse(WeShopCommentListView.getProgressDialog(view(page)).isShowing());
	}

	@Test
	public void deletingOnesOwnCommentScrolledOutOfSightRemovesIt() throws Exception {
		BaseActivity page = open(host(), action(51, "&sid=102&pid=1"));
		assertTrue(Host.settle(() -> rows(page) >= 20));
		send(page, "第一次买");
		ListView list = list(page);
		// Waits until the first row's count view is shown, since the delete below is done by
		// clicking it.
		assertTrue(Host.settle(() -> "第一次买".equals(row(page, 0).content) && list.getChildCount() > 0
				&& list.getChildAt(0).findViewById(R.id.count).getVisibility() == View.VISIBLE));
		// The delete answer is held back a second so the row can scroll out of sight before it
		// comes.
		server.route("/weshop/item/WsCommentDel.json", params -> {
			Thread.sleep(1000);
			return AppServer.answer(true, "已删除");
		});
		list.getChildAt(0).findViewById(R.id.count).performClick();
		// Scrolling to row 15 moves the deleted row's view off screen while its request is still
		// waiting.
		list.setSelection(15);
		assertTrue(Host.settle(() -> list.getFirstVisiblePosition() > 5));
		assertTrue(Host.settle(() -> !"第一次买".equals(row(page, 0).content)));
	}

	@Test
	public void writeReplyMineOnlyAndDeleteOnesOwn() throws Exception {
		BaseActivity page = open(host(), action(51, "&sid=101&pid=1"));
		assertTrue(Host.settle(() -> rows(page) == 3));

		page.findViewById(R.id.comments_self).performClick();
		// With no own comment the toast says so and the list stays as it was, with three rows.
		assertTrue(Host.settle(() -> page.getString(R.string.no_own_comment).equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(3, rows(page));

		send(page, "第一次买");
		assertTrue(Host.settle(() -> rows(page) == 4 && "第一次买".equals(row(page, 0).content)));
		// A sent comment clears the edit box.
		assertEquals("", ((EditText) page.findViewById(R.id.comments_edit)).getText().toString());

		ListView list = list(page);
		assertTrue(Host.settle(() -> list.getChildCount() > 2));
		// Child 2 is the third visible row once the new comment sits at the top; its reply icon
		// fills the edit box with that author's "@name:" prefix.
		list.getChildAt(2).findViewById(R.id.reply_icon).performClick();
		ShadowLog.clear();
		send(page, "同感");
		assertTrue(Host.settle(() -> "@阿杰:同感".equals(row(page, 0).content)));
		// The reply request carries the replied-to comment id and user id as parameters.
		assertTrue(ProductPageTest.logged("ReplyCommentId=2&ReplyUserId=9003"));

		page.findViewById(R.id.comments_self).performClick();
		// Mine-only now shows just the user's two comments, and its icon switches to
		// comment_self_on.
		assertTrue(Host.settle(() -> rows(page) == 2));
		assertTrue(Host.settle(() -> Shadows.shadowOf(((android.widget.ImageView) page.findViewById(R.id.comments_self_icon)).getDrawable())
				.getCreatedFromResId() == R.drawable.comment_self_on));

		assertTrue(Host.settle(() -> list.getChildCount() > 1 && list.getChildAt(0).findViewById(R.id.count).getVisibility() == View.VISIBLE));
		list.getChildAt(0).findViewById(R.id.count).performClick();
		// Deleting the reply leaves the first comment as the only own row.
		assertTrue(Host.settle(() -> rows(page) == 1 && "第一次买".equals(row(page, 0).content)));

		ShadowLog.clear();
		list.getChildAt(0).findViewById(R.id.avatar_image).performClick();
		// Tapping one's own avatar dispatches action type 200009, which is seen in the log.
		assertTrue(ProductPageTest.logged("type 200009"));
		// the home page's load ends here, not in the next test
		assertTrue(Host.settle(() -> !ShadowDialog.getLatestDialog().isShowing()));
	}

	@Test
	public void aCommentersAvatarOpensTheirHomePage() throws Exception {
		BaseActivity page = open(host(), action(51, "&sid=101&pid=1"));
		// Row 1 must be laid out before its avatar can be clicked.
		assertTrue(Host.settle(() -> rows(page) == 3 && list(page).getChildCount() > 1));
		list(page).getChildAt(1).findViewById(R.id.avatar_image).performClick();
		// The avatar starts a new page; ProductPageTest.next builds it from the started intent.
		ListView centre = ProductPageTest.next(page).findViewById(R.id.center_list);
		assertTrue(Host.settle(() -> centre.getChildCount() > 0));
		assertEquals("阿杰", ((TextView) centre.getChildAt(0).findViewById(R.id.center_name)).getText().toString());
	}

	@Test
	public void approvingAReviewCountsOnceAndItsAuthorIsNotOpened() throws Exception {
		BaseActivity page = open(host(), action(222, "&sid=101&pid=1"));
		assertTrue(Host.settle(() -> rows(page) == 3 && list(page).getChildCount() > 1));
		// On the review list (type 222) the first row has id 1, and rows carry no reply icon.
		assertEquals(1, row(page, 0).id);
		View first = list(page).getChildAt(0);
		assertEquals(View.GONE, first.findViewById(R.id.reply_icon).getVisibility());
		assertEquals("有用 2", ((TextView) first.findViewById(R.id.reply)).getText().toString());

		first.findViewById(R.id.approve).performClick();
		// An approval raises the shown count by one and shows a thanks toast.
		assertTrue(Host.settle(() -> "有用 3".equals(((TextView) first.findViewById(R.id.reply)).getText().toString())));
		assertEquals("感谢您的支持", ShadowToast.getTextOfLatestToast());
		first.findViewById(R.id.approve).performClick();
		// A second approval of the same review is refused with a toast and leaves the count at 3.
		assertTrue(Host.settle(() -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals("有用 3", ((TextView) first.findViewById(R.id.reply)).getText().toString());

		ShadowLog.clear();
		first.findViewById(R.id.avatar_image).performClick();
		// A review author's avatar opens nothing, unlike on the comment list.
		assertFalse(ProductPageTest.logged("type 200009"));

		// without a network nothing is sent, and nothing waits for an answer
		Shadows.shadowOf((ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		first.findViewById(R.id.approve).performClick();
		assertFalse(WeShopCommentListView.getLoadingDialog(view(page)).isShowing());
	}

	@Test
	public void aReviewWrittenFromTheListIsSentAndTheListReloads() throws Exception {
		BaseActivity list = open(host(), action(222, "&sid=101&pid=1"));
		assertTrue(Host.settle(() -> rows(list) == 3));
		list.findViewById(R.id.comments_write).performClick();
		// The write button starts the review page for a result, with an ActionItem whose isComment
		// flag is set.
		ShadowActivity.IntentForResult opened = Shadows.shadowOf(list).getNextStartedActivityForResult();
		assertTrue(((ActionItem) opened.intent.getSerializableExtra("ActionItem")).isComment);
		BaseActivity review = Robolectric.buildActivity(BaseActivity.class, opened.intent).setup().get();

		review.findViewById(R.id.review_submit).performClick();
		// An empty review is refused with the enter_content toast and the page stays open.
		assertEquals(review.getString(R.string.enter_content), ShadowToast.getTextOfLatestToast());
		((EditText) review.findViewById(R.id.review_edit)).setText("好评");
		// The counter shows how many characters are still allowed after the two typed.
		assertEquals("还可以输入138字", ((TextView) review.findViewById(R.id.review_count)).getText().toString());
		review.findViewById(R.id.review_submit).performClick();
		assertTrue(Host.settle(review::isFinishing));
		assertEquals(222, Shadows.shadowOf(review).getResultCode());

		// Handing the result code 222 back to the list page makes it reload, and the new review
		// then appears among four rows.
		Shadows.shadowOf(list).receiveResult(opened.intent, 222, null);
		assertTrue(Host.settle(() -> rows(list) == 4));
		assertTrue(Host.settle(() -> "好评".equals(row(list, 2).content)));
	}

	@Test
	public void anOrderReviewFinishesTheOrderOnce() throws Exception {
		ActionItem item = action(52, "OrderID=104");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item);
		BaseActivity review = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		((EditText) review.findViewById(R.id.review_edit)).setText("送货快");
		review.findViewById(R.id.review_submit).performClick();
		assertTrue(Host.settle(review::isFinishing));
		// An order review finishes the page with result code 60235.
		assertEquals(60235, Shadows.shadowOf(review).getResultCode());

		BaseActivity again = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		((EditText) again.findViewById(R.id.review_edit)).setText("再评");
		again.findViewById(R.id.review_submit).performClick();
		// Reviewing the same order a second time gets an error dialog, and the page stays open.
		assertTrue(Host.settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
		assertFalse(again.isFinishing());
	}

	/** Order 104's review page, back from the picture picker with one photo and the empty add cell. */
	private static BaseActivity reviewWithAPickedPhoto() throws Exception {
		// A three-byte temporary file stands as the picked photo; the page only needs a path that
		// exists.
		java.io.File photo = java.io.File.createTempFile("photo", ".png");
		java.nio.file.Files.write(photo.toPath(), new byte[] { 1, 2, 3 });
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", action(52, "OrderID=104"));
		BaseActivity review = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		java.util.ArrayList<android.os.Parcelable> picked = new java.util.ArrayList<android.os.Parcelable>();
		picked.add(new unnamed.AlbumPhoto(1, photo.getPath()));
		// The second entry, with id 0 and an empty path, is the grid's empty add cell that comes
		// back with the picked photo.
		picked.add(new unnamed.AlbumPhoto(0, ""));
		// Delivers the picker's answer as though it had returned with request code 60234 and
		// result code 50000.
		Shadows.shadowOf(review).callOnActivityResult(60234, 50000, new Intent().putParcelableArrayListExtra("SelectedPics", picked));
		return review;
	}

	@Test
	public void picturesPickedForAReviewAreSentAndGoWithIt() throws Exception {
		BaseActivity review = reviewWithAPickedPhoto();
		assertEquals(android.view.View.VISIBLE, review.findViewById(R.id.review_pic_grid).getVisibility());
		cn.ralrotra.client3361579.view.WeShopEvaluationView view = (cn.ralrotra.client3361579.view.WeShopEvaluationView) review.contentLayout.getChildAt(0);
		// The one real photo forms a single picture group and is uploaded, so its progress reads
		// 100 before submit.
		assertTrue(Host.settle(() -> cn.ralrotra.client3361579.view.WeShopEvaluationView.getPicGroups(view).size() == 1));
		assertEquals(100, cn.ralrotra.client3361579.view.WeShopEvaluationView.getPicAdapter(view).getPic(0).progress);
		review.findViewById(R.id.review_submit).performClick();
		assertTrue(Host.settle(review::isFinishing));
	}

	@Test
	public void aPictureSentForAReviewLeavesNoThreadBehind() throws Exception {
		CountDownLatch seen = new CountDownLatch(1);
		// The upload route blocks until the latch is released, so its thread is still alive while
		// being collected.
		server.route("/weshop/item/WsPicUpload.json", params -> {
			seen.await(5, TimeUnit.SECONDS);
			return AppServer.answer(true, "").put("picId", 1);
		});
		reviewWithAPickedPhoto();
		java.util.Set<Thread> sending = new java.util.HashSet<Thread>();
		// addAll returns true once at least one new upload thread has been added, which ends the
		// wait.
		assertTrue(Host.settle(() -> sending.addAll(ProductPageTest.running("unnamed.PicLoadTask"))));
		seen.countDown();
		// Once the upload is answered, every thread seen sending it must have ended.
		assertTrue(Host.settle(() -> sending.stream().noneMatch(Thread::isAlive)));
	}
}
