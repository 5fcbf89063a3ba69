package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.ImageViewerActivity;

public final class ActionClickListener
  implements View.OnClickListener
{
  private ImageViewerActivity activity;

  public ActionClickListener(ImageViewerActivity paramImageViewerActivity)
  {
    this.activity = paramImageViewerActivity;
  }

  /**
   * Each click flips the control panel between shown and hidden.
   */
  public final void onClick(View paramView)
  {
    this.activity.controlPanel.toggle();
  }
}
