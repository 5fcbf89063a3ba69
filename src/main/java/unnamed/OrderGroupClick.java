/*
 * Click listener for a group row on the user info view. It dispatches the action of the first item
 * in the group's detail list, so that list must be non-empty when the row is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopUserInfoView;

public final class OrderGroupClick implements View.OnClickListener {
    private ShopGroup group;
    private WeShopUserInfoView userInfoView;

    public OrderGroupClick(WeShopUserInfoView userInfoView, ShopGroup shopGroup) {
        this.userInfoView = userInfoView;
        this.group = shopGroup;
    }

    @Override
    public final void onClick(View view) {
        ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(this.userInfoView), ((PersonalCenterItem)this.group.detail.items.get(0)).action, null);
    }
}
