/*
 * Click listener that dispatches a bare ActionItem of the stored type. It records the type on the
 * user info view first, so UserInfoResultListener can later decide whether to refresh or reload.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopUserInfoView;

public final class OrderTypeClick implements View.OnClickListener {
    private int actionType;
    private WeShopUserInfoView userInfoView;

    public OrderTypeClick(WeShopUserInfoView userInfoView, int actionType) {
        this.userInfoView = userInfoView;
        this.actionType = actionType;
    }

    @Override
    public final void onClick(View view) {
        ActionItem action = new ActionItem();
        action.type = this.actionType;
        WeShopUserInfoView.setActionType(this.userInfoView, this.actionType);
        ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(this.userInfoView), action, null);
    }
}
