/*
 * Sets up the html-mode screen on behalf of an HtmlLoadTask, which supplies the activity. It looks
 * up the toolbar and its buttons and stores them on the activity through static setters. When
 * webModeInfo asks for a toolbar it attaches click and touch listeners; otherwise it hides the
 * toolbar parts. It then configures the WebView, installs the chrome client, the touch, download
 * and web clients and a script interface. Loading the URL comes last, so every setting is in place
 * before the first page starts.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client3361579.HtmlModeActivity;
import cn.ralrotra.client3361579.JavascriptInterface;
import cn.ralrotra.client3361579.R;

final class HtmlModeInitTask implements Runnable
{
	final HtmlLoadTask loadTask;
	/**
	 * Holds the same HtmlLoadTask as loadTask.
	 */
	final HtmlLoadTask host;
	HtmlModeInitTask(HtmlLoadTask htmlloadtask)
	{
		loadTask = htmlloadtask;
		host = htmlloadtask;
	}

	public final void run()
	{
		// The title is cleared and the URL copied from webModeInfo first, because loadUrl at the
		// end reads activity.url.
		loadTask.activity.title = "";
		loadTask.activity.url = loadTask.activity.webModeInfo.url;
		// Each setter stores the view on the activity; the getters used below return these stored
		// views, so the lookups must come first.
		HtmlModeActivity.setToolbar(loadTask.activity, (LinearLayout)loadTask.activity.findViewById(R.id.html_toolbar));
		HtmlModeActivity.setBackButton(loadTask.activity, (ImageView)loadTask.activity.findViewById(R.id.html_back));
		HtmlModeActivity.setForwardButton(loadTask.activity, (ImageView)loadTask.activity.findViewById(R.id.html_forward));
		HtmlModeActivity.setShareButton(loadTask.activity, (ImageView)loadTask.activity.findViewById(R.id.html_share));
		HtmlModeActivity.setRefreshButton(loadTask.activity, (ImageView)loadTask.activity.findViewById(R.id.html_refresh));
		HtmlModeActivity.setStopButton(loadTask.activity, (ImageView)loadTask.activity.findViewById(R.id.html_stop));
		HtmlModeActivity.setToolbarButton(loadTask.activity, (ImageView)loadTask.activity.findViewById(R.id.html_toolbar_button));
		// The toolbar button is hidden whether or not the toolbar is shown.
		HtmlModeActivity.getToolbarButton(loadTask.activity).setVisibility(View.GONE);
		// Listeners are attached only when the toolbar is shown; without it the stop and share
		// buttons and the whole toolbar are hidden.
		if(loadTask.activity.webModeInfo.showToolbar)
		{
			HtmlModeActivity.getBackButton(loadTask.activity).setOnClickListener(new HtmlExitClickListener(this));
			HtmlModeActivity.getForwardButton(loadTask.activity).setOnClickListener(new HtmlNavClickListener(this));
			HtmlModeActivity.getRefreshButton(loadTask.activity).setOnClickListener(new HtmlShareClickListener(this));
			HtmlModeActivity.getStopButton(loadTask.activity).setOnClickListener(new HtmlExitDialogHolder(this));
			HtmlModeActivity.getStopButton(loadTask.activity).setOnTouchListener(new HtmlTouchListener(this));
			HtmlModeActivity.getShareButton(loadTask.activity).setOnTouchListener(new ContentTouchListener(this));
		} else
		{
			HtmlModeActivity.getStopButton(loadTask.activity).setVisibility(View.GONE);
			HtmlModeActivity.getShareButton(loadTask.activity).setVisibility(View.GONE);
			HtmlModeActivity.getToolbar(loadTask.activity).setVisibility(View.GONE);
		}
		loadTask.activity.webView = (WebView)loadTask.activity.findViewById(R.id.html_web);
		// JavaScript, DOM storage and database storage are enabled, while saving form data and
		// passwords and zoom are disabled.
		loadTask.activity.webView.getSettings().setJavaScriptEnabled(true);
		loadTask.activity.webView.getSettings().setSaveFormData(false);
		loadTask.activity.webView.getSettings().setSavePassword(false);
		loadTask.activity.webView.getSettings().setSupportZoom(false);
		// 0 is View.SCROLLBARS_INSIDE_OVERLAY and 130 is View.FOCUS_DOWN.
		loadTask.activity.webView.setScrollBarStyle(0);
		loadTask.activity.webView.requestFocus(130);
		loadTask.activity.webView.getSettings().setDatabaseEnabled(true);
		loadTask.activity.webView.getSettings().setDomStorageEnabled(true);
		// The chrome client wraps a plain WebChromeClient and gets this task for access to the
		// activity.
		loadTask.activity.webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
		loadTask.activity.webView.setOnTouchListener(new FocusTouchListener(this));
		loadTask.activity.webView.setDownloadListener(new HtmlDownloadListener(this));
		loadTask.activity.webView.getSettings().setSupportMultipleWindows(false);
		loadTask.activity.webView.getSettings().setUseWideViewPort(true);
		loadTask.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		loadTask.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// Page scripts can call the JavascriptInterface bound to this activity through the global
		// name "zhuievent".
		loadTask.activity.webView.addJavascriptInterface(new JavascriptInterface(loadTask.activity), "zhuievent");
		// The WebView uses whatever client HtmlModeActivity.setWebClient returns for the new
		// HtmlWebClient.
		loadTask.activity.webView.setWebViewClient(HtmlModeActivity.setWebClient(loadTask.activity, new HtmlWebClient(this)));
		// Network images are blocked, so remote images are not fetched while this setting stays
		// true.
		loadTask.activity.webView.getSettings().setBlockNetworkImage(true);
		loadTask.activity.webView.loadUrl(loadTask.activity.url);
		AppUtils.logDebug("ClientDebug", loadTask.activity.url);
	}
}
