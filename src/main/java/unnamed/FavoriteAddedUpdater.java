/*
 * Applies a successful favorite add to the detail page. It runs from the page's handler after
 * FavoriteToggleTask has already raised favoriteCount. It shows the favorers and grid views, marks
 * the item favorited, puts the returned profile first in favoriteProfiles, keeps that list at no
 * more than six, and rebuilds the grid adapter from it.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopDetailPageView;

final class FavoriteAddedUpdater implements Runnable {
    private FavoriteToggleTask parent;
    private FavoriteResult result;
    FavoriteAddedUpdater(FavoriteToggleTask parent, FavoriteResult result) {
        this.parent = parent;
        this.result = result;
    }
    @Override
    public final void run() {
        WeShopDetailPageView.getFavorersView(parent.listener.view).setVisibility(View.VISIBLE);
        WeShopDetailPageView.getPicGridView(parent.listener.view).setVisibility(View.VISIBLE);
        WeShopDetailPageView.resetFavoriteView(parent.listener.view);
        WeShopDetailPageView.getFavoriteButton(parent.listener.view).setImageResource(R.drawable.favorite_on);
        WeShopDetailPageView.getProductDetail(parent.listener.view).detail.favorited = true;
        WeShopDetailPageView.getProductDetail(parent.listener.view).detail.favoriteProfiles.add(0, result.profile);
        // The more view follows the total favoriteCount, not the list size: a count of 7 shows it
        // and 6 hides it.
        if (WeShopDetailPageView.getProductDetail(parent.listener.view).detail.favoriteCount > 6) {
            WeShopDetailPageView.getMoreView(parent.listener.view).setVisibility(View.VISIBLE);
        } else {
            WeShopDetailPageView.getMoreView(parent.listener.view).setVisibility(View.GONE);
        }
        // Inserting one profile can make seven, so the last one is removed to keep the grid at
        // six.
        if (WeShopDetailPageView.getProductDetail(parent.listener.view).detail.favoriteProfiles.size() > 6) {
            WeShopDetailPageView.getProductDetail(parent.listener.view).detail.favoriteProfiles.remove(WeShopDetailPageView.getProductDetail(parent.listener.view).detail.favoriteProfiles.size() - 1);
        }
        WeShopDetailPageView.setPicAdapter(parent.listener.view, new PicGridAdapter(parent.listener.view, WeShopDetailPageView.getProductDetail(parent.listener.view).detail.favoriteProfiles));
        WeShopDetailPageView.getPicGridView(parent.listener.view).setAdapter(WeShopDetailPageView.getPicAdapter(parent.listener.view));
    }
}
