/*
 * Posts a ProgressUpdater to the player activity's handler on each scheduled tick, moving the
 * display update onto that handler's thread.
 */
package unnamed;

import cn.ralrotra.client3361579.MediaPlayerActivity;

final class ProgressScheduler
  implements Runnable
{
  final MediaPreparedListener owner;

  ProgressScheduler(MediaPreparedListener owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    MediaPlayerActivity.getHandler(this.owner.activity).post(new ProgressUpdater(this));
  }
}
