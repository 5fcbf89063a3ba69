/*
 * UI-thread step after a refused or failed logout request. It toasts the logoutFailed string and
 * closes the progress dialog, reaching the activity through three parent links.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3361579.OptionListActivity;
import cn.ralrotra.client3361579.R;

final class LogoutFailureRunnable implements Runnable {
    private LogoutRunnable parent;

    LogoutFailureRunnable(LogoutRunnable runnable) {
        parent = runnable;
    }

    @Override
    public final void run() {
        Toast.makeText(parent.parent.parent.task.activity, parent.parent.parent.task.activity.getString(R.string.logoutFailed), Toast.LENGTH_SHORT).show();
        OptionListActivity.getProgressDialog(parent.parent.parent.task.activity).dismiss();
    }
}
