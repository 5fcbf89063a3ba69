/*
 * Background part of logout: it calls the logout endpoint and reads the StatusInfo object from the
 * reply. It then posts LogoutSuccessRunnable or LogoutFailureRunnable to the activity's handler,
 * so all UI work stays on the main thread.
 */
package unnamed;

import cn.ralrotra.client3361579.OptionListActivity;

final class LogoutRunnable implements Runnable {
    final LogoutConfirmListener parent;

    LogoutRunnable(LogoutConfirmListener listener) {
        parent = listener;
    }

    @Override
    public final void run() {
        try {
            OptionListActivity activity = parent.parent.task.activity;
            String url = (new StringBuilder(AppConfig.getBaseUrl(activity, ""))).append("/weshop/login/WsUserLogout.").append(AppConfig.pageExtension).append("?").append
                    (AppConfig.getCommonParams(activity)).toString();
            // Only the StatusInfo object is passed to ActionList, and its success flag decides the
            // outcome.
            ActionList logoutStatus = new ActionList(HttpClient.request(activity, url, 0, true, false).optJSONObject("StatusInfo"));
            if (logoutStatus.success) {
                LogoutSuccessRunnable successRunnable = new LogoutSuccessRunnable(this);
                parent.parent.task.activity.handler.post(successRunnable);
            } else {
                LogoutFailureRunnable failureRunnable = new LogoutFailureRunnable(this);
                parent.parent.task.activity.handler.post(failureRunnable);
            }
        } catch (Exception e) {
            // Any exception, including a network error, is reported the same way as a refused
            // logout.
            parent.parent.task.activity.handler.post(new LogoutFailureRunnable(this));
        }
    }
}
