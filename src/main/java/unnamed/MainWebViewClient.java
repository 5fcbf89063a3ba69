/*
 * Controls page loading in the activity's WebView. When a page finishes, images are switched on,
 * the WebView replaces the list and first title, the loading flag is cleared and cookies are
 * synced. Each URL about to load is classified by AppUtils.handleUrl: action URLs dispatch an
 * indexed content action, action-group URLs dispatch a group by id, URLs marked for the WebView
 * load normally, and all other URLs are kept from loading.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.main;

public final class MainWebViewClient extends WebViewClient
{
	private main activity;

	public MainWebViewClient(main activity)
	{
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		AppUtils.logDebug("AppDebug", "onPageStarted:" + url);
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
	{
		// pages whose certificate cannot be verified are not loaded
		handler.cancel();
	}

	@Override
	public void onPageFinished(WebView view, String url)
	{
		AppUtils.logDebug("AppDebug", "onPageFinished");

		super.onPageFinished(view, url);

		// Turns network images back on once the page has finished loading.
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);

		view.setVisibility(View.VISIBLE);
		activity.findViewById(R.id.tvAppTitle).setVisibility(View.GONE);
		activity.findViewById(R.id.ListViewContainer).setVisibility(View.GONE);
		activity.findViewById(R.id.tvAppTitle2).setVisibility(View.VISIBLE);
		activity.findViewById(R.id.pbMoreItem).setVisibility(View.VISIBLE);

		main.setPageFinished(true);
		main.setLoading(this.activity, false);

		// Force a cookie sync
		CookieSyncManager.getInstance().sync();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		AppUtils.logDebug("AppDebug", "shouldOverrideUrlLoading:" + url);

		ActionResult urlActionType = AppUtils.handleUrl(this.activity, url);

		// An action URL's value is a decimal index into content.actions; for example, "2"
		// dispatches the third action. An index at or past the list size falls through to return
		// true, so the URL still does not load.
		if (urlActionType.type == UrlActionType.ACTION)
		{
			if (main.getContent(this.activity).actions.size() > Integer.parseInt(urlActionType.value))
			{
				ActionItem aii = (ActionItem) main.getContent(this.activity).actions.get(Integer.parseInt(urlActionType.value));

				ActionDispatcher.dispatch(this.activity, aii, null);

				return true;
			}
		}
		else if (urlActionType.type == UrlActionType.ACTIONGROUP)
		{
			int ActionGroupId = Integer.parseInt(urlActionType.value);

			boolean isBreak = false;

			// The loop does not stop at a match, so every group with this id is dispatched;
			// isBreak only records that at least one was found.
			for (int i = 0; i < main.getContent(this.activity).actionGroups.size(); i++)
			{
				if (((ActionGroup) main.getContent(this.activity).actionGroups.get(i)).id == ActionGroupId)
				{
					if (((ActionGroup) main.getContent(this.activity).actionGroups.get(i)).items.size() > 1)
					{
						InnerItem item2 = new InnerItem(true,
								(ActionGroup) main.getContent(this.activity).actionGroups.get(i), null);

						ActionDispatcher.dispatch(
								this.activity,
								(ActionItem) ((ActionGroup) main.getContent(this.activity).actionGroups.get(i)).items.get(0),
								item2);

						isBreak = true;
					}
					else
					{
						// A matching empty group dispatches nothing but still counts as found.
						if (((ActionGroup) main.getContent(this.activity).actionGroups.get(i)).items.size() == 1)
						{
							ActionDispatcher.dispatch(
									this.activity,
									(ActionItem) ((ActionGroup) main.getContent(this.activity).actionGroups.get(i)).items.get(0),
									null);
						}

						isBreak = true;
					}
				}
			}

			if (!isBreak)
			{
				// When no group has the id, the URL is passed to handleUrl again in the
				// "actionitems:<id>" form, and its result is not used.
				AppUtils.handleUrl(this.activity, "actionitems:" + ActionGroupId);
			}

			return true;
		}
		else if (urlActionType.loadInWebView)
		{
			// Returning false lets the WebView load the URL itself.
			super.shouldOverrideUrlLoading(view, url);
			return false;
		}

		// Returning true marks the URL as handled, so the WebView does not navigate.
		return true;
	}
}
