/*
 * Shows the WebView's load progress in the activity's window progress bar. The 0 to 100 page
 * progress is scaled to the window's 0 to 10000 range, so 45% becomes 4500.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3361579.ImageViewerActivity;

public final class ProgressChromeClient extends WebChromeClient
{
  private ImageViewerActivity activity;

  public ProgressChromeClient(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  public final void onProgressChanged(WebView view, int newProgress)
  {
    this.activity.setProgress(newProgress * 100);
  }
}
