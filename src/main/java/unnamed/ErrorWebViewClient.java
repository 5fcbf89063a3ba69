/*
 * Reports page load errors in the image viewer as a long toast made of the localized error text
 * and the WebView's description. Page completion only defers to the default behaviour.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client3361579.ImageViewerActivity;
import cn.ralrotra.client3361579.R;

public final class ErrorWebViewClient extends WebViewClient
{
  private ImageViewerActivity activity;

  public ErrorWebViewClient(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  public final void onPageFinished(WebView view, String url)
  {
    super.onPageFinished(view, url);
  }

  public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    Toast.makeText(this.activity, this.activity.getString(R.string.web_error) + ": " + description, Toast.LENGTH_LONG).show();
  }
}
