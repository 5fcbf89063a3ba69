/*
 * Seeks the media player when the user drags the seek bar. The bar position is scaled to the
 * player's duration, and programmatic progress changes are ignored.
 */
package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client3361579.MediaPlayerActivity;

public final class SeekBarProgressListener
	implements android.widget.SeekBar.OnSeekBarChangeListener
{

	private MediaPlayerActivity activity;

	public SeekBarProgressListener(MediaPlayerActivity activity)
	{
		this.activity = activity;
	}

	public final void onStopTrackingTouch(SeekBar seekbar)
	{
	}

	public final void onStartTrackingTouch(SeekBar seekbar)
	{
	}

	public final void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser)
	{
		if(fromUser)
		{
			// The position is scaled by the bar max. For example, progress 50 of max 100 on a
			// 200000 ms track seeks to 100000 ms.
			MediaPlayerActivity.getPlayer(activity).seekTo((int)(((double)progress * 1.0D / (double)seekbar.getMax()) * (double)MediaPlayerActivity.getPlayer(activity).getDuration()));
			seekbar.setProgress(progress);
		}
	}
}
