/*
 * Web view client that reports page events back to the owning InnerWebView. Load errors and
 * finished pages are posted to its handler as tasks, visited URLs are pushed onto its back
 * history, and each navigation is first classified by AppUtils.handleUrl. Every certificate error
 * cancels the load.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3361579.view.InnerWebView;

import java.util.List;

public final class InnerWebViewClient extends WebViewClient{
	final InnerWebView webView;

	public InnerWebViewClient(final InnerWebView that)
	{
		webView = that;
	}

	@Override
	public final void onReceivedError(final WebView webview, final int errorCode, final String description, final String failingUrl) {
		webView.mHandler.post(new WebViewErrorTask(this,description));
	}

	@Override
	@TargetApi(Build.VERSION_CODES.FROYO)
	public final void onReceivedSslError(final WebView webview, final SslErrorHandler sslerrorhandler, final SslError sslerror) {
		// Cancelling the handler stops the page from loading when any SSL error occurs.
		sslerrorhandler.cancel();
	}

	@Override
	public final void doUpdateVisitedHistory(final WebView view, final String url, final boolean isReload)
	{
		// A URL is skipped only when it both contains "Jump.aspx?" and starts with the app's base
		// URL. All other URLs are pushed.
		if (url.indexOf("Jump.aspx?")<0||!url.startsWith(AppConfig.getBaseUrl(view.getContext(),"")))
		{
			webView.historyback.push(new  HistoryEntry(url,false,true));
		}
	}

	@Override
	public final void onPageFinished(final WebView webview, final String url)
	{
		// Network images may have been blocked for a data load; they are allowed again once a page
		// finishes.
		webview.getSettings().setBlockNetworkImage(false);
		webView.OrgTitle = webview.getTitle();
		// A missing title becomes an empty string, so later readers of OrgTitle get a non-null
		// value.
		if (webView.OrgTitle == null)
		{
			webView.OrgTitle = ""; 
		}
		webView.mHandler.post( new PageFinishedTask(this));
		// Cookies are synced after every finished page.
		CookieSyncManager.getInstance().sync();
		super.onPageFinished(webview, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
		final ActionResult actionresult = AppUtils.handleUrl(webView.context,url);
		// For this redirect host, the URL is also opened in a specific installed app when one
		// matches, stopping at the first match. The method returns false either way, so the web
		// view loads the URL too.
		if(url.startsWith("http://redirect.simba.taobao.com"))
		{
			final Uri uri = Uri.parse(url);
			final Intent intent =new Intent(Intent.ACTION_VIEW,uri);
			final List<ResolveInfo> resolveList = webView.context.getPackageManager().queryIntentActivities(intent, 0);
            for (final ResolveInfo resolveInfo: resolveList)
            {
             if(resolveInfo.activityInfo.packageName.equals("com.taobao.taobao"))
             {
              intent.setPackage(resolveInfo.activityInfo.packageName);
              webView.context.startActivity(intent);
              break;
             }
            }
			return false;
		}
		boolean flag;
		// Returning false lets the web view load the URL itself; true means the app handled it.
		// For an action group, the value must parse as an int, or NumberFormatException leaves
		// this method. Group 12, for example, is shown by handling "actionitems:12".
		if (actionresult.loadInWebView) {
			super.shouldOverrideUrlLoading(view, url);
			flag = false;
		}
		else {
			if(actionresult.type==UrlActionType.ACTIONGROUP)
			{
				final int actionGroupID = Integer.parseInt(actionresult.value);
                AppUtils.handleUrl(webView.context,"actionitems:"+actionGroupID);
			}
			flag = true;
		}
		return flag;
	};

}
