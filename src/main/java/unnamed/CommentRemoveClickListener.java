/*
 * Keeps the adapter, comment and row position for CommentRemoveChecker, which receives this
 * listener; each click starts that checker on a new thread.
 */
package unnamed;

import android.view.View;

/**
 * Deletes one of the user's own comments from the comment list, off the UI thread.
 */
final class CommentRemoveClickListener implements View.OnClickListener
{
	final CommentAdapter adapter;
	final Comment comment;
	final int position;

	CommentRemoveClickListener(CommentAdapter adapter, Comment comment, int position)
	{
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	public final void onClick(View view)
	{
		new Thread(new CommentRemoveChecker(this)).start();
	}
}
