/*
 * Negative button of the person detail load-error dialog, labelled with the confirm string; it
 * closes the activity that shows the person detail page.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3361579.view.PersonDetailPageView;

final class PersonDetailErrorCancelListener implements DialogInterface.OnClickListener
{
    private PersonDetailErrorRunnable holder;

    PersonDetailErrorCancelListener(PersonDetailErrorRunnable holder)
    {
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        PersonDetailPageView.getActivity(this.holder.outer.view).finish();
    }
}
