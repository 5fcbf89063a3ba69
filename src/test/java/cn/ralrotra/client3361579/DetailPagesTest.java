/*
 * Walks from the home list's first row into the news article and on to the pages its links open:
 * html and drawn module pages, a person page, a commodity page and an action page. Links are
 * followed by calling the article WebViewClient's shouldOverrideUrlLoading with app schemes such
 * as reload:, action:, actiongroup: and tel:, and next builds the page that was started. shown
 * reads the last HTML given to loadDataWithBaseURL, so assertions check the text the app put into
 * a WebView rather than anything rendered. Error paths stop the server or ask for ids it lacks,
 * and dialog waits for a showing alert that is not a ProgressDialog.
 */
package cn.ralrotra.client3361579;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import cn.ralrotra.client3361579.view.CommodityDetailPageView;
import cn.ralrotra.client3361579.view.ContentShowView;
import cn.ralrotra.client3361579.view.ModulePageView;
import cn.ralrotra.client3361579.view.PersonDetailPageView;
import stub.AppServer;
import stub.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DetailPagesTest {

	private AppServer server;

	@Before
	public void setUp() throws Exception {
		server = Host.startServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** The next page the app opened (for a result), built as Android builds it; system intents are passed over. */
	private static BaseActivity next(Activity from) throws Exception {
		// A start with no component is an implicit system intent, such as a dial; it is taken off
		// the queue inside the wait, so the loop reaches the next app page, and only an explicit
		// intent at the head ends the wait.
		assertTrue(Host.settle(() -> {
			ShadowActivity.IntentForResult started = Shadows.shadowOf(from).peekNextStartedActivityForResult();
			if (started != null && started.intent.getComponent() == null)
				Shadows.shadowOf(from).getNextStartedActivityForResult();
			return started != null && started.intent.getComponent() != null;
		}));
		// The explicit intent found by the wait is taken and built with setup, as Android would
		// start it.
		Intent intent = Shadows.shadowOf(from).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	/** The first row of the home list: the news module, an article with a second tab. */
	private static BaseActivity openNews() throws Exception {
		main home = (main) Host.launch();
		ListView list = home.findViewById(R.id.listView);
		// Waits for row 0 to be laid out so the click has a view.
		assertTrue(Host.settle(() -> list.getChildCount() > 0));
		list.performItemClick(list.getChildAt(0), 0, 0);
		return next(home);
	}

	private static View page(BaseActivity activity) {
		return activity.contentLayout.getChildAt(activity.contentLayout.getChildCount() - 1);
	}

	private static String shown(WebView view) {
		// Gives "" before any load, so contains checks return false instead of throwing
		// NullPointerException.
		return Shadows.shadowOf(view).getLastLoadDataWithBaseURL() == null ? "" : Shadows.shadowOf(view).getLastLoadDataWithBaseURL().data;
	}

	private static boolean link(ContentShowView view, String url) {
		// true means the app handled the link itself; false leaves the WebView to load it.
		return Shadows.shadowOf(view.webView).getWebViewClient().shouldOverrideUrlLoading(view.webView, url);
	}

	private static AlertDialog dialog() throws Exception {
		// ProgressDialog extends AlertDialog, so it is excluded by name and a loading spinner is
		// never returned.
		assertTrue(Host.settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) && ShadowDialog.getLatestDialog().isShowing()));
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void aHomeRowOpensItsArticleWhosePagesFollowOneAnother() throws Exception {
		BaseActivity activity = openNews();
		ContentShowView article = (ContentShowView) page(activity);
		assertEquals("本地资讯", activity.titleText.getText().toString());
		assertTrue(shown(article.webView).contains("新店开业"));
		// The second page is appended to the first, so both texts are shown and CurrentPage reads
		// 1.
		assertTrue(Host.settle(() -> shown(article.webView).contains("第二页")));
		assertTrue(shown(article.webView).contains("新店开业"));
		assertEquals(1, article.CurrentPage);
		activity.findViewById(R.id.content_share).performClick();
		// Share starts ShareActivity with the page title under "Title".
		Intent share = Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("本地资讯", share.getStringExtra("Title"));

		// a tab loads its page in place (the loader's embedded mode), and the marker slides to it
		android.view.ViewGroup tabs = activity.findViewById(R.id.tab_row);
		// Tapping the second tab replaces the content with that tab's article, and the marker
		// moves to the tab's left edge; tapping the first tab brings back the first article.
		tabs.getChildAt(1).performClick();
		assertTrue(Host.settle(() -> page(activity) instanceof ContentShowView && shown(((ContentShowView) page(activity)).webView).contains("系统维护")));
		assertTrue(Host.settle(() -> activity.findViewById(R.id.tab_marker).getLeft() == tabs.getChildAt(1).getLeft()));
		tabs.getChildAt(0).performClick();
		assertTrue(Host.settle(() -> page(activity) instanceof ContentShowView && shown(((ContentShowView) page(activity)).webView).contains("新店开业")));
	}

	@Test
	public void linksReloadTheArticleAndTheHistoryGoesBackAndForward() throws Exception {
		BaseActivity activity = openNews();
		ContentShowView article = (ContentShowView) page(activity);
		assertTrue(Host.settle(() -> shown(article.webView).contains("第二页")));

		// The reload link is handled by the app and replaces the article with news-2, so the first
		// article's text is gone.
		assertTrue(link(article, "reload:navid=&url=news-2"));
		assertTrue(Host.settle(() -> shown(article.webView).contains("夜市回归")));
		assertFalse(shown(article.webView).contains("新店开业"));
		// content_back goes back in the view's history to the two-page article, and forward
		// returns to news-2.
		activity.findViewById(R.id.content_back).performClick();
		assertTrue(Host.settle(() -> shown(article.webView).contains("第二页")));
		article.forward.performClick();
		assertTrue(Host.settle(() -> shown(article.webView).contains("夜市回归")));

		// a web address loads in the view itself; back on the first page closes the screen
		assertFalse(link(article, server.url() + "/elsewhere.html"));
		article.back();
		assertTrue(Host.settle(() -> shown(article.webView).contains("第二页")));
		activity.findViewById(R.id.content_back).performClick();
		// Back on the first history entry finishes the screen instead.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void appLinksOpenThePageOfTheirActionOrGroup() throws Exception {
		BaseActivity activity = openNews();
		ContentShowView article = (ContentShowView) page(activity);
		// action:3 opens an action page whose detail_webview shows its text and whose title is set
		// from the action.
		assertTrue(link(article, "action:3"));
		BaseActivity weibo = next(activity);
		assertTrue(shown((WebView) weibo.findViewById(R.id.detail_webview)).contains("酸奶做好了"));
		assertEquals("店主微博", weibo.titleText.getText().toString());

		// actiongroup:1 opens the group's page, titled like the news module.
		assertTrue(link(article, "actiongroup:1"));
		assertEquals("本地资讯", next(activity).titleText.getText().toString());

		// a phone link goes to the system
		assertTrue(link(article, "tel:10086"));
		// Read with getNextStartedActivity, since next would skip a start with no component.
		assertEquals("tel:10086", Shadows.shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void readingOptionsAreKeptAndTheArticleReloadsFromItsFirstPage() throws Exception {
		BaseActivity activity = openNews();
		ContentShowView article = (ContentShowView) page(activity);
		assertTrue(Host.settle(() -> shown(article.webView).contains("第二页")));
		RoboMenu menu = new RoboMenu(activity);
		// Preparing the menu fills the RoboMenu with six items.
		activity.onPrepareOptionsMenu(menu);
		assertEquals(6, menu.size());

		((RoboMenuItem) menu.findItem(1)).click();
		assertTrue(activity.getSharedPreferences("htmlshow", 0).getBoolean("NightMode", false));
		assertEquals("夜间模式：开", menu.findItem(1).getTitle().toString());
		assertTrue(Host.settle(() -> shown(article.webView).contains("background:#222222") && shown(article.webView).contains("第二页")));

		((RoboMenuItem) menu.findItem(2)).click();
		assertTrue(Host.settle(() -> shown(article.webView).contains("img{display:none}") && shown(article.webView).contains("第二页")));

		((RoboMenuItem) menu.findItem(4)).click();
		AlertDialog sizes = dialog();
		// Choosing index 2 in the size dialog stores TextAppearance_Large as "txtSize", and the
		// HTML is rebuilt at 22px.
		Shadows.shadowOf(sizes).clickOnItem(2);
		assertEquals(android.R.style.TextAppearance_Large, activity.getSharedPreferences("htmlshow", 0).getInt("txtSize", 0));
		assertTrue(Host.settle(() -> shown(article.webView).contains("font-size:22px") && shown(article.webView).contains("第二页")));

		((RoboMenuItem) menu.findItem(3)).click();
		assertTrue(Host.settle(() -> shown(article.webView).contains("原文")));
		assertFalse(shown(article.webView).contains("新店开业"));

		((RoboMenuItem) menu.findItem(5)).click();
		// Item 5 opens the article's own address on the server with ACTION_VIEW.
		Intent browser = Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(server.url() + "/article/1.html", browser.getDataString());
	}

	@Test
	public void moduleLinksOpenHtmlOrDrawnModulePages() throws Exception {
		BaseActivity activity = openNews();
		ContentShowView article = (ContentShowView) page(activity);
		// action:0 opens an html module page.
		link(article, "action:0");
		BaseActivity html = next(activity);
		ModulePageView module = (ModulePageView) page(html);
		assertTrue(Host.settle(() -> shown(ModulePageView.getWebView(module)).contains("联系我们")));
		// Its base URL is the server's, so relative links in the module resolve against it; a
		// mailto link is passed to the system.
		assertEquals(server.url(), Shadows.shadowOf(ModulePageView.getWebView(module)).getLastLoadDataWithBaseURL().baseUrl);
		assertTrue(Shadows.shadowOf(ModulePageView.getWebView(module)).getWebViewClient()
				.shouldOverrideUrlLoading(ModulePageView.getWebView(module), "mailto:service@example.com"));
		assertEquals("mailto:service@example.com", Shadows.shadowOf(html).getNextStartedActivity().getDataString());

		link(article, "action:4");
		BaseActivity drawn = next(activity);
		// action:4 opens a drawn module page with one row per entry, two here.
		ModulePageView rows = (ModulePageView) page(drawn);
		ViewGroup list = drawn.findViewById(R.id.module_rows);
		assertTrue(Host.settle(() -> list.getChildCount() == 2));
		assertEquals("店主微博", ((TextView) list.getChildAt(1).findViewById(R.id.uri_title)).getText().toString());
		// The background becomes a BitmapDrawable once its image has loaded.
		assertTrue(Host.settle(() -> ModulePageView.getContentView(rows).getBackground() instanceof BitmapDrawable));
		list.getChildAt(0).performClick();
		// Tapping the first row opens a content page showing its article.
		assertTrue(shown((WebView) next(drawn).findViewById(R.id.content_webview)).contains("系统维护"));

		// a download the html page starts asks on that page's screen, not the one in front
		Shadows.shadowOf(ModulePageView.getWebView(module)).getDownloadListener().onDownloadStart(server.url() + "/app.apk", "", "", "", 1);
		assertTrue(((android.content.ContextWrapper) dialog().getContext()).getBaseContext() == html);
	}

	@Test
	public void aPageWithNothingToShowOffersTheServersActions() throws Exception {
		BaseActivity activity = openNews();
		ContentShowView article = (ContentShowView) page(activity);
		assertTrue(Host.settle(() -> shown(article.webView).contains("第二页")));
		// news-gone comes back with a title and three server actions in place of content; the
		// first opens a content page.
		link(article, "reload:url=news-gone");
		AlertDialog choices = dialog();
		ShadowAlertDialog shadow = Shadows.shadowOf(choices);
		assertEquals("往期内容已下架", shadow.getTitle().toString());
		assertEquals(3, shadow.getItems().length);
		assertEquals("看公告|重试|关闭", shadow.getItems()[0] + "|" + shadow.getItems()[1] + "|" + shadow.getItems()[2]);
		shadow.clickOnItem(0);
		assertTrue(shown((WebView) next(activity).findViewById(R.id.content_webview)).contains("系统维护"));
	}

	@Test
	public void aLoadErrorOffersRetryWhichLoadsOnceTheServerIsBack() throws Exception {
		BaseActivity activity = openNews();
		ContentShowView article = (ContentShowView) page(activity);
		assertTrue(Host.settle(() -> shown(article.webView).contains("第二页")));
		// The port is kept so the retry can reach a new server on it.
		int port = server.port();
		server.stop();
		activity.findViewById(R.id.content_refresh).performClick();
		AlertDialog error = dialog();
		assertEquals("重试", error.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("关闭", error.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		// The failed refresh clears webcontent before the error dialog appears.
		assertEquals(0, article.webcontent.length());
		server = new AppServer(port);
		// Retry reloads from the new server and fills webcontent with both pages again.
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(Host.settle(() -> article.webcontent.toString().contains("第二页")));
	}

	@Test
	public void thePersonPageShowsItsContentOrTheActionsOnReload() throws Exception {
		BaseActivity activity = openNews();
		link((ContentShowView) page(activity), "action:2");
		BaseActivity person = next(activity);
		PersonDetailPageView view = (PersonDetailPageView) page(person);
		assertTrue(Host.settle(() -> shown((WebView) person.findViewById(R.id.detail_webview)).contains("王小二")));

		// the person's page is gone when a page opened from it asks for a reload
		PersonDetailPageView.getActionItem(view).zid = 99;
		person.actionCallback.onReload();
		AlertDialog choices = dialog();
		assertEquals("页面不存在", Shadows.shadowOf(choices).getTitle().toString());
		assertEquals(2, Shadows.shadowOf(choices).getItems().length);
		// The error dialog lists two actions, and the loading flag is cleared so a later reload
		// can run.
		assertFalse(PersonDetailPageView.isLoading(view));
	}

	@Test
	public void theCommodityPageOpensAndItsLoadErrorOffersRetryAndClose() throws Exception {
		BaseActivity activity = openNews();
		link((ContentShowView) page(activity), "action:1");
		BaseActivity commodity = next(activity);
		CommodityDetailPageView view = (CommodityDetailPageView) page(commodity);
		// The page data already carries the commodity's name when the page opens, before its
		// detail loads.
		assertTrue(CommodityDetailPageView.getPageData(view).pageInfo.uiConfig.contains("手工酸奶"));
		// filled from its detail: the title, the album behind its picture, its share
		assertTrue(Host.settle(() -> CommodityDetailPageView.getTitleView(view).getText().toString().contains("手工酸奶")));
		// The main image opens AlbumActivity with a non-empty "piclist".
		CommodityDetailPageView.getMainImage(view).performClick();
		Intent album = Shadows.shadowOf(commodity).getNextStartedActivity();
		assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
		assertTrue(album.getStringArrayExtra("piclist").length > 0);
		CommodityDetailPageView.getShareButton(view).performClick();
		assertTrue(Shadows.shadowOf(commodity).getNextStartedActivity().getStringExtra("Title").contains("手工酸奶"));
		// a reload that loads leaves the page ready for the next one
		commodity.actionCallback.onReload();
		assertTrue(Host.settle(() -> !CommodityDetailPageView.getProgressDialog(view).isShowing()));

		server.stop();
		// With the server stopped the reload fails: the dialog offers retry, loadStarted is back
		// to false, and the negative button finishes the page.
		commodity.actionCallback.onReload();
		AlertDialog error = dialog();
		assertEquals("重试", error.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertFalse(CommodityDetailPageView.isLoadStarted(view));
		error.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertTrue(Host.settle(() -> commodity.isFinishing()));
	}

	@Test
	public void aPageTheServerLacksOrCannotSendShowsWhy() throws Exception {
		BaseActivity activity = openNews();
		// Adds action group 9 to the shared content, with an item of type 10 whose source id the
		// server answers with its page-not-found message.
		MyApplication.content.actionGroups.add(new unnamed.ActionGroup(new org.json.JSONObject("{id: 9, items: [{type: 10, sourceId: '404'}]}")));
		link((ContentShowView) page(activity), "actiongroup:9");
		assertEquals("页面不存在", Shadows.shadowOf(dialog()).getMessage().toString());
		server.stop();
		// With the server stopped, action:1 fails and the dialog shows the error48 string.
		link((ContentShowView) page(activity), "action:1");
		assertTrue(Host.settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& activity.getString(R.string.error48).equals(Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString())));
	}
}
