/*
 * Posted to the UI thread, where the dialog has to be shown; it shows the progressDialog of the
 * client's view.
 */
package unnamed;

/**
 * Shows the article view's loading dialog while a linked page loads.
 */
public final class ShowLoadingRunnable implements Runnable
{
	private ContentWebViewClient client;

	public ShowLoadingRunnable(ContentWebViewClient client)
	{
		this.client = client;
	}

	public final void run()
	{
		client.view.progressDialog.show();
	}
}
