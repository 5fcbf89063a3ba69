package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3361579.MyApplication;

final class ExitConfirmDialogListener
	implements android.content.DialogInterface.OnClickListener
{

	private HtmlExitDialogHolder listener;

	ExitConfirmDialogListener(HtmlExitDialogHolder htmlexitdialogholder)
	{
		listener = htmlexitdialogholder;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		listener.initTask.loadTask.activity.setResult(-1);
		MyApplication.instance.exit();
		System.exit(0);
	}
}
