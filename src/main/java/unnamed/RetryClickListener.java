/*
 * Handles the retry button of the load error dialog. It shows the gallery view's loading dialog
 * again and restarts its load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3361579.view.CListGalleryView;

final class RetryClickListener
    implements android.content.DialogInterface.OnClickListener
{

    public final void onClick(DialogInterface dialogInterface, int i)
    {
    	CListGalleryView.getLoadingDialog(errorDialog.loadTask.galleryView).show();
        (new Thread(CListGalleryView.getLoadTask(errorDialog.loadTask.galleryView))).start();
    }

    RetryClickListener(LoadErrorDialog dialog)
    {
        errorDialog = dialog;
    }

    private LoadErrorDialog errorDialog;
}
