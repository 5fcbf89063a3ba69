/*
 * Created by HtmlModeInitTask for the toolbar; it reaches the web view through its load task.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3361579.R;

/**
 * The toolbar's back button: one page back, or, with no page left, asks whether to leave the app.
 */
final class HtmlExitClickListener implements View.OnClickListener
{
	final HtmlModeInitTask initTask;

	HtmlExitClickListener(HtmlModeInitTask initTask)
	{
		this.initTask = initTask;
	}

	public final void onClick(View v)
	{
		// Web history comes first, so the exit prompt appears only on the first page.
		if (initTask.loadTask.activity.webView.canGoBack())
		{
			initTask.loadTask.activity.webView.goBack();
		}
		else
		{
			// OK goes to ExitConfirmListener with this listener; cancel has no listener and just
			// closes the prompt.
			new AlertDialog.Builder(initTask.loadTask.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.system_msg)
					.setMessage(R.string.exit_confirm).setPositiveButton(R.string.dialog_ok, new ExitConfirmListener(this))
					.setNegativeButton(R.string.dialog_cancel, null).show();
		}
	}
}
