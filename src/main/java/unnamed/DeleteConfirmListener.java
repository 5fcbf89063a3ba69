/*
 * Moves the removal off the UI thread once the user agrees.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The user confirmed: the entry is removed on the server, on a worker thread.
 */
final class DeleteConfirmListener implements DialogInterface.OnClickListener
{
	final DeleteClickListener deleteAction;

	DeleteConfirmListener(DeleteClickListener deleteAction)
	{
		this.deleteAction = deleteAction;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		// The request needs its own thread because Android does not allow network calls on the
		// main thread; which is not checked since only OK carries this listener.
		new Thread(new DeleteItemTask(this)).start();
	}
}
