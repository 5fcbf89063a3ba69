/*
 * Click listener that records action type 232 on the user info view and starts a MyOrderTask with
 * an ActionItem of type 232 and the parameter "FilterType=6". The recorded 232 later makes
 * UserInfoResultListener refresh the view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopUserInfoView;

public final class UserInfoFilterClick implements View.OnClickListener {
    private WeShopUserInfoView userInfoView;

    public UserInfoFilterClick(WeShopUserInfoView userInfoView) {
        this.userInfoView = userInfoView;
    }

    @Override
    public final void onClick(View view) {
        ActionItem action = new ActionItem();
        action.type = 232;
        WeShopUserInfoView.setActionType(this.userInfoView, 232);
        action.actionParam = "FilterType=6";
        new MyOrderTask(WeShopUserInfoView.getActivity(this.userInfoView), action, 1, null, null, null).execute();
    }
}
