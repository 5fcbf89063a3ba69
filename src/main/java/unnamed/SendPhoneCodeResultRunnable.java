package unnamed;

import cn.ralrotra.client3361579.view.WeShopLoginView;

/**
 * Runs on the UI thread after a failed code request and shows the server message, or that the
 * request failed, in a dialog.
 */
final class SendPhoneCodeResultRunnable implements Runnable {
    private ActionList result;
    private SendPhoneCodeRunnable runnable;

    SendPhoneCodeResultRunnable(SendPhoneCodeRunnable runnable, ActionList result) {
        this.runnable = runnable;
        this.result = result;
    }

    public void run() {
    	WeShopLoginView.showMessageDialog(runnable.clickListener.loginView, WeShopLoginView.getBaseActivity(runnable.clickListener.loginView), result.message);
    }
}
