/*
 * Dialog button handler that opens the main activity with the fields of a push message and then
 * finishes the alert activity. The six fields go into a Bundle under fixed keys, and NEW_TASK
 * starts main as a new task from the alert screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client3361579.AlarmAlert;
import cn.ralrotra.client3361579.main;

public final class OpenMainListener implements DialogInterface.OnClickListener {
    private AlarmAlert alarmAlert;
    private PushMessage pushMessage;

    public OpenMainListener(final AlarmAlert alarmAlert, final PushMessage alertData) {
        this.alarmAlert = alarmAlert;
        pushMessage = alertData;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final Intent mainIntent = new Intent(alarmAlert, main.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        final Bundle bundle = new Bundle();
        bundle.putInt("SCID", pushMessage.scId);
        bundle.putInt("SoftID", pushMessage.softId);
        bundle.putLong("NewLastID", pushMessage.newLastId);
        bundle.putString("NewContent", pushMessage.newContent);
        bundle.putInt("ZhuiType", pushMessage.zhuiType);
        bundle.putInt("ZhuiID", pushMessage.zhuiId);
        mainIntent.putExtras(bundle);
        alarmAlert.startActivity(mainIntent);
        // finish runs after startActivity, so the alert closes once the main screen has been
        // requested, whichever button was pressed.
        alarmAlert.finish();
    }

}
