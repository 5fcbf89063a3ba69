/*
 * Dialog button handler that opens ManageAccountActivity from the holder's activity, always with
 * the boolean extra isExtends set to true.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;

import cn.ralrotra.client3361579.ManageAccountActivity;

final class ManageAccountClickListener implements OnClickListener {
    private LogoutHolder parent;

    ManageAccountClickListener(LogoutHolder holder) {
        parent = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(parent.task.activity, ManageAccountActivity.class);
        intent.putExtra("isExtends", true);
        parent.task.activity.startActivity(intent);
    }
}
