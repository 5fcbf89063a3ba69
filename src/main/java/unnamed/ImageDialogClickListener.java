/*
 * Opens the full image viewer for the dialog's source, passed as the SourceID extra. It then
 * finishes the dialog activity so the dialog does not stay beneath the viewer in the back stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3361579.ImageViewDialogActivity;
import cn.ralrotra.client3361579.ImageViewerActivity;

public final class ImageDialogClickListener
  implements View.OnClickListener
{
  private ImageViewDialogActivity activity;

  public ImageDialogClickListener(ImageViewDialogActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    Intent intent = new Intent(this.activity, ImageViewerActivity.class);
    intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(this.activity));
    this.activity.startActivity(intent);
    this.activity.finish();
  }
}
