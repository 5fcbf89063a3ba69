/*
 * Applies a successful favorite removal to the detail page. It runs from the page's handler after
 * FavoriteToggleTask has already lowered favoriteCount. It shows the off icon, clears favorited
 * and removes the returned user's profile from favoriteProfiles, then rebuilds the grid, or hides
 * it when no profiles are left.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopDetailPageView;

final class FavoriteRemovedUpdater implements Runnable {
    private FavoriteToggleTask parent;
    private FavoriteResult result;
    FavoriteRemovedUpdater(FavoriteToggleTask parent, FavoriteResult result) {
        this.parent = parent;
        this.result = result;
    }
    @Override
    public final void run() {
        WeShopDetailPageView.resetFavoriteView(parent.listener.view);
        WeShopDetailPageView.getFavoriteButton(parent.listener.view).setImageResource(R.drawable.favorite_off);
        WeShopDetailPageView.getProductDetail(parent.listener.view).detail.favorited = false;
        // Scans from the end and removes only the last profile whose userId matches; if none
        // matches, the list stays as it is.
        for (int i = WeShopDetailPageView.getProductDetail(parent.listener.view).detail.favoriteProfiles.size() - 1; i >= 0; i--) {
            if (((ProfilePic) WeShopDetailPageView.getProductDetail(parent.listener.view).detail.favoriteProfiles.get(i)).userId == result.profile.userId) {
                WeShopDetailPageView.getProductDetail(parent.listener.view).detail.favoriteProfiles.remove(i);
                break;
            }
        }
        if (WeShopDetailPageView.getProductDetail(parent.listener.view).detail.favoriteProfiles.size() > 0) {
            // As in the add case, the more view follows favoriteCount rather than the list size:
            // above six shows it.
            if (WeShopDetailPageView.getProductDetail(parent.listener.view).detail.favoriteCount > 6) {
                WeShopDetailPageView.getMoreView(parent.listener.view).setVisibility(View.VISIBLE);
            } else {
                WeShopDetailPageView.getMoreView(parent.listener.view).setVisibility(View.GONE);
            }
            // A fresh adapter is built from the updated list, so the grid shows the removal.
            WeShopDetailPageView.setPicAdapter(parent.listener.view, new PicGridAdapter(parent.listener.view, WeShopDetailPageView.getProductDetail(parent.listener.view).detail.favoriteProfiles));
            WeShopDetailPageView.getPicGridView(parent.listener.view).setAdapter(WeShopDetailPageView.getPicAdapter(parent.listener.view));
        } else {
            // With no profiles left, both the grid and the favorers view are hidden.
            WeShopDetailPageView.getPicGridView(parent.listener.view).setVisibility(View.INVISIBLE);
            WeShopDetailPageView.getFavorersView(parent.listener.view).setVisibility(View.GONE);
        }
    }
}
