/*
 * Handles results for request code 60234 on the user info view. A 10099 result whose intent has
 * isFromUserInfo set to true finishes the activity. Independently, the action type last stored by
 * the click listeners picks the follow-up: 232 refreshes the view, and 200009 reloads user info on
 * a new thread through LoadUserInfoTask.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3361579.view.WeShopUserInfoView;

public final class UserInfoResultListener implements ActivityResultCallback {

    final WeShopUserInfoView userInfoView;

    public UserInfoResultListener(WeShopUserInfoView userInfoView) {
        this.userInfoView = userInfoView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != 60234) {
            return;
        }

        if (resultCode == 10099 && intent != null) {
            if (intent.getBooleanExtra("isFromUserInfo", false)) {
                WeShopUserInfoView.getActivity(this.userInfoView).finish();
            }
        }
        // These checks run for every result code, including after the finish above.
        if (WeShopUserInfoView.getActionType(this.userInfoView) == 232) {
            WeShopUserInfoView.refresh(this.userInfoView);
        }
        if (WeShopUserInfoView.getActionType(this.userInfoView) == 200009) {
            new Thread(new LoadUserInfoTask(this)).start();
        }
    }
}
