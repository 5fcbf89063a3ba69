/*
 * Reacts to a change of the update-check interval setting. It finds the chosen value among the
 * activity's entry values and shows the matching entry as the summary. It then saves the raw value
 * under the interval key in the app's preference file. Finally it restarts CheckNewService when
 * the interface_from string resource reads http.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;

import cn.ralrotra.client3361579.CheckNewService;
import cn.ralrotra.client3361579.LocalSettingsActivity;
import cn.ralrotra.client3361579.R;

/**
 * 检测更新时间间隔设定监听器
 */
public final class IntervalPreferenceListener implements OnPreferenceChangeListener {
    private LocalSettingsActivity settingsActivity;
    private ListPreference intervalPreference;

    public IntervalPreferenceListener(
            LocalSettingsActivity activity, ListPreference preference) {
        settingsActivity = activity;
        intervalPreference = preference;
    }

    @Override
    public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
        int selectedIndex = 0;

        // Only the first three entry values are searched. The loop stops with selectedIndex at the
        // matching position, for example 1 when newValue equals entryValues[1].
        for (selectedIndex = 0; selectedIndex < 3; selectedIndex++) {
            if (settingsActivity.entryValues[selectedIndex].equals(newValue)) {
                break;
            }
        }

        intervalPreference.setSummary(settingsActivity.entries[selectedIndex]);
        SharedPreferences prefs = settingsActivity.getSharedPreferences("cn.ralrotra.client3361579_preferences",
                Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString("interval", (String) newValue);
        // commit() writes synchronously, so the value is saved before the service is restarted
        // below.
        editor.commit();

        String wake = settingsActivity.getString(R.string.interface_from);
        if (wake.equals("http")) {
            Intent service2 = new Intent(settingsActivity, CheckNewService.class);
            // Stopping before starting gives the service a fresh start instead of only another
            // start command.
            settingsActivity.stopService(service2);
            settingsActivity.startService(service2);
        }
        return true;
    }
}
