/*
 * Updates the time text and progress bar from the media player, but only while it is playing. A
 * paused player leaves both as they were.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3361579.MediaPlayerActivity;

final class ProgressUpdater
  implements Runnable
{
  private ProgressScheduler tick;

  ProgressUpdater(ProgressScheduler tick)
  {
    this.tick = tick;
  }

  public final void run()
  {
    if (MediaPlayerActivity.getPlayer(this.tick.owner.activity).isPlaying())
    {
      float position = MediaPlayerActivity.getPlayer(this.tick.owner.activity).getCurrentPosition();
      int duration = MediaPlayerActivity.getPlayer(this.tick.owner.activity).getDuration();
      TextView timeText = MediaPlayerActivity.getTimeText(this.tick.owner.activity);
      StringBuilder text = new StringBuilder();
      text.append(MediaPlayerActivity.formatTime((int)position));
      text.append(" / ").append(MediaPlayerActivity.formatTime(duration));
      timeText.setText(text.toString());
      // Position is a float, so the division is fractional. At 30000 of 120000 ms the fraction is
      // 0.25, and a bar max of 1000 gets 250.
      float fraction = position / duration;
      MediaPlayerActivity.getProgressBar(this.tick.owner.activity).setProgress((int)(fraction * MediaPlayerActivity.getProgressBar(this.tick.owner.activity).getMax()));
    }
  }
}
