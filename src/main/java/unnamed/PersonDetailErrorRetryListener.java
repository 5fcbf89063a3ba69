/*
 * Retry button of the person detail load-error dialog: it starts the page load on a new thread and
 * then shows the progress dialog again.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3361579.view.PersonDetailPageView;

final class PersonDetailErrorRetryListener implements DialogInterface.OnClickListener
{
    private PersonDetailErrorRunnable holder;

    PersonDetailErrorRetryListener(PersonDetailErrorRunnable holder)
    {
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        (new Thread(PersonDetailPageView.getLoadRunnable(this.holder.outer.view))).start();
        PersonDetailPageView.getProgressDialog(this.holder.outer.view).show();
    }
}
