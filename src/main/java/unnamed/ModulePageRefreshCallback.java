/*
 * Adapts the Callback refresh event to a refresh of the given module page view.
 */
package unnamed;

import cn.ralrotra.client3361579.view.ModulePageView;

public final class ModulePageRefreshCallback implements Callback
{
    private ModulePageView view;

    public ModulePageRefreshCallback(ModulePageView view)
    {
        this.view = view;
    }

    @Override
    public final void onRefresh()
    {
        ModulePageView.refreshPage(this.view);
    }
}
