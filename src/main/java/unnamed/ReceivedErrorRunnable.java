/*
 * Posted to the UI thread, it shows the description as a long toast, using the context of the
 * client's view.
 */
package unnamed;

import android.widget.Toast;

/**
 * Tells the reader that a web page of the article view failed to load.
 */
public final class ReceivedErrorRunnable implements Runnable
{
	private ContentWebViewClient client;
	private String description;

	public ReceivedErrorRunnable(ContentWebViewClient client, String description)
	{
		this.client = client;
		this.description = description;
	}

	public final void run()
	{
		Toast.makeText(client.view.context, description, Toast.LENGTH_LONG).show();
	}
}
