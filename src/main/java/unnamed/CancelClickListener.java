/*
 * Handles the negative button of the load error dialog by finishing the activity of the gallery
 * view. It reaches that view through the dialog's load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3361579.view.CListGalleryView;

final class CancelClickListener
    implements android.content.DialogInterface.OnClickListener
{

    public final void onClick(DialogInterface dialogInterface, int i)
    {
        CListGalleryView.getActivity(errorDialog.loadTask.galleryView).finish();
    }

    CancelClickListener(LoadErrorDialog dialog)
    {
        errorDialog = dialog;
    }

    private LoadErrorDialog errorDialog;
}
