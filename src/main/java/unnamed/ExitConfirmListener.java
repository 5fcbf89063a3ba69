/*
 * Positive button of the exit confirmation reached through HtmlExitClickListener. It sets the
 * html-mode activity's result to OK, asks the application to exit, then ends the process with
 * System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client3361579.MyApplication;

final class ExitConfirmListener
	implements android.content.DialogInterface.OnClickListener
{

	private HtmlExitClickListener listener;

	ExitConfirmListener(HtmlExitClickListener htmlexitclicklistener)
	{
		listener = htmlexitclicklistener;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		listener.initTask.loadTask.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exit();
		System.exit(0);
	}
}
