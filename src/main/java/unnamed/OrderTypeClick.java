package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopUserInfoView;

public final class OrderTypeClick implements View.OnClickListener {
    private int position;
    private WeShopUserInfoView userInfoView;

    public OrderTypeClick(WeShopUserInfoView weShopUserInfoViewNew, int i) {
        this.userInfoView = weShopUserInfoViewNew;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ActionItem action = new ActionItem();
        // The constructor's int is used as the action type itself. It is also stored on the view
        // so UserInfoResultListener can react to it when the result comes back.
        action.type = this.position;
        WeShopUserInfoView.setActionType(this.userInfoView, this.position);
        ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(this.userInfoView), action, null);
    }
}
