/*
 * Drives the web-app mode end to end: setUp edits the stub server's core.json so the app describes
 * itself as a web app with a toolbar and a start picture, launches main, and builds
 * HtmlModeActivity from the intent main starts. Each test then works through the shadow WebView,
 * calling its WebViewClient, WebChromeClient, download listener and JavaScript bridge directly,
 * and checks the intents, dialogs and view visibility that result. The last test instead opens a
 * page inside the app through ActionDispatcher and checks InnerWebView's title, history, alerts
 * and file chooser. Every test gets a fresh server from setUp, which tearDown must stop.
 */
package cn.ralrotra.client3361579;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;

import org.json.JSONObject;

import unnamed.ActionItem;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import stub.AppServer;
import stub.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HtmlModeTest {

	/**
	 * Started anew for each test in setUp and stopped in tearDown.
	 */
	private AppServer server;
	private HtmlModeActivity activity;
	private WebView web;

	/** The server's description says the app is a web app; main opens it as a user starts the app. */
	@Before
	public void setUp() throws Exception {
		server = Host.startServer();
		// Edited before Host.launch so the launched main already sees web mode; the first test's
		// URL check shows the "{server}" placeholder resolving to server.url().
		server.data.get("core.json").getJSONObject("app")
				.put("webMode", new JSONObject().put("url", "{server}/site/index.html").put("showToolbar", true).put("autoHideToolbar", true))
				.put("ad", new JSONObject().put("iconUrl", "{server}/icons/splash.png").put("linkType", 0));
		main home = (main) Host.launch();
		// The start of the web-mode screen is not immediate, so the test waits with peek, which
		// leaves the intent in place, and only then takes it with getNextStartedActivity.
		assertTrue(Host.settle(() -> shadowOf(home).peekNextStartedActivity() != null));
		Intent intent = shadowOf(home).getNextStartedActivity();
		// setup() runs the full create-to-resume sequence, yet webView can still be null right
		// after it, hence the wait on the next line.
		activity = Robolectric.buildActivity(HtmlModeActivity.class, intent).setup().get();
		assertTrue(Host.settle(() -> activity.webView != null));
		web = activity.webView;
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * DOWN and UP at the same point and time with no move in between, so the view sees a tap
	 * rather than a drag.
	 */
	private static void tap(View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
	}

	/**
	 * The finger moves 50 pixels down, from y 10 to 60, between DOWN and UP, so a floating button
	 * reads this as a move and not a tap.
	 */
	private static void drag(View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 60, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 60, 0));
	}

	/**
	 * Idles the main looper first so a dialog whose show was posted has actually appeared; the
	 * cast fails if the latest dialog is not an AlertDialog.
	 */
	private static AlertDialog dialog() {
		ShadowLooper.idleMainLooper();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void theWebAppShowsItsPictureThenItsSite() throws Exception {
		ImageView ad = activity.findViewById(R.id.adIcon);
		assertTrue(Host.settle(() -> ad.getDrawable() != null));
		assertTrue(server.url() + "/site/index.html", (server.url() + "/site/index.html").equals(shadowOf(web).getLastLoadedUrl()));
		// The object registered under the name "zhuievent" must be the app's JavascriptInterface.
		assertTrue(shadowOf(web).getJavascriptInterface("zhuievent") instanceof JavascriptInterface);
		// rootLayout goes away once the start picture is done; the toolbar stays visible because
		// showToolbar is true.
		assertTrue(Host.settle(() -> activity.findViewById(R.id.rootLayout).getVisibility() == View.GONE));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.html_toolbar).getVisibility());
		// a map link goes to the system
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "geo:31.23,121.47"));
		assertEquals("geo:31.23,121.47", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void theToolbarSharesAndTheBackButtonAsksBeforeLeaving() throws Exception {
		((JavascriptInterface) shadowOf(web).getJavascriptInterface("zhuievent")).setTitle("微站");
		activity.findViewById(R.id.html_refresh).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("微站 " + server.url() + "/site/index.html", share.getStringExtra(Intent.EXTRA_TEXT));

		// Back walks the page history while canGoBack is true, and asks for exit confirmation once
		// it is false.
		shadowOf(web).setCanGoBack(true);
		activity.findViewById(R.id.html_back).performClick();
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		shadowOf(web).setCanGoBack(false);
		activity.findViewById(R.id.html_back).performClick();
		assertEquals(activity.getString(R.string.exit_confirm), shadowOf(dialog()).getMessage().toString());
	}

	@Test
	public void touchingThePageSwapsTheToolbarForFloatingButtons() throws Exception {
		// With autoHideToolbar on, a tap on the page hides the toolbar and shows the floating
		// buttons, html_stop among them.
		tap(web);
		assertEquals(View.GONE, activity.findViewById(R.id.html_toolbar).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.html_stop).getVisibility());
		// dragging a floating button only moves it
		drag(activity.findViewById(R.id.html_share));
		assertEquals(View.GONE, activity.findViewById(R.id.html_toolbar).getVisibility());
		// Only a real tap on a floating button brings the toolbar back and hides the floating
		// buttons.
		tap(activity.findViewById(R.id.html_share));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.html_toolbar).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.html_stop).getVisibility());

		// The first tap brings the floating buttons back, so the stop button is visible to tap and
		// asks the same exit question as back.
		tap(web);
		tap(activity.findViewById(R.id.html_stop));
		assertEquals(activity.getString(R.string.exit_confirm), shadowOf(dialog()).getMessage().toString());
	}

	@Test
	public void aFileInputOpensTheChooserAndGetsThePickedFile() throws Exception {
		// A one-element array lets the lambda store the result, since a lambda can only capture
		// effectively final locals.
		Uri[][] picked = new Uri[1][];
		WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
			public int getMode() { return MODE_OPEN; }
			public String[] getAcceptTypes() { return new String[] { "image/*" }; }
			public boolean isCaptureEnabled() { return false; }
			public CharSequence getTitle() { return null; }
			public String getFilenameHint() { return null; }
			public Intent createIntent() { return null; }
		};
		shadowOf(web).getWebChromeClient().onShowFileChooser(web, (ValueCallback<Uri[]>) uris -> picked[0] = uris, params);
		org.robolectric.shadows.ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
		// Request code 1 is what routes the picked result back to the pending callback.
		assertEquals(1, chooser.requestCode);
		assertEquals("image/*", ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
		// The single data URI of the result reaches the callback wrapped as a one-element array.
		shadowOf(activity).receiveResult(chooser.intent, android.app.Activity.RESULT_OK, new Intent().setData(Uri.parse("content://pic/1")));
		assertEquals("content://pic/1", picked[0][0].toString());
	}

	@Test
	public void aDownloadAsksFirstAndTheBackKeyLeavesWithNoPageLeft() throws Exception {
		// The download is not started at once: a confirmation comes first, and only its positive
		// button starts a view intent for the URL.
		shadowOf(web).getDownloadListener().onDownloadStart("http://x/app.apk", "", "", "application/vnd.android.package-archive", 1);
		AlertDialog ask = dialog();
		assertEquals(activity.getString(R.string.ConfirmationDowndload), shadowOf(ask).getMessage().toString());
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The work behind the button click runs on the main looper, so it is idled before the
		// started intent is read.
		ShadowLooper.idleMainLooper();
		assertEquals("http://x/app.apk", shadowOf(activity).getNextStartedActivity().getDataString());

		// The shadow's canGoBack is false here, so back leaves the app: it kills its own process
		// and finishes.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		assertTrue(activity.isFinishing());

		// as it does while the start picture shows and no page is built yet
		HtmlModeActivity starting = Robolectric.buildActivity(HtmlModeActivity.class, activity.getIntent()).create().get();
		starting.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(starting.isFinishing());
	}

	@Test
	public void aWebPageInTheAppKeepsItsTitleHistoryAlertsAndPickedFiles() throws Exception {
		// A plain BaseActivity serves as the dispatcher's starting screen; the page screen it
		// starts for result holds the InnerWebView as the first child of contentLayout.
		BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem item = new ActionItem();
		item.type = 12;
		item.url = server.url() + "/site/index.html";
		unnamed.ActionDispatcher.dispatch(from, item, null);
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivityForResult().intent).setup().get();
		cn.ralrotra.client3361579.view.InnerWebView inner = (cn.ralrotra.client3361579.view.InnerWebView) page.contentLayout.getChildAt(0);
		assertEquals(item.url, shadowOf(inner).getLastLoadedUrl());

		android.webkit.WebViewClient client = shadowOf(inner).getWebViewClient();
		// Two visits are recorded, index then news, so the view has a page to go back to.
		client.doUpdateVisitedHistory(inner, item.url, false);
		client.doUpdateVisitedHistory(inner, server.url() + "/site/news.html", false);
		shadowOf(inner).setCanGoBack(true);
		client.onPageFinished(inner, server.url() + "/site/news.html");
		ShadowLooper.idleMainLooper();
		// Once the page has finished and history exists, the screen's title shows the view's
		// OrgTitle.
		assertEquals(inner.OrgTitle, page.titleText.getText().toString());
		// Back here loads the earlier URL itself, so the last loaded URL returns to the index
		// page.
		inner.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(item.url, shadowOf(inner).getLastLoadedUrl());

		// the page's alert stays on its own screen when a screen it opened is in front
		assertTrue(client.shouldOverrideUrlLoading(inner, "actiongroup:1"));
		Robolectric.buildActivity(BaseActivity.class, shadowOf(page).getNextStartedActivityForResult().intent).setup();
		shadowOf(inner).getWebChromeClient().onJsAlert(inner, item.url, "已保存", new android.webkit.JsResult(null) { });
		AlertDialog alert = dialog();
		assertEquals("已保存", shadowOf(alert).getMessage().toString());
		// The alert's base context is the page that raised it, not the screen in front.
		assertTrue(((android.content.ContextWrapper) alert.getContext()).getBaseContext() == page);

		Uri[][] picked = new Uri[1][];
		((MyWebChromeClient) shadowOf(inner).getWebChromeClient()).openFileChooser((ValueCallback<Uri>) uri -> picked[0] = new Uri[] { uri });
		org.robolectric.shadows.ShadowActivity.IntentForResult chooser = shadowOf(page).getNextStartedActivityForResult();
		assertEquals(1, chooser.requestCode);
		shadowOf(page).receiveResult(chooser.intent, android.app.Activity.RESULT_OK, new Intent().setData(Uri.parse("content://doc/2")));
		assertEquals("content://doc/2", picked[0][0].toString());

		// A mailto link is also kept from the WebView and handed on as a started intent whose data
		// is the link.
		assertTrue(client.shouldOverrideUrlLoading(inner, "mailto:service@example.com"));
		assertEquals("mailto:service@example.com", shadowOf(page).getNextStartedActivity().getDataString());
	}
}
