package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.ralrotra.client3361579.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener
  implements MediaPlayer.OnPreparedListener
{
  final MediaPlayerActivity activity;

  public MediaPreparedListener(MediaPlayerActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Runs once the source is ready. It hides the loading view, shows the time text and starts
   * playback.
   */
  public final void onPrepared(MediaPlayer player)
  {
    MediaPlayerActivity.getLoadingView(this.activity).setVisibility(View.GONE);
    MediaPlayerActivity.getTimeText(this.activity).setVisibility(View.VISIBLE);
    MediaPlayerActivity.getTitleText(this.activity).setText("film");
    player.start();
    // Progress ticks begin one second after start and then repeat every second.
    MediaPlayerActivity.getScheduler(this.activity).scheduleAtFixedRate(new ProgressScheduler(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
  }
}
