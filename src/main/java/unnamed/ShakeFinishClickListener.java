/*
 * Reaches the shake view through the error dialog task and finishes that view's activity, so the
 * whole screen closes, not only the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3361579.view.CShakeView;

/**
 * The "finish" button of the shake error dialog: closes the screen of the shake view.
 */
final class ShakeFinishClickListener implements DialogInterface.OnClickListener
{
	private ShakeErrorDialogTask errorDialog;

	ShakeFinishClickListener(ShakeErrorDialogTask errorDialog)
	{
		this.errorDialog = errorDialog;
	}

	public final void onClick(DialogInterface dialog, int whichButton)
	{
		CShakeView.getActivity(ShakeErrorDialogTask.getShakeView(errorDialog)).finish();
	}
}
