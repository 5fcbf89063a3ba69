/*
 * Steers navigation in a module page's WebView. Mail, map and phone links go to other apps through
 * a view intent, and every other link is decided by the ActionResult that handleUrl returns. A
 * finished page makes the WebView visible with network images enabled.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3361579.view.ModulePageView;

/**
 * WebView client for module pages. It clears the loading flag when a page finishes and routes app
 * links through AppUtils.handleUrl.
 */
public final class ModulePageWebViewClient extends WebViewClient
{
    private ModulePageView view;

    public ModulePageWebViewClient(ModulePageView view)
    {
        this.view = view;
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon)
    {
        AppUtils.logDebug("AppDebug", "onPageStarted:" + url);
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error)
    {
        // Any certificate error cancels the load, so such a page is never shown.
        handler.cancel();
    }

    @Override
    public final void onPageFinished(WebView webView, String url)
    {
        AppUtils.logDebug("AppDebug", "onPageFinished");
        super.onPageFinished(webView, url);
        // Lifts any network image block and turns on automatic image loading once the page has
        // finished loading.
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setVisibility(View.VISIBLE);
        ModulePageView.setLoading(this.view, false);
        // Syncs cookies so that those set by this page are stored.
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url)
    {
        if (!url.startsWith("mailto:") && !url.startsWith("geo:") && !url.startsWith("tel:"))
        {
            ActionResult action;
            // When the result allows it, returning false lets the WebView load the URL itself.
            if ((action = AppUtils.handleUrl(ModulePageView.getActivity(this.view), url)).loadInWebView)
            {
                super.shouldOverrideUrlLoading(webView, url);
                return false;
            }

            if (action.type == UrlActionType.ACTIONGROUP)
            {
                // For an action group the value must be an integer, or parseInt throws; a value of
                // 12 is rerouted as actionitems:12.
                int groupId = Integer.parseInt(action.value);
                AppUtils.handleUrl(ModulePageView.getActivity(this.view), "actionitems:" + groupId);
            }
        }
        else
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            ModulePageView.getActivity(this.view).startActivity(intent);
        }

        // Returning true tells the WebView not to load the URL.
        return true;
    }
}
