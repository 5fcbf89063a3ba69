/*
 * Adapts the ActionCallback reload event to the person detail view's renderResult call with the
 * view's activity.
 */
package unnamed;

import cn.ralrotra.client3361579.view.PersonDetailPageView;

public final class PersonDetailReloadCallback implements ActionCallback
{
    private PersonDetailPageView view;

    public PersonDetailReloadCallback(PersonDetailPageView view)
    {
        this.view = view;
    }

    @Override
    public final void onReload()
    {
        PersonDetailPageView.renderResult(this.view, PersonDetailPageView.getActivity(this.view));
    }
}
