/*
 * Runnable posted by GalleryLoadTask when the returned status reports failure. When it runs, it
 * shows the gallery view's status dialog for that ActionList.
 */
package unnamed;

import cn.ralrotra.client3361579.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

final class GalleryPostLoadTask implements Runnable
{

    public final void run()
    {
    	loadTask.galleryView.showStatusDialog(CListGalleryView.getActivity(loadTask.galleryView), info);
        ArrayList list = new ArrayList();
        HashMap item = new HashMap();
        item.put("text", text);
        list.add(item);
        return;
    }

    GalleryPostLoadTask(GalleryLoadTask task, ActionList status, String s)
    {
        loadTask =  task;
        info = status;
        text = s;
    }

    private GalleryLoadTask loadTask;
    private ActionList info;
    private String text;
}
