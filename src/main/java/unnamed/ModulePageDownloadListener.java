/*
 * Intercepts WebView downloads on a module page and asks the user to confirm first. The download
 * URL goes to the confirm button's listener, and the other download details are not passed on.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.ModulePageView;

public final class ModulePageDownloadListener implements DownloadListener
{
    private ModulePageView view;

    public ModulePageDownloadListener(ModulePageView view)
    {
        this.view = view;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength)
    {
        (new AlertDialog.Builder(ModulePageView.getActivity(this.view))).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.system_msg).setMessage(R.string.ConfirmationDowndload).setPositiveButton(R.string.dialog_ok, new DownloadPositiveDialogListener(this, url)).setNegativeButton(R.string.dialog_cancel, new DownloadCancelListener(this)).show();
    }
}
