/*
 * Chrome client that answers web page file-upload requests by opening the system picker, and shows
 * JavaScript alerts as native dialogs. Each chooser stores the page's callback in the web view's
 * mUploadMessage and starts the picker with request code 1. The chosen file therefore arrives in
 * the context's activity result handler under that code, and the callback must be taken from that
 * field.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3361579.MyWebChromeClient;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.InnerWebView;

public final class FileChooserChromeClient2 extends MyWebChromeClient
{
	private InnerWebView webView;
	public FileChooserChromeClient2(InnerWebView webView,WebChromeClient uch) {
		super(uch);
        this.webView=webView;
    }
	
	@Override
	@TargetApi(Build.VERSION_CODES.ECLAIR)
    public final void openFileChooser(final ValueCallback uploadMsg, final String acceptType, final String capture) {
		// The three- and two-argument forms overwrite any pending callback and always request
		// images, whatever acceptType says.
		webView.mUploadMessage=uploadMsg;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        webView.context.startActivityForResult(Intent.createChooser(intent,
        		webView.context.getString(R.string.select_file)),
                1);
    }

	  @Override
	  @TargetApi(Build.VERSION_CODES.ECLAIR)
    public final void openFileChooser(final ValueCallback uploadMsg, final String acceptType) {
		  webView.mUploadMessage=uploadMsg;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        webView.context.startActivityForResult(Intent.createChooser(intent,
        		webView.context.getString(R.string.select_file)),
                1);
    }



	  @Override
	  public final void  openFileChooser(final ValueCallback uploadMsg) {
	        // Only this form refuses a new request while a callback is still pending, and it
	        // accepts any file type.
	        if (webView.mUploadMessage!=null)
	        {
	        	return;
	        }
	        webView.mUploadMessage=uploadMsg;
	        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
	        intent.addCategory(Intent.CATEGORY_OPENABLE);
	        intent.setType("*/*");
	        webView.context.startActivityForResult(Intent.createChooser(intent,
	        		webView.context.getString(R.string.select_upload_file)),
	                1);
	    }

	  @Override
	  public final boolean onJsAlert(final WebView view, final String url, final String message, final JsResult jsResult)
	  {
		  AlertDialog.Builder b = new AlertDialog.Builder(webView.context)
	                .setTitle(R.string.system_msg)
	                .setMessage(message)
	                .setNegativeButton(R.string.confirm,new JsAlertCancelListener(this));
	            b.setCancelable(true);
	            b.create();
	            b.show();
	        // The alert result is cancelled at once rather than when the dialog closes, so the
	        // page's script resumes without waiting. Returning true stops the web view from
	        // showing its own alert.
	        jsResult.cancel();
	        return true;
	    }
}
