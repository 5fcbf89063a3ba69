/*
 * WebViewClient for ContentShowView that keeps the view's own back and forward stacks, updates the
 * forward button icon, and routes each navigated URL through AppUtils.handleUrl. The parsed result
 * decides whether the view reloads its content on a background thread, dispatches an action from
 * the host page's action list, or lets the WebView load the URL itself. Load errors are posted to
 * the view's handler so they are shown on the UI thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.ContentShowView;

public final class ContentWebViewClient extends WebViewClient {
	final ContentShowView view;
	private PageResult host;
	public ContentWebViewClient(ContentShowView view,PageResult host) {
		this.view = view;
		this.host = host;
	}
	@Override
	public final void onReceivedSslError(final WebView webview,
			SslErrorHandler sslerrorhandler, SslError sslerror) {
		// Any SSL error cancels the load rather than proceeding.
		sslerrorhandler.cancel();
	}

	@Override
	public final void onReceivedError(WebView webView, int errorCode,
			String description, String failingUrl) {
                this.view.mHandler.post(new ReceivedErrorRunnable(this, description));
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		AppUtils.log("ZhuiDebug", "onPageStarted:" + url);
	}

	@Override
	public final void doUpdateVisitedHistory(WebView view, String url,
			boolean isReload) {
		// Reloads leave history alone; a new navigation clears the forward stack and, when the
		// last parse allowed in-place loading, pushes the URL onto the back stack unless it both
		// contains Jump.aspx? and starts with the configured base URL.
		if (!isReload) {
			this.view.historyforward.clear();
			if (this.view.IsOrgURL
					&& (url.indexOf("Jump.aspx?") < 0 || !url
							.startsWith(AppConfig.getBaseUrl(view.getContext(), "")))) {
				this.view.historyback.push(new HistoryEntry(url, false,
						true));
			}
		}
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		AppUtils.log("ZhuiDebug", "onPageFinished");
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);

		// The forward icon is greyed when the view's forward stack holds at most one entry and the
		// WebView cannot go forward; otherwise it is enabled.
		if ((this.view.historyforward.size() <= 1)
				&& !this.view.webView.canGoForward()) {
			this
			.view.forward
			.setImageResource(R.drawable.btn_simple_forward_disable);
		} else {
			this.view.forward.setImageResource(R.drawable.btn_simple_forward);

		}

		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {

		ActionResult parseresult = AppUtils.handleUrl(this.view.context, url);
		// Kept on the view so that doUpdateVisitedHistory knows whether to push the URL.
		this.view.IsOrgURL = parseresult.loadInWebView;
		if (parseresult.reload) {
			if (!parseresult.url.equals("")) {
				this.view.url = parseresult.url;
			}
			if (!parseresult.navId.equals("")) {
				this.view.NavID = parseresult.navId;
			}
			Thread t = new Thread(this.view.loadContent);
			t.start();
            this.view.mHandler.post(new ShowLoadingRunnable(this));

		} else if (parseresult.type == UrlActionType.ACTION) {
			// value is an index into the host page's action items; an index past the end
			// dispatches nothing, but the URL is still consumed.
			if (this.host.actionItems.size() > Integer.parseInt(parseresult.value)) {
				ActionItem item = (ActionItem) this.host.actionItems.get(Integer
						.parseInt(parseresult.value));
				ActionDispatcher.dispatch(this.view.context, item, null);
			}
		} else {
			if (parseresult.loadInWebView) {
				super.shouldOverrideUrlLoading(view, url);
				return false;
			}
			if (parseresult.type == UrlActionType.ACTIONGROUP) {
				int itemindex = Integer.parseInt(parseresult.value);
				AppUtils.handleUrl(this.view.context, "actionitems:" + itemindex);
				return true;
			}
		}
		return true;
	}
}
