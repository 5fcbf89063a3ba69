/*
 * Runs on the options activity and appends rows in a fixed order: update check, then account and
 * log out unless the intent's HideAccount extra is true, then local settings. Each row is inflated
 * from option_row into option_list and given its title and click listener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralrotra.client3361579.OptionListActivity;
import cn.ralrotra.client3361579.R;

/**
 * Builds the rows of the options screen, each with the holder that acts for it.
 */
public final class OptionsTask implements Runnable
{
	final OptionListActivity activity;

	public OptionsTask(OptionListActivity activity)
	{
		this.activity = activity;
	}

	public final void run()
	{
		addRow(R.string.CheckUpdate2, new UpdateHolder(this));

		if (!activity.getIntent().getBooleanExtra("HideAccount", false))
		{
			addRow(R.string.manage_account, new LogoutHolder(this));
			addRow(R.string.logout, new LogoutDialogHolder(this));
		}

		// SettingsHolder is built with the activity, and only its listener is kept.
		addRow(R.string.local_settings, new SettingsHolder(activity).listener);
	}

	private void addRow(int title, View.OnClickListener listener)
	{
		ViewGroup list = (ViewGroup) activity.findViewById(R.id.option_list);
		// Inflated with attachToRoot false so the list supplies the layout params, then added
		// explicitly.
		TextView row = (TextView) activity.getLayoutInflater().inflate(R.layout.option_row, list, false);
		row.setText(title);
		row.setOnClickListener(listener);
		list.addView(row);
	}
}
