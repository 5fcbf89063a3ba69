/*
 * Every value is a string, and get gives "" for a key never stored. put writes at once with
 * commit, so a get right after it sees the new value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The launcher's own settings, kept in the prefs file "settings".
 */
public class SettingStore
{
	private SharedPreferences prefs;

	public SettingStore(Context context)
	{
		prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	public String get(String key)
	{
		return prefs.getString(key, "");
	}

	public void put(String key, String value)
	{
		prefs.edit().putString(key, value).commit();
	}
}
