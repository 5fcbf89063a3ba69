/*
 * Background check for a newer app version: it sends the installed versionName to the update
 * endpoint. It then posts one of three UI steps to the activity's handler. These are
 * UpdateAvailableRunnable with formatted text and a download URL, UpdateNotAvailableRunnable with
 * the result, or UpdateErrorRunnable with the exception.
 */
package unnamed;

import cn.ralrotra.client3361579.OptionListActivity;
import cn.ralrotra.client3361579.R;

final class UpdateCheckRunnable implements Runnable {
    final UpdateHolder parent;

    UpdateCheckRunnable(UpdateHolder holder) {
        this.parent = holder;
    }

    @Override
    public final void run() {
        try {
            OptionListActivity activity = parent.task.activity;
            String url = (new StringBuilder(AppConfig.getBaseUrl(activity, ""))).append("/utility/Update.").append(AppConfig.pageExtension).append("?").append(AppConfig
                    .getCommonParams(activity)).append("&Version=").append(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName)
                    .toString();
            // The last request flag is true here, whereas the other requests in this package pass
            // false.
            UpdateResult updateResult = new UpdateResult(HttpClient.request(activity, url, 0, true, true));
            if (updateResult.status.success) {
                // The text has three lines, each made of a label, a full-width colon U+FF1A and a
                // value: the app title, the server's version name, and its update date.
                String versionInfo = (new StringBuilder(String.valueOf(parent.task.activity.getString(R.string.applicationName)))).append("\uFF1A").append(parent.task.activity
                        .getString(R.string.title_app)).append("\n").append(parent.task.activity.getString(R.string.versionName)).append("\uFF1A").append
                        (updateResult.versionName).append("\n").append(parent.task.activity.getString(R.string.updateTime)).append("\uFF1A").append(updateResult
                        .updateDate).toString();
                String downloadUrl = updateResult.downloadUrl;
                UpdateAvailableRunnable updateRunnable = new UpdateAvailableRunnable(this, versionInfo, downloadUrl);
                parent.task.activity.handler.post(updateRunnable);
            } else {
                UpdateNotAvailableRunnable verifyRunnable = new UpdateNotAvailableRunnable(this, updateResult);
                parent.task.activity.handler.post(verifyRunnable);
            }
        } catch (Exception ex) {
            // Errors, including a failed package info lookup or a failed request, are posted as
            // the error step.
            UpdateErrorRunnable errorRunnable = new UpdateErrorRunnable(this, ex);
            parent.task.activity.handler.post(errorRunnable);
        }
    }
}
