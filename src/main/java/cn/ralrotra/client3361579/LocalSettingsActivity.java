/*
 * Shows the preferences from R.xml.settings, writes each one's current value into its summary, and
 * attaches one listener per preference. The interval's labels and values are kept in the public
 * fields.
 */
package cn.ralrotra.client3361579;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotifyPreferenceListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/**
 * The local settings: background notices on or off, how often to look for them, the hours they
 * may come in, and whether they vibrate.
 */
public class LocalSettingsActivity extends PreferenceActivity {

	public CharSequence[] entries;
	public CharSequence[] entryValues;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		addPreferencesFromResource(R.xml.settings);

		// The keys must match the settings resource, or findPreference returns null and the next
		// call on the preference fails.
		ListPreference start = (ListPreference) findPreference("starttime");
		// The summary is the stored value followed by the hour string, so a value of "8" shows as
		// 8 followed by that text; a preference with no value yet shows "null".
		start.setSummary(start.getValue() + getString(R.string.hour));
		start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));

		ListPreference end = (ListPreference) findPreference("endtime");
		end.setSummary(end.getValue() + getString(R.string.hour));
		end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));

		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		// Each check box shows the on or off string for its current state.
		vibrate.setSummary(vibrate.isChecked() ? R.string.on : R.string.off);
		vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));

		CheckBoxPreference notify = (CheckBoxPreference) findPreference("bgnotification");
		notify.setSummary(notify.isChecked() ? R.string.on : R.string.off);
		notify.setOnPreferenceChangeListener(new BackgroundNotifyPreferenceListener(this, notify));

		ListPreference interval = (ListPreference) findPreference("interval");
		// These are parallel arrays: entries[i] is the label shown for entryValues[i].
		entries = interval.getEntries();
		entryValues = interval.getEntryValues();
		interval.setSummary(interval.getEntry());
		interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));
	}
}
