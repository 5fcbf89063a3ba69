/*
 * A click starts a new thread running ReplyLoadRunnable and passes it this listener. The runnable
 * can then reach the adapter, the comment and its list position through the final fields kept
 * here.
 */
package unnamed;

import android.view.View;

/**
 * Deletes one of the user's own comments on the product page, off the UI thread.
 */
final class ReplyDeleteClickListener implements View.OnClickListener
{
	final ReplyListAdapter adapter;
	final Comment reply;
	final int position;

	ReplyDeleteClickListener(ReplyListAdapter adapter, Comment reply, int position)
	{
		this.adapter = adapter;
		this.reply = reply;
		this.position = position;
	}

	public final void onClick(View view)
	{
		new Thread(new ReplyLoadRunnable(this)).start();
	}
}
