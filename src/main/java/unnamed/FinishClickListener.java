/*
 * Closes the media player activity whenever the attached view is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.MediaPlayerActivity;

public final class FinishClickListener
	implements android.view.View.OnClickListener
{

	private MediaPlayerActivity activity;

	public FinishClickListener(MediaPlayerActivity mediaplayeractivity)
	{
		activity = mediaplayeractivity;
	}

	public final void onClick(View view)
	{
		activity.finish();
	}
}
