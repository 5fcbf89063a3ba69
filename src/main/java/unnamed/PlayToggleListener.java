/*
 * Toggles playback on click. While playing it shows the play icon and pauses; otherwise it shows
 * the pause icon and starts. Either way the button offers the opposite of the current state.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.MediaPlayerActivity;
import cn.ralrotra.client3361579.R;

public final class PlayToggleListener implements View.OnClickListener
{
	private MediaPlayerActivity activity;

	public PlayToggleListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (MediaPlayerActivity.getPlayer(this.activity).isPlaying()) {
			MediaPlayerActivity.getPlayButton(this.activity)
					.setImageResource(R.drawable.media_play);
			MediaPlayerActivity.getPlayer(this.activity).pause();
		} else {
			MediaPlayerActivity.getPlayButton(this.activity)
					.setImageResource(R.drawable.media_pause);
			MediaPlayerActivity.getPlayer(this.activity).start();
		}
	}
}
