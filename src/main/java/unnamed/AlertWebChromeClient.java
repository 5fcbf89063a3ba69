/*
 * Shows a page's JavaScript alerts as a native dialog with the alert text and a single confirm
 * button, in place of the WebView's own alert.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3361579.MyApplication;
import cn.ralrotra.client3361579.MyWebChromeClient;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopAroundDetailView;

public final class AlertWebChromeClient extends MyWebChromeClient
{
    public AlertWebChromeClient(WeShopAroundDetailView view, WebChromeClient client)
    {
        super(client);
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
    {
        AlertDialog.Builder builder;
        (builder = (new AlertDialog.Builder(MyApplication.context)).setTitle(R.string.system_msg).setMessage(message).setNegativeButton(R.string.confirm, new AlertNegativeListener(this))).setCancelable(true);
        builder.create();
        builder.show();
        // The alert is answered at once and true is returned, so the page script resumes without
        // waiting for the dialog to close.
        result.cancel();
        return true;
    }
}
