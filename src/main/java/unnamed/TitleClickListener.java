/*
 * Tab click handler that sets the gallery view's action to the tab's ActionItem and then reloads
 * the view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.CListGalleryView;

final class TitleClickListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
    	CListGalleryView.setAction(adapter.galleryView, item);
    	CListGalleryView.reload(adapter.galleryView);
    }

    TitleClickListener(TitleAdapter titleAdapter, ActionItem action)
    {
        adapter = titleAdapter;
        item = action;
    }

    private TitleAdapter adapter;
    private ActionItem item;
}
