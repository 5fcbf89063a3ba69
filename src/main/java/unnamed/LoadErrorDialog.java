/*
 * Runnable posted by GalleryLoadTask after an exception. It shows an alert with the exception's
 * message. Retry starts the load again through RetryClickListener, and confirm finishes the
 * activity through CancelClickListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.CListGalleryView;

final class LoadErrorDialog implements Runnable
{
    final GalleryLoadTask loadTask;

    public final void run()
    {
        // Any exception while building or showing the alert is caught here, and no dialog appears.
        try
        {
            (new AlertDialog.Builder(CListGalleryView.getActivity(loadTask.galleryView))).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.system_msg).setMessage(error.getMessage()).setPositiveButton(R.string.retry, new RetryClickListener(this)).setNegativeButton(R.string.confirm, new CancelClickListener(this)).show();
            return;
        }
        catch(Exception e)
        {
            return;
        }
    }

    LoadErrorDialog(GalleryLoadTask task, Exception e)
    {
        loadTask = task;
        error = e;
    }

    private Exception error;
}
