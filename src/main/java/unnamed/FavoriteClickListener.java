/*
 * On click, if the network is available, shows the detail page's progress dialog and runs
 * FavoriteToggleTask on a new thread, which dismisses the dialog; without a network nothing
 * happens.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.ralrotra.client3361579.view.WeShopDetailPageView;

public final class FavoriteClickListener implements View.OnClickListener {
    final WeShopDetailPageView view;
    public FavoriteClickListener(WeShopDetailPageView view) {
        this.view = view;
    }
    @Override
    public final void onClick(View view) {
        if (HashUtil.isNetworkAvailable((Context) WeShopDetailPageView.getActivity(this.view))) {
            WeShopDetailPageView.getProgressDialog(this.view).show();
            new Thread(new FavoriteToggleTask(this)).start();
        }
    }
}
