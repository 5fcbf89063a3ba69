/*
 * Worker-thread task started by UserInfoResultListener. It fetches the user info and, only on a
 * successful status, posts an ApplyUserInfoTask to the view's handler. A failure or an exception
 * leaves the view unchanged.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopUserInfoView;

final class LoadUserInfoTask implements Runnable {
    final UserInfoResultListener resultListener;

    LoadUserInfoTask(UserInfoResultListener resultListener2) {
        this.resultListener = resultListener2;
    }

    @Override
    public final void run() {
        try {
            UserInfoResult result = AppUtils.getUserInfo(WeShopUserInfoView.getActivity(this.resultListener.userInfoView));
            if (result.status.success) {
                WeShopUserInfoView.getHandler(this.resultListener.userInfoView).post(new ApplyUserInfoTask(this, result));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
