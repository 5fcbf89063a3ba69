/*
 * Handles a change to the start-time list preference. It shows the chosen value followed by the
 * hour text as the summary, and stores the raw string under "starttime" in the shared settings
 * file. Returning true lets the list keep the new value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client3361579.LocalSettingsActivity;
import cn.ralrotra.client3361579.R;

public final class StartTimePreferenceListener
	implements android.preference.Preference.OnPreferenceChangeListener
{

	private ListPreference listPreference;
	private LocalSettingsActivity activity;

	public StartTimePreferenceListener(LocalSettingsActivity localsettingsactivity, ListPreference listpreference)
	{
		activity = localsettingsactivity;
		listPreference = listpreference;
	}

	public final boolean onPreferenceChange(Preference preference, Object obj)
	{
		// obj is cast to String as a ListPreference delivers. For example, "8" becomes the summary
		// "8" followed by the R.string.hour text.
		listPreference.setSummary((new StringBuilder(String.valueOf((String)obj))).append(activity.getString(R.string.hour)).toString());
		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client3361579_preferences", Context.MODE_PRIVATE).edit();
		editor.putString("starttime", (String)obj);
		editor.commit();
		return true;
	}
}
