/*
 * Posted to the page's handler to show a non-success status's action list through the page view,
 * so that UI work stays off the loading thread.
 */
package unnamed;

import cn.ralrotra.client3361579.view.ModulePageView;

final class ModulePageLoadSuccessRunnable implements Runnable
{
    private ModulePageLoadRunnable outer;
    private ActionList result;

    ModulePageLoadSuccessRunnable(ModulePageLoadRunnable outer, ActionList result)
    {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public final void run()
    {
        this.outer.view.showResult(ModulePageView.getActivity(this.outer.view), this.result);
    }
}
