/*
 * Toggles the image viewer's control panel on each click of the view it is attached to.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.ImageViewerActivity;

public final class ActionClickListener
  implements View.OnClickListener
{
  private ImageViewerActivity activity;

  public ActionClickListener(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    this.activity.controlPanel.toggle();
  }
}
