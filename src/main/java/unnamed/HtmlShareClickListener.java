/*
 * Builds a plain-text share from the activity's title and url fields.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3361579.HtmlModeActivity;
import cn.ralrotra.client3361579.R;

/**
 * The toolbar's share button: the page's title and address through Android's own share.
 */
final class HtmlShareClickListener implements View.OnClickListener
{
	private HtmlModeInitTask initTask;

	HtmlShareClickListener(HtmlModeInitTask initTask)
	{
		this.initTask = initTask;
	}

	public final void onClick(View v)
	{
		HtmlModeActivity activity = initTask.loadTask.activity;
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// The title and the address are joined by one space in a single text extra.
		intent.putExtra(Intent.EXTRA_TEXT, activity.title + " " + activity.url);
		// The chooser, titled with the share string, lets the user pick the receiving app.
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
	}
}
