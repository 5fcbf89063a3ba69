/*
 * Completes a successful logout on the UI thread. It clears the global login flag and sets result
 * code 10099 with the isFromUserInfo extra. It then toasts a confirmation, finishes the activity
 * and closes its progress dialog.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.ralrotra.client3361579.MyApplication;
import cn.ralrotra.client3361579.OptionListActivity;
import cn.ralrotra.client3361579.R;

final class LogoutSuccessRunnable implements Runnable {
    private LogoutRunnable parent;

    LogoutSuccessRunnable(LogoutRunnable runnable) {
        parent = runnable;
    }

    @Override
    public final void run() {
        MyApplication.loggedIn = false;
        Intent intent = new Intent();
        intent.putExtra("isFromUserInfo", parent.parent.parent.task.activity.fromUserInfo);
        parent.parent.parent.task.activity.setResult(10099, intent);
        Toast.makeText(parent.parent.parent.task.activity, parent.parent.parent.task.activity.getString(R.string.logoutSuccessful), Toast.LENGTH_SHORT).show();
        parent.parent.parent.task.activity.finish();
        // finish() only schedules the activity's close, so the progress dialog can still be
        // dismissed after it.
        OptionListActivity.getProgressDialog(parent.parent.parent.task.activity).dismiss();
    }
}
