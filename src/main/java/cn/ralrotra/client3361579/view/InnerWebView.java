/*
 * Sets up a JavaScript-enabled web view with its own client, a chrome client wrapping a plain
 * WebChromeClient, and a download listener. It then takes over the activity's result callback to
 * answer the page's file requests. mUploadMessage is the pending answer; it is set outside this
 * class and answered once here. The back key walks historyback instead of the web view's own
 * history.
 */
package cn.ralrotra.client3361579.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.Stack;

import cn.ralrotra.client3361579.BaseActivity;
import unnamed.ActivityResultCallback;
import unnamed.DownloadConfirmListener2;
import unnamed.FileChooserChromeClient2;
import unnamed.HistoryEntry;
import unnamed.InnerWebViewClient;

/**
 * A web page inside the app: it keeps its own back history and the page's title, asks before
 * downloads, shows the page's alerts and lets it pick files.
 */
public class InnerWebView extends WebView {

	public Activity context;
	public Handler mHandler = new Handler();
	public Stack historyback = new Stack();
	public String OrgTitle = "";
	public ValueCallback mUploadMessage;

	public InnerWebView(BaseActivity activity) {
		super(activity);
		context = activity;
		getSettings().setJavaScriptEnabled(true);
		setWebViewClient(new InnerWebViewClient(this));
		setWebChromeClient(new FileChooserChromeClient2(this, new WebChromeClient()));
		setDownloadListener(new DownloadConfirmListener2(this));
		// the file the page asked for (request 1)
		activity.resultCallback = new ActivityResultCallback() {
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				if (requestCode == 1 && mUploadMessage != null) {
					mUploadMessage.onReceiveValue(data == null || resultCode != Activity.RESULT_OK ? null : data.getData());
					mUploadMessage = null;
				}
			}
		};
	}

	/** Back goes to the page before, as long as there is one. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With one entry or none, the key falls through to WebView. Otherwise both the current
		// entry and the one before it are popped, and that earlier entry's url is loaded.
		if (keyCode == KeyEvent.KEYCODE_BACK && historyback.size() > 1) {
			historyback.pop();
			loadUrl(((HistoryEntry) historyback.pop()).url);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
