/*
 * Serves both as the task that shows the dialog and as the listener of its two buttons, so one
 * object keeps the view for the retry.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.ContentShowView;

/**
 * Tells that the article could not load, with Retry (loads again) and Close (closes the screen).
 */
public final class ContentShowErrorTask implements Runnable, DialogInterface.OnClickListener
{
	private ContentShowView view;
	private Exception error;

	public ContentShowErrorTask(ContentShowLoadRunnable loader, Exception error)
	{
		this.view = loader.view;
		this.error = error;
	}

	public final void run()
	{
		// String.valueOf gives the text "null" when the exception has no message, instead of
		// failing.
		new AlertDialog.Builder(view.context).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alert_dialog_two_buttons_title)
				.setMessage(String.valueOf(error.getMessage())).setPositiveButton(R.string.alert_dialog_try, this)
				.setNegativeButton(R.string.alert_dialog_close, this).show();
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		if (which == DialogInterface.BUTTON_POSITIVE)
		{
			// The progress dialog is shown again before loadContent restarts on a new thread.
			view.progressDialog.show();
			new Thread(view.loadContent).start();
		}
		else
		{
			view.context.finish();
		}
	}
}
