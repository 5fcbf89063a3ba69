/*
 * Runs on the user info view's handler after LoadOrderCountTask has fetched a successful
 * OrderCountResponse, and copies its five counts into the view's five badge text views. It hides
 * the loading indicator first. Then, for each count, it shows the badge with the number as text
 * when the count is above zero and hides it otherwise, so a zero or negative count leaves no badge
 * behind.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopUserInfoView;

final class ApplyOrderCountTask implements Runnable {
    private LoadOrderCountTask task;
    private OrderCountResponse response;

    /**
     * Keeps the loader only to reach its userInfoView. The response must already have a successful
     * status, because run reads the counts without checking it.
     */
    ApplyOrderCountTask(LoadOrderCountTask task, OrderCountResponse orderCountResponse) {
        this.task = task;
        this.response = orderCountResponse;
    }

    @Override
    public final void run() {
        WeShopUserInfoView.getLoadingView(this.task.userInfoView).setVisibility(View.GONE);
        // Example: firstCount 3 makes the first badge visible with the text "3", while firstCount
        // 0 hides it. Hiding it also clears a badge left visible by an earlier run on the same
        // view.
        if (this.response.firstCount > 0) {
            WeShopUserInfoView.getFirstCountView(this.task.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getFirstCountView(this.task.userInfoView).setText(this.response.firstCount + "");
        } else {
            WeShopUserInfoView.getFirstCountView(this.task.userInfoView).setVisibility(View.GONE);
        }
        if (this.response.secondCount > 0) {
            WeShopUserInfoView.getSecondCountView(this.task.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getSecondCountView(this.task.userInfoView).setText(this.response.secondCount + "");
        } else {
            WeShopUserInfoView.getSecondCountView(this.task.userInfoView).setVisibility(View.GONE);
        }
        if (this.response.thirdCount > 0) {
            WeShopUserInfoView.getThirdCountView(this.task.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getThirdCountView(this.task.userInfoView).setText(this.response.thirdCount + "");
        } else {
            WeShopUserInfoView.getThirdCountView(this.task.userInfoView).setVisibility(View.GONE);
        }
        if (this.response.fourthCount > 0) {
            WeShopUserInfoView.getFourthCountView(this.task.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getFourthCountView(this.task.userInfoView).setText(this.response.fourthCount + "");
        } else {
            WeShopUserInfoView.getFourthCountView(this.task.userInfoView).setVisibility(View.GONE);
        }
        if (this.response.fifthCount > 0) {
            WeShopUserInfoView.getFifthCountView(this.task.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getFifthCountView(this.task.userInfoView).setText(this.response.fifthCount + "");
            // The early return skips the GONE call below, which acts as the else branch for the
            // fifth count.
            return;
        }
        WeShopUserInfoView.getFifthCountView(this.task.userInfoView).setVisibility(View.GONE);
    }
}
