/*
 * Posted after a failed person detail load, it shows the exception's message with retry and
 * confirm buttons, wired to the retry and cancel listeners.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.PersonDetailPageView;

final class PersonDetailErrorRunnable implements Runnable
{
    final PersonDetailLoadRunnable outer;
    private Exception error;

    PersonDetailErrorRunnable(PersonDetailLoadRunnable outer, Exception error)
    {
        this.outer = outer;
        this.error = error;
    }

    @Override
    public final void run()
    {
        // Any exception while building or showing the dialog is printed and dropped, and no dialog
        // appears.
        try
        {
            (new AlertDialog.Builder(PersonDetailPageView.getActivity(this.outer.view)))
            .setIcon(R.drawable.alert_dialog_icon)
            .setTitle(R.string.system_msg)
            .setMessage(this.error.getMessage())
            .setPositiveButton(R.string.retry, new PersonDetailErrorRetryListener(this))
            .setNegativeButton(R.string.confirm, new PersonDetailErrorCancelListener(this))
            .show();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
