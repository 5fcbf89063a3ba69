/*
 * Does the same as ModulePageReloadCallback: its reload event reloads the given module page view.
 */
package unnamed;

import cn.ralrotra.client3361579.view.ModulePageView;

public final class ModulePageRetryCallback implements ActionCallback
{
    private ModulePageView view;

    public ModulePageRetryCallback(ModulePageView view)
    {
        this.view = view;
    }

    @Override
    public final void onReload()
    {
        ModulePageView.reloadPage(this.view);
    }
}
