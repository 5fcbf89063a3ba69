/*
 * Loads a person detail page off the UI thread, guarded by the view's loading flag. It then does
 * one of three things: it posts the page status's action list to the handler, it renders the page
 * content, or, on any exception, it clears the flag and posts an error dialog to the same handler.
 */
package unnamed;

import cn.ralrotra.client3361579.view.PersonDetailPageView;

public final class PersonDetailLoadRunnable implements Runnable
{
    final PersonDetailPageView view;

    public PersonDetailLoadRunnable(PersonDetailPageView view)
    {
        this.view = view;
    }

    @Override
    public final void run()
    {
        // A run that finds the flag already set does nothing, so a retry started while a load is
        // still running is dropped.
        if (!PersonDetailPageView.isLoading(this.view))
        {
            PersonDetailPageView.setLoading(this.view, true);
            AppUtils.logDebug("AppDebug", "StartLoadingHtml");

            try
            {
                // The fetched page is stored on the view before its status is read, and
                // PersonDetailRefreshCallback later applies this same stored data again.
                PersonDetailPageView.setPageData(this.view, AppUtils.loadDetailPage(PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getActionItem(this.view).zid, PersonDetailPageView.getActionItem(this.view).actionId, "", PersonDetailPageView.getActionItem(this.view).actionParam, 1, 0, "", "", 200, PersonDetailPageView.getActionItem(this.view), true));
                AppUtils.logDebug("AppDebug", "EndLoadingHtml");
                if (!PersonDetailPageView.getPageData(this.view).status.success)
                {
                    ActionList result = PersonDetailPageView.getPageData(this.view).status;
                    // A page without content offers its actions on the handler thread. This path
                    // leaves the loading flag set.
                    PersonDetailPageView.getHandler(this.view).post(new PersonDetailSuccessRunnable(this, result));
                }
                else
                {
                    // Otherwise the page's own content is rendered in place of the actions, and
                    // then loading ends.
                    PersonDetailPageView.renderContent(this.view, PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getPageData(this.view).pageInfo.content);
                    PersonDetailPageView.setLoading(this.view, false);
                    PersonDetailPageView.getProgressDialog(this.view).dismiss();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // Clearing the flag here lets the retry button's new run pass the guard.
                PersonDetailPageView.setLoading(this.view, false);
                PersonDetailPageView.getProgressDialog(this.view).dismiss();
                PersonDetailPageView.getHandler(this.view).post(new PersonDetailErrorRunnable(this, e));
            }
        }
    }
}
