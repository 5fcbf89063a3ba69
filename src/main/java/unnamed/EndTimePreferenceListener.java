/*
 * Handles a change to the end-time list preference. It shows the chosen value followed by the hour
 * text as the summary, and stores the raw string under "endtime" in the shared settings file.
 * Returning true lets the list keep the new value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client3361579.LocalSettingsActivity;
import cn.ralrotra.client3361579.R;

public final class EndTimePreferenceListener
	implements android.preference.Preference.OnPreferenceChangeListener
{

	private ListPreference listPreference;
	private LocalSettingsActivity activity;

	public EndTimePreferenceListener(LocalSettingsActivity activity, ListPreference listPreference)
	{
		this.activity = activity;
		this.listPreference = listPreference;
	}

	public final boolean onPreferenceChange(Preference preference, Object newValue)
	{
		// newValue is cast to String, as a ListPreference delivers. For example, "22" becomes the
		// summary "22" followed by the R.string.hour text.
		listPreference.setSummary((String) newValue + activity.getString(R.string.hour));
		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client3361579_preferences", Context.MODE_PRIVATE).edit();
		editor.putString("endtime", (String) newValue);
		editor.commit();
		return true;
	}
}
