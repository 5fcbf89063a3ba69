/*
 * When run, hands the web view's OrgTitle to its activity's header; the web view's context must be
 * a BaseActivity or the cast throws.
 */
package unnamed;

import cn.ralrotra.client3361579.BaseActivity;

/**
 * Shows the title of the page the in-app web view has loaded.
 */
public final class PageFinishedTask implements Runnable
{
	private InnerWebViewClient client;

	public PageFinishedTask(InnerWebViewClient client)
	{
		this.client = client;
	}

	public final void run()
	{
		((BaseActivity) client.webView.context).setHeaderTitle(client.webView.OrgTitle, null);
	}
}
