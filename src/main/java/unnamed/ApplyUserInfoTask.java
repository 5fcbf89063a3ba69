/*
 * Posted to the user info view's handler by LoadUserInfoTask, it stores the fetched personal info
 * on the view, then shows or hides the group section based on that stored info.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopUserInfoView;

final class ApplyUserInfoTask implements Runnable {
    private UserInfoResult info;
    private LoadUserInfoTask loader;

    ApplyUserInfoTask(LoadUserInfoTask loader, UserInfoResult updatedInfo) {
        this.loader = loader;
        this.info = updatedInfo;
    }

    @Override
    public final void run() {
        WeShopUserInfoView.setPersonalInfo(this.loader.resultListener.userInfoView, this.info.personalInfo);
        // The group layout is shown only when both the stored personal info and its group are
        // non-null. A null personalInfo in the result therefore hides the section instead of
        // failing.
        if (WeShopUserInfoView.getPersonalInfo(this.loader.resultListener.userInfoView) != null && WeShopUserInfoView.getPersonalInfo(this.loader.resultListener.userInfoView).group != null) {
            WeShopUserInfoView.getGroupLayout(this.loader.resultListener.userInfoView).setVisibility(View.VISIBLE);
            this.loader.resultListener.userInfoView.showGroup(WeShopUserInfoView.getPersonalInfo(this.loader.resultListener.userInfoView).group, WeShopUserInfoView.getPersonalInfo(this.loader.resultListener.userInfoView).group.entries);
        } else {
            WeShopUserInfoView.getGroupLayout(this.loader.resultListener.userInfoView).setVisibility(View.GONE);
        }
    }
}
