/*
 * Runs on a worker thread and fetches one page of gallery data for the view's current action, page
 * and page size. It stores the result in the view and dismisses the loading dialog. A failure
 * reported by the server is posted to the view's handler as a GalleryPostLoadTask. An exception is
 * posted as a LoadErrorDialog.
 */
package unnamed;

import cn.ralrotra.client3361579.view.CListGalleryView;

public final class GalleryLoadTask implements Runnable
{
    final CListGalleryView galleryView;

    public GalleryLoadTask(CListGalleryView listView)
    {
        galleryView = listView;
    }

    public final void run()
    {
        // The loading flag is set before the fetch, so GalleryItemSelectedListener starts no
        // second load. It is cleared in the catch block below and at the end of GalleryUpdateTask.
        CListGalleryView.setLoading(galleryView, true);
        try
        {
            // The request passes an empty string and 0 between the page and the page size.
            CListGalleryView.setData(galleryView, AppUtils.loadGalleryData(CListGalleryView.getActivity(galleryView), CListGalleryView.getAction(galleryView), "", CListGalleryView.getPage(galleryView), 0, CListGalleryView.getPageSize(galleryView)));
            CListGalleryView.setRefreshPending(galleryView, false);
            CListGalleryView.getLoadingDialog(galleryView).dismiss();
            // A failed status goes to the handler, so its dialog is shown on the handler's thread
            // and not on this worker.
            if(!CListGalleryView.getData(galleryView).status.success)
            {
            	ActionList info = CListGalleryView.getData(galleryView).status;
                String text = CListGalleryView.getData(galleryView).status.message;
                galleryView.handler.post(new GalleryPostLoadTask(this, info, text));
            }
            else
            {
            	CListGalleryView.onDataLoaded(galleryView);
            }
        }
        catch(Exception e)
        {
            // Any exception dismisses the dialog and clears the loading flag, then posts an error
            // dialog that offers a retry.
            CListGalleryView.getLoadingDialog(galleryView).dismiss();
            CListGalleryView.setLoading(galleryView, false);
            galleryView.handler.post(new LoadErrorDialog(this, e));
        }
    }
}
