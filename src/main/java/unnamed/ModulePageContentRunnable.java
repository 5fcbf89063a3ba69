/*
 * Shows a loaded module page either as raw HTML in the WebView or as native content rendered into
 * the content view, then refreshes the page in both cases.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.ModulePageView;

public final class ModulePageContentRunnable implements Runnable
{
    private ModulePageView view;

    public ModulePageContentRunnable(ModulePageView view)
    {
        this.view = view;
    }

    @Override
    public final void run()
    {
        // Non-empty html takes priority over native content; the loading flag is cleared only in
        // the native branch below.
        if (!ModulePageView.getPageInfo(this.view).html.equals(""))
        {
            ModulePageView.getContentView(this.view).setVisibility(View.GONE);
            ModulePageView.getWebView(this.view).setVisibility(View.VISIBLE);
            ModulePageView.getWebView(this.view).loadDataWithBaseURL(AppConfig.getBaseUrl(ModulePageView.getActivity(this.view), ""), ModulePageView.getPageInfo(this.view).html, "text/html", "utf-8", "");
        }
        else
        {
            ModulePageView.getWebView(this.view).setVisibility(View.GONE);
            ModulePageView.getContentView(this.view).setVisibility(View.VISIBLE);
            // A color of 0 counts as unset, so the content view keeps its current background.
            if (ModulePageView.getPageInfo(this.view).bgColor != 0)
            {
                ModulePageView.getContentView(this.view).setBackgroundColor(ModulePageView.getPageInfo(this.view).bgColor);
            }

            if (ModulePageView.getPageInfo(this.view).url != null && !ModulePageView.getPageInfo(this.view).url.equals(""))
            {
                // The background image is fetched by an async task, and rendering goes ahead
                // without waiting for it.
                new BackgroundImageTask(ModulePageView.getActivity(this.view), ModulePageView.getContentView(this.view), ModulePageView.getPageInfo(this.view).url).execute();
            }

            ModulePageView.getRenderer(this.view).render(ModulePageView.getPageInfo(this.view), ModulePageView.getActivity(this.view));
            ModulePageView.setLoading(this.view, false);
        }

        ModulePageView.refreshPage(this.view);
    }
}
