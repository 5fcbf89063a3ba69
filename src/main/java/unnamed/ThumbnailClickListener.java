/*
 * Switches the gallery to the clicked image item's action parameter. It resets to page 1 with
 * clearing on, shows a new loading dialog and starts the load task.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.CListGalleryView;

final class ThumbnailClickListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
    	// Page 1 and clear-on-load make GalleryUpdateTask replace the lists instead of appending
    	// to them.
    	CListGalleryView.setPage(adapter.galleryView, 1);
    	CListGalleryView.getAction(adapter.galleryView).actionParam = item.actionParam;
    	CListGalleryView.setClearOnLoad(adapter.galleryView, true);
    	CListGalleryView.setLoadingDialog(adapter.galleryView, LoadingDialog.create(view.getContext()));
    	CListGalleryView.getLoadingDialog(adapter.galleryView).show();
        (new Thread(CListGalleryView.getLoadTask(adapter.galleryView))).start();
    }

    ThumbnailClickListener(ThumbnailAdapter thumbnailAdapter, ImageItem imageItem)
    {
        adapter = thumbnailAdapter;
        item = imageItem;
    }

    private ThumbnailAdapter adapter;
    private ImageItem item;
}
