/*
 * Posted to the UI thread when a page load fails. It shows the retry dialog and also serves as
 * that dialog's button listener, reaching the list through the failed FullViewLoadRunnable.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.CListFullView;

/**
 * A page of the full-width list failed to load: retry loads it again, finish closes the page.
 */
final class FullViewErrorRunnable implements Runnable, DialogInterface.OnClickListener
{
	private FullViewLoadRunnable loadRunnable;
	private Exception error;

	FullViewErrorRunnable(FullViewLoadRunnable loadRunnable, Exception error)
	{
		this.loadRunnable = loadRunnable;
		this.error = error;
	}

	public final void run()
	{
		// The loading footer is hidden while the dialog is up.
		CListFullView.getFooterView(loadRunnable.view).setVisibility(View.GONE);
		// The message is the exception's own text, which may be absent.
		new AlertDialog.Builder(CListFullView.getHostActivity(loadRunnable.view)).setIcon(R.drawable.alert_dialog_icon)
				.setTitle(R.string.request_error).setMessage(error.getMessage()).setPositiveButton(R.string.retry, this)
				.setNegativeButton(R.string.finish, this).show();
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		if (which == DialogInterface.BUTTON_POSITIVE)
		{
			CListFullView.getFooterView(loadRunnable.view).setVisibility(View.VISIBLE);
			// Retry shows the footer again and reruns the view's load task on a new thread, off
			// the UI thread.
			new Thread(CListFullView.getLoadRunnable(loadRunnable.view)).start();
		}
		else
		{
			// Any other button, which here is only finish, closes the activity hosting the list.
			CListFullView.getHostActivity(loadRunnable.view).finish();
		}
	}
}
