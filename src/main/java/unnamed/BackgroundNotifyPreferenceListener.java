/*
 * Reacts to the background-notification checkbox being toggled. The interface_from string resource
 * decides which service is affected: "http" starts or stops CheckNewService, and "socket" starts
 * or stops TuisongService. The method then sets the checkbox summary to the on or off text and
 * stores the flag under "bgnotification". Returning true lets the checkbox keep the new state.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client3361579.CheckNewService;
import cn.ralrotra.client3361579.LocalSettingsActivity;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.push.TuisongService;

public final class BackgroundNotifyPreferenceListener
	implements android.preference.Preference.OnPreferenceChangeListener
{

	private CheckBoxPreference checkBoxPreference;
	private LocalSettingsActivity activity;

	public BackgroundNotifyPreferenceListener(LocalSettingsActivity activity, CheckBoxPreference checkBoxPreference)
	{
		this.activity = activity;
		this.checkBoxPreference = checkBoxPreference;
	}

	public final boolean onPreferenceChange(Preference preference, Object newValue)
	{
		SharedPreferences.Editor editor;
		editor = activity.getSharedPreferences("cn.ralrotra.client3361579_preferences", Context.MODE_PRIVATE).edit();
		// newValue is cast to Boolean, which is what a CheckBoxPreference delivers; any other type
		// would throw ClassCastException here.
		if(((Boolean)newValue).booleanValue())
		{
			// The two resource checks are independent, so for any other interface_from value no
			// service changes but the flag is still stored.
			if(activity.getString(R.string.interface_from).equals("http"))
				activity.startService(new Intent(activity, CheckNewService.class));
			if(activity.getString(R.string.interface_from).equals("socket"))
				activity.startService(new Intent(activity, TuisongService.class));
			checkBoxPreference.setSummary(activity.getString(R.string.on));
			editor.putBoolean("bgnotification", true);
			// commit writes synchronously, so the flag is on disk before the method returns.
			editor.commit();
		} else
		{
			if(activity.getString(R.string.interface_from).equals("http"))
				activity.stopService(new Intent(activity, CheckNewService.class));
			if(activity.getString(R.string.interface_from).equals("socket"))
				activity.stopService(new Intent(activity, TuisongService.class));
			checkBoxPreference.setSummary(activity.getString(R.string.off));
			editor.putBoolean("bgnotification", false);
			editor.commit();
		}
		return true;
	}
}
