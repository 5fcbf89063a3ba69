/*
 * Web view client for the nearby detail screen. It shows load errors as a toast through the detail
 * view's UI handler, cancels pages with certificate errors, turns network images on and syncs
 * cookies once a page finishes, and routes each link through the app's URL handler to decide
 * whether the web view loads it.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3361579.view.WeShopAroundDetailView;

import java.util.Iterator;
import java.util.List;

/**
 * 周边详情视图WebView客户端
 */

public final class AroundWebViewClient extends WebViewClient{
	final WeShopAroundDetailView detailView;
	public AroundWebViewClient(WeShopAroundDetailView detailView) {
		super();
		this.detailView = detailView;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		WeShopAroundDetailView.getUiHandler(detailView).post(new ErrorToastTask(this,description));
	}
	@TargetApi(8)
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		handler.cancel();
	}
	@Override
	public void onPageFinished(WebView view, String url) {
		view.getSettings().setBlockNetworkImage(false);
		CookieSyncManager.getInstance().sync();
		super.onPageFinished(view, url);
	}
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Every URL is passed to the handler first, before the redirect check below.
		ActionResult ob_result = AppUtils.handleUrl(WeShopAroundDetailView.getActivity(detailView), url);

		// For this fixed redirect host the link opens in the installed app with the matching
		// package, if one is found, and returning false still lets the web view load it.
		if (url.startsWith("http://redirect.simba.taobao.com")) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			PackageManager packageManager = WeShopAroundDetailView.getActivity(detailView).getPackageManager();
			List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
			Iterator<ResolveInfo> iterator = resolveInfos.iterator();
			while ((iterator.hasNext())) {
				ResolveInfo ri = iterator.next();
				if (!ri.activityInfo.packageName.equals("com.taobao.taobao"))
					continue;
					String packageName = ri.activityInfo.packageName;
					intent.setPackage(packageName);
					WeShopAroundDetailView.getActivity(detailView).startActivity(intent);
					break;
			}
			return false;
		}

		if (ob_result.loadInWebView) {
			super.shouldOverrideUrlLoading(view, url);
			return false;
		} else {
			// An action group link is dispatched again by its numeric value, e.g. value 12 becomes
			// "actionitems:12"; returning true keeps the web view from loading the link.
			if (ob_result.type == UrlActionType.ACTIONGROUP) {
				int actionId = Integer.parseInt(ob_result.value);
				AppUtils.handleUrl(WeShopAroundDetailView.getActivity(detailView), "actionitems:"+actionId);
			}
			return true;
		}
	}
}
