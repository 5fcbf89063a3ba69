/*
 * Loads a module page off the UI thread and routes the outcome. A status that is not a success is
 * shown as its action list, a success goes to onLoaded, and any exception clears the loading flag
 * and shows an error dialog.
 */
package unnamed;

import cn.ralrotra.client3361579.view.ModulePageView;

public final class ModulePageLoadRunnable implements Runnable
{
    final ModulePageView view;

    public ModulePageLoadRunnable(ModulePageView view)
    {
        this.view = view;
    }

    @Override
    public final void run()
    {
        try
        {
            // A run that finds the loading flag already set returns at once and does nothing.
            if (!ModulePageView.isLoading(this.view))
            {
                ModulePageView.setLoading(this.view, true);
                ModulePageView.setResult(this.view, AppUtils.fetchPage(ModulePageView.getActivity(this.view), ModulePageView.getApiUrl(this.view), ModulePageView.getRequestParams(this.view)));
                if (!ModulePageView.getPageInfo(this.view).status.success)
                {
                    ActionList result = ModulePageView.getPageInfo(this.view).status;
                    // This path neither clears the loading flag nor dismisses the progress dialog.
                    ModulePageView.getHandler(this.view).post(new ModulePageLoadSuccessRunnable(this, result));
                }
                else
                {
                    // The content path leaves the loading flag to onLoaded.
                    ModulePageView.onLoaded(this.view);
                    ModulePageView.getProgressDialog(this.view).dismiss();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ModulePageView.setLoading(this.view, false);
            ModulePageView.getProgressDialog(this.view).dismiss();
            // Errors are posted to the error handler, not to the handler used for results.
            ModulePageView.getErrorHandler(this.view).post(new ModulePageErrorRunnable(this, e));
        }
    }
}
