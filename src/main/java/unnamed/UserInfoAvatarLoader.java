/*
 * Loads the user's avatar into the user info view's avatar image. It requests a URL sized to
 * dipToPx(70) and passes the same value as the image loader's target width and height. It reads
 * the view's current user at run time, so that user must be set before it runs.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopUserInfoView;

public final class UserInfoAvatarLoader implements Runnable {

    private WeShopUserInfoView userInfoView;

    public UserInfoAvatarLoader(WeShopUserInfoView userInfoView) {
        this.userInfoView = userInfoView;
    }

    @Override
    public final void run() {
        WeShopUserInfoView.getActivity(this.userInfoView).imageLoader.loadImage(WeShopUserInfoView.getActivity(this.userInfoView), AppUtils.getImageUrl(WeShopUserInfoView.getActivity(this.userInfoView), WeShopUserInfoView.getUser(this.userInfoView).avatarUrl, HashUtil.dipToPx(WeShopUserInfoView.getActivity(this.userInfoView), 70.0f)), WeShopUserInfoView.getAvatarView(this.userInfoView), HashUtil.dipToPx(WeShopUserInfoView.getActivity(this.userInfoView), 70.0f), HashUtil.dipToPx(WeShopUserInfoView.getActivity(this.userInfoView), 70.0f), null, 0);
    }
}
