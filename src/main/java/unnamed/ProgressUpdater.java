package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3361579.MediaPlayerActivity;

final class ProgressUpdater
  implements Runnable
{
  private ProgressScheduler tick;

  ProgressUpdater(ProgressScheduler paramProgressScheduler)
  {
    this.tick = paramProgressScheduler;
  }

  public final void run()
  {
    // Nothing is updated while paused, so the text and bar keep their last values.
    if (MediaPlayerActivity.getPlayer(this.tick.owner.activity).isPlaying())
    {
      float f1 = MediaPlayerActivity.getPlayer(this.tick.owner.activity).getCurrentPosition();
      int i = MediaPlayerActivity.getPlayer(this.tick.owner.activity).getDuration();
      TextView localTextView = MediaPlayerActivity.getTimeText(this.tick.owner.activity);
      StringBuilder localStringBuilder = new StringBuilder();
      localStringBuilder.append(MediaPlayerActivity.formatTime((int)f1));
      localStringBuilder.append(" / ").append(MediaPlayerActivity.formatTime(i));
      localTextView.setText(localStringBuilder.toString());
      // The division is done in float so the fraction is not truncated. For example, 30000 of
      // 120000 ms with a bar max of 100 gives 25.
      float f2 = f1 / i;
      MediaPlayerActivity.getProgressBar(this.tick.owner.activity).setProgress((int)(f2 * MediaPlayerActivity.getProgressBar(this.tick.owner.activity).getMax()));
    }
  }
}
