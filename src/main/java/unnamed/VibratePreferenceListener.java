/*
 * Handles the vibrate checkbox. It sets the summary to the on or off text and stores the boolean
 * under "vibrate" in the shared settings file, the same file the other settings listeners write.
 * Returning true accepts the change.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client3361579.LocalSettingsActivity;
import cn.ralrotra.client3361579.R;

public final class VibratePreferenceListener
	implements android.preference.Preference.OnPreferenceChangeListener
{

	private CheckBoxPreference checkBoxPreference;
	private LocalSettingsActivity activity;

	public VibratePreferenceListener(LocalSettingsActivity localsettingsactivity, CheckBoxPreference checkboxpreference)
	{
		activity = localsettingsactivity;
		checkBoxPreference = checkboxpreference;
	}

	public final boolean onPreferenceChange(Preference preference, Object obj)
	{
		String s;
		// obj is cast to Boolean as a CheckBoxPreference delivers; the same value picks the
		// summary and is stored.
		if(((Boolean)obj).booleanValue())
			s = activity.getString(R.string.on);
		else
			s = activity.getString(R.string.off);
		checkBoxPreference.setSummary(s);
		android.content.SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client3361579_preferences", Context.MODE_PRIVATE).edit();
		editor.putBoolean("vibrate", ((Boolean)obj).booleanValue());
		editor.commit();
		return true;
	}
}
