package unnamed;

import android.media.MediaPlayer;

import cn.ralrotra.client3361579.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener
  implements MediaPlayer.OnPreparedListener
{
  final MediaPlayerActivity activity;

  public MediaPreparedListener(MediaPlayerActivity paramMediaPlayerActivity)
  {
    this.activity = paramMediaPlayerActivity;
  }

  /**
   * Runs once the source is ready. It hides the loading view (8 is GONE), shows the time text (0
   * is VISIBLE) and starts playback.
   */
  public final void onPrepared(MediaPlayer paramMediaPlayer)
  {
    MediaPlayerActivity.getLoadingView(this.activity).setVisibility(8);
    MediaPlayerActivity.getTimeText(this.activity).setVisibility(0);
    MediaPlayerActivity.getTitleText(this.activity).setText("film");
    paramMediaPlayer.start();
    // Progress ticks begin one second after start and then repeat every second.
    MediaPlayerActivity.getScheduler(this.activity).scheduleAtFixedRate(new ProgressScheduler(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
  }
}
