/*
 * Builds its click listener once and hands it this holder, so the listener can reach the activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.OptionListActivity;

/**
 * The local settings row.
 */
final class SettingsHolder
{
	final OptionListActivity activity;
	final View.OnClickListener listener;

	SettingsHolder(OptionListActivity activity)
	{
		this.activity = activity;
		this.listener = new OpenSettingsClickListener(this);
	}
}
