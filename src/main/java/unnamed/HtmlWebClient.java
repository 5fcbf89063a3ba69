/*
 * Routes link taps in the page view through AppUtils.handleUrl and turns network images back on
 * once a page finishes. The activity reached through initTask.loadTask is both the context for
 * handling links and the holder of the last finished address.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3361579.MyApplication;

/**
 * The web app's page client: app links run the app's actions, other links load in place, and
 * pictures load once the page is done.
 */
public final class HtmlWebClient extends WebViewClient
{
	private HtmlModeInitTask initTask;

	HtmlWebClient(HtmlModeInitTask initTask)
	{
		this.initTask = initTask;
	}

	@Override
	public void onPageFinished(WebView view, String url)
	{
		view.getSettings().setBlockNetworkImage(false);
		// Stores the address the page actually finished on, which after a redirect is the final
		// one.
		initTask.loadTask.activity.url = url;
		super.onPageFinished(view, url);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		ActionResult result = AppUtils.handleUrl(initTask.loadTask.activity, url);

		// Returning false lets the WebView load the address itself.
		if (result.loadInWebView)
		{
			return false;
		}

		// result.value is an index into the app's action list, so with five actions "3" runs the
		// fourth. An index past the end, or any other type, does nothing but still takes the tap.
		// A value that is not a number throws NumberFormatException.
		if (result.type == UrlActionType.ACTION && MyApplication.content.actions.size() > Integer.parseInt(result.value))
		{
			ActionDispatcher.dispatch(initTask.loadTask.activity, (ActionItem) MyApplication.content.actions.get(Integer.parseInt(result.value)), null);
		}
		else if (result.type == UrlActionType.ACTIONGROUP)
		{
			// The group goes back through handleUrl as an "actionitems:" address, and that call's
			// result is not used.
			AppUtils.handleUrl(initTask.loadTask.activity, "actionitems:" + result.value);
		}

		// True stops the WebView from loading the tapped address.
		return true;
	}
}
