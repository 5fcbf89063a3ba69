/*
 * Adapts the ActionCallback reload event to a reload of the given module page view.
 */
package unnamed;

import cn.ralrotra.client3361579.view.ModulePageView;

public final class ModulePageReloadCallback implements ActionCallback
{
    private ModulePageView view;

    public ModulePageReloadCallback(ModulePageView view)
    {
        this.view = view;
    }

    @Override
    public final void onReload()
    {
        ModulePageView.reloadPage(this.view);
    }
}
