/*
 * Positive button of the logout dialog. It shows the option list's progress dialog and starts
 * LogoutRunnable on a new thread, which reaches the activity again through this listener's parent
 * chain.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import cn.ralrotra.client3361579.OptionListActivity;

final class LogoutConfirmListener implements OnClickListener {
    final LogoutDialogHolder parent;

    LogoutConfirmListener(LogoutDialogHolder holder) {
        parent = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        OptionListActivity.getProgressDialog(parent.task.activity).show();
        LogoutRunnable logoutRunnable = new LogoutRunnable(this);
        new Thread(logoutRunnable).start();
    }
}
