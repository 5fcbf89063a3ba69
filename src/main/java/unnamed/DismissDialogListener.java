/*
 * Dialog button handler that dismisses its dialog whichever button was pressed; the activity
 * passed to the constructor is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3361579.BaseActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

	public DismissDialogListener(final BaseActivity activity) {
	}
	
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
