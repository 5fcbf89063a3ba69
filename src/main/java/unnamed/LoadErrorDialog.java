package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3361579.view.CListGalleryView;

/**
 * Posted after a load exception and offers retry or cancel. Any failure while building or showing
 * the dialog is ignored.
 */
final class LoadErrorDialog implements Runnable
{
    final GalleryLoadTask loadTask;

    public final void run()
    {
        try
        {
            (new AlertDialog.Builder(CListGalleryView.getActivity(loadTask.galleryView))).setIcon(0x7f0200a8).setTitle(0x7f070028).setMessage(error.getMessage()).setPositiveButton(0x7f070027, new RetryClickListener(this)).setNegativeButton(0x7f070029, new CancelClickListener(this)).show();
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
