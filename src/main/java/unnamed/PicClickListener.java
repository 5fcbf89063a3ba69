/*
 * Opens the profile of a picture's poster: a tap builds an ActionItem of type 200009 whose hpUid
 * parameter is the picture's user id, and hands it to ActionDispatcher.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopDetailPageView;

final class PicClickListener implements View.OnClickListener {
    private PicGridAdapter adapter;
    private ProfilePic picItem;

    PicClickListener(PicGridAdapter adapter, ProfilePic picItem) {
        this.adapter = adapter;
        this.picItem = picItem;
    }

    public final void onClick(View v) {
        ActionItem actionItem = new ActionItem();
        actionItem.type = 200009;
        actionItem.actionParam = ("&hpUid=" + picItem.userId);
        ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(adapter.pageView), actionItem, null);
    }
}
