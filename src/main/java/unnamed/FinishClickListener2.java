/*
 * Closes the image viewer activity when the view it is attached to is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.ImageViewerActivity;

public final class FinishClickListener2
  implements View.OnClickListener
{
  private ImageViewerActivity activity;

  public FinishClickListener2(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View v)
  {
    this.activity.finish();
  }
}
