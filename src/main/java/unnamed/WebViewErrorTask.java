/*
 * Holds a load-failure description and, when run, shows it as a long toast. The toast uses the
 * context held by the client's web view.
 */
package unnamed;

import android.widget.Toast;

/**
 * Tells that the in-app web page failed to load.
 */
public final class WebViewErrorTask implements Runnable
{
	private InnerWebViewClient client;
	private String description;

	public WebViewErrorTask(InnerWebViewClient client, String description)
	{
		this.client = client;
		this.description = description;
	}

	public final void run()
	{
		Toast.makeText(client.webView.context, description, Toast.LENGTH_LONG).show();
	}
}
