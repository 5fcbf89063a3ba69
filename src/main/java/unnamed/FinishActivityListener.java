/*
 * Dialog button handler that closes the AlarmAlert screen by calling finish for any button, rather
 * than dismissing the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3361579.AlarmAlert;

public final class FinishActivityListener implements DialogInterface.OnClickListener {
	private AlarmAlert alarmAlert;
	
	public FinishActivityListener(final AlarmAlert alarmAlert) {
		this.alarmAlert = alarmAlert;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		alarmAlert.finish();
	}

}
