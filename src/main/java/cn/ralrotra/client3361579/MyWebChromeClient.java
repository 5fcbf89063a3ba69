/*
 * Turns the WebView's onShowFileChooser call into one of the openFileChooser overloads, which do
 * nothing here. It forwards only progress and title changes to the wrapped client; every other
 * callback keeps WebChromeClient's own behaviour.
 */
package cn.ralrotra.client3361579;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A chrome client that hands progress and titles to the one it wraps, and offers
 * the file pickers of its subclasses: the WebView's file chooser calls openFileChooser, with
 * images only when the page asks for images.
 */
public class MyWebChromeClient extends WebChromeClient {

	private WebChromeClient delegate;

	public MyWebChromeClient(WebChromeClient delegate) {
		this.delegate = delegate;
	}

	public void openFileChooser(ValueCallback uploadMsg) {
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
	}

	@Override
	public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
		// Wraps the one-Uri callback, so a single pick reaches the WebView as a one-element array
		// and no pick reaches it as null.
		ValueCallback<Uri> single = new ValueCallback<Uri>() {
			public void onReceiveValue(Uri uri) {
				filePathCallback.onReceiveValue(uri == null ? null : new Uri[] { uri });
			}
		};
		String[] types = params.getAcceptTypes();
		if (types.length > 0 && types[0].startsWith("image"))
			openFileChooser(single, types[0], "");
		else
			openFileChooser(single);
		// Returning true tells the WebView that the chooser is handled here and that
		// filePathCallback will be called.
		return true;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		delegate.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		delegate.onReceivedTitle(view, title);
	}
}
