/*
 * Adds file-upload and alert handling to the chrome client used by the HTML mode screen. Each
 * openFileChooser overload stores the WebView's ValueCallback on the activity and opens a system
 * chooser with request code 1. JavaScript alerts become a non-cancelable native dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3361579.HtmlModeActivity;
import cn.ralrotra.client3361579.MyWebChromeClient;
import cn.ralrotra.client3361579.R;

final class FileChooserChromeClient extends MyWebChromeClient
{
  private HtmlModeInitTask owner;

  FileChooserChromeClient(HtmlModeInitTask owner, WebChromeClient delegate)
  {
    super(delegate);
    this.owner = owner;
  }

  public final void openFileChooser(ValueCallback callback)
  {
    // While a callback is still stored, this overload starts no new chooser and does not store the
    // new callback.
    if (HtmlModeActivity.getUploadCallback(this.owner.host.activity) == null)
    {
      HtmlModeActivity.setUploadCallback(this.owner.host.activity, callback);
      Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
      intent.addCategory(Intent.CATEGORY_OPENABLE);
      intent.setType("*/*");
      this.owner.host.activity.startActivityForResult(Intent.createChooser(intent, this.owner.host.activity.getString(R.string.choose_file)), 1);
    }
  }

  /**
   * Unlike the one-argument form, this form and the three-argument form ignore acceptType and
   * capture, always ask for images and overwrite any stored callback.
   */
  public final void openFileChooser(ValueCallback callback, String acceptType)
  {
    HtmlModeActivity.setUploadCallback(this.owner.host.activity, callback);
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    intent.setType("image/*");
    this.owner.host.activity.startActivityForResult(Intent.createChooser(intent, this.owner.host.activity.getString(R.string.choose_image)), 1);
  }

  public final void openFileChooser(ValueCallback callback, String acceptType, String capture)
  {
    HtmlModeActivity.setUploadCallback(this.owner.host.activity, callback);
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    intent.setType("image/*");
    this.owner.host.activity.startActivityForResult(Intent.createChooser(intent, this.owner.host.activity.getString(R.string.choose_image)), 1);
  }

  public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.host.activity).setTitle(R.string.system_msg).setMessage(message)
        .setNegativeButton(R.string.confirm, new AlertConfirmClickListener(this));
    builder.setCancelable(false);
    builder.create();
    builder.show();
    // The page's alert result is cancelled at once rather than when the dialog button is pressed,
    // so the script's alert call returns without waiting. Returning true suppresses the WebView's
    // own alert.
    result.cancel();
    return true;
  }
}
