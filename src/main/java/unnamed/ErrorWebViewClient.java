package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client3361579.ImageViewerActivity;
import cn.ralrotra.client3361579.R;

public final class ErrorWebViewClient extends WebViewClient
{
  private ImageViewerActivity activity;

  public ErrorWebViewClient(ImageViewerActivity paramImageViewerActivity)
  {
    this.activity = paramImageViewerActivity;
  }

  /**
   * Adds nothing beyond the default behavior.
   */
  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    super.onPageFinished(paramWebView, paramString);
  }

  /**
   * Shows a long toast made of a fixed prefix and the error description. The error code and the
   * failing URL are not shown.
   */
  public final void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2)
  {
    ImageViewerActivity localImageViewerActivity = this.activity;
    StringBuilder localStringBuilder = new StringBuilder();
    String str = this.activity.getString(R.string.web_error);
    localStringBuilder.append(str).append(": ").append(paramString1);
    Toast.makeText(localImageViewerActivity, localStringBuilder.toString(), 1).show();
  }
}
