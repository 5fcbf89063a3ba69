/*
 * On refresh, hands the page data stored by the last load back to the activity to apply again,
 * with no new fetch.
 */
package unnamed;

import cn.ralrotra.client3361579.view.PersonDetailPageView;

public final class PersonDetailRefreshCallback implements Callback
{
    private PersonDetailPageView view;

    public PersonDetailRefreshCallback(PersonDetailPageView view)
    {
        this.view = view;
    }

    @Override
    public final void onRefresh()
    {
        PersonDetailPageView.getActivity(this.view).applyPageData(PersonDetailPageView.getPageData(this.view));
    }
}
