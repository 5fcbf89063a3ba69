/*
 * Posted to the person detail view's handler, it shows a non-success status's action list through
 * the view, so the UI work runs on the handler thread and not on the loading thread.
 */
package unnamed;

import cn.ralrotra.client3361579.view.PersonDetailPageView;

final class PersonDetailSuccessRunnable implements Runnable
{
    private PersonDetailLoadRunnable outer;
    private ActionList result;

    PersonDetailSuccessRunnable(PersonDetailLoadRunnable outer, ActionList result)
    {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public final void run()
    {
        this.outer.view.showResult(PersonDetailPageView.getActivity(this.outer.view), this.result);
    }
}
