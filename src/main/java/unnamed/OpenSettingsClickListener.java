/*
 * View click handler that starts LocalSettingsActivity from the holder's activity with a plain
 * intent that carries no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client3361579.LocalSettingsActivity;

final class OpenSettingsClickListener implements OnClickListener {
    private SettingsHolder host;

    OpenSettingsClickListener(SettingsHolder host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(host.activity, LocalSettingsActivity.class);
        host.activity.startActivity(intent);
    }
}
