package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3361579.view.ModulePageView;

/**
 * Asks the user before a download starts from the module page.
 */
public final class ModulePageDownloadListener implements DownloadListener
{
    private ModulePageView view;

    public ModulePageDownloadListener(ModulePageView view)
    {
        this.view = view;
    }

    /**
     * Only the URL is passed on for the confirm case. Mime type and size are ignored here.
     */
    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength)
    {
        (new AlertDialog.Builder(ModulePageView.getActivity(this.view))).setIcon(2130837672).setTitle(2131165224).setMessage(2131165373).setPositiveButton(2131165221, new DownloadPositiveDialogListener(this, url)).setNegativeButton(2131165222, new DownloadCancelListener(this)).show();
    }
}
