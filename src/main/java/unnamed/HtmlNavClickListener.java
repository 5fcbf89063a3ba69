/*
 * Reaches the web view through the init and load tasks; with no forward page the tap does nothing.
 */
package unnamed;

import android.view.View;

/**
 * The toolbar's forward button.
 */
final class HtmlNavClickListener implements View.OnClickListener
{
	private HtmlModeInitTask initTask;

	HtmlNavClickListener(HtmlModeInitTask initTask)
	{
		this.initTask = initTask;
	}

	public final void onClick(View v)
	{
		if (initTask.loadTask.activity.webView.canGoForward())
		{
			initTask.loadTask.activity.webView.goForward();
		}
	}
}
