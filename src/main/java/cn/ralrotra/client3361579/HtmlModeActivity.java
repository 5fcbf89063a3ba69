/*
 * Shows web content described by a WebModeInfo passed in the intent. onCreate applies its window
 * and orientation options, inflates the htmlmode layout and hands the rest of the loading to an
 * HtmlLoadTask on a background thread. The back key steps back through the WebView's history
 * before exiting the application, and onActivityResult routes file-chooser results to the pending
 * upload callback and result codes from request 60234 to closing, reloading or returning to main.
 * Static accessors let classes that receive the activity read and set its private views and flags.
 */
package cn.ralrotra.client3361579;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.analytics.NdAnalytics;

import java.util.Stack;
import java.util.concurrent.CountDownLatch;

import unnamed.AdInfo;
import unnamed.AppUtils;
import unnamed.HideIconTask;
import unnamed.HtmlLoadTask;
import unnamed.HtmlWebClient;
import unnamed.WebModeInfo;

public class HtmlModeActivity extends Activity {

	private LinearLayout rootLayout;
	public Stack history = new Stack();
	public WebView webView;
	public WebModeInfo webModeInfo;
	public AdInfo advInfo;
	/**
	 * url starts empty and is shown after the app name in the title by onResume.
	 */
	public String url = "",sourceUrl,title;
	public Handler handler = new Handler();
	private HtmlWebClient webClient;
	private ValueCallback uploadCallback;
	/**
	 * contentHeight is set once in onCreate to the display height in pixels minus 70.
	 */
	private int touchY, contentHeight;
	private ImageView backButton, forwardButton, stopButton, refreshButton,toolbarButton,shareButton;
	private LinearLayout toolbar;
	/**
	 * Static, so one latch with count 1 is shared by every instance; once counted down it stays
	 * open for later instances too.
	 */
	private static CountDownLatch readyLatch = new CountDownLatch(1);
	private boolean dragging = false,dragged = false,iconShown = false;
	private Runnable hideIconRunnable = new HideIconTask(this);

	/**
	 * Except setIconShown, each setter stores its argument and returns it.
	 */
	public static int setTouchY(HtmlModeActivity activity, int touchY) {
		activity.touchY = touchY;
		return touchY;
	}

	public static ValueCallback setUploadCallback(HtmlModeActivity activity, ValueCallback uploadCallback) {
		activity.uploadCallback = uploadCallback;
		return uploadCallback;
	}

	public static ImageView setBackButton(HtmlModeActivity activity, ImageView backButton) {
		activity.backButton = backButton;
		return backButton;
	}

	public static LinearLayout setToolbar(HtmlModeActivity activity, LinearLayout toolbar) {
		activity.toolbar = toolbar;
		return toolbar;
	}

	public static HtmlWebClient setWebClient(HtmlModeActivity activity, HtmlWebClient webClient) {
		activity.webClient = webClient;
		return webClient;
	}

	public static Runnable getHideIconRunnable(HtmlModeActivity activity) {
		return activity.hideIconRunnable;
	}

	/**
	 * Returns the class-wide latch, not a per-activity one.
	 */
	public static CountDownLatch getReadyLatch() {
		return readyLatch;
	}

	public static boolean setDragging(HtmlModeActivity activity, boolean dragging) {
		activity.dragging = dragging;
		return dragging;
	}

	public static ImageView setForwardButton(HtmlModeActivity activity, ImageView forwardButton) {
		activity.forwardButton = forwardButton;
		return forwardButton;
	}

	public static LinearLayout getRootLayout(HtmlModeActivity activity) {
		return activity.rootLayout;
	}

	public static boolean setDragged(HtmlModeActivity activity, boolean dragged) {
		activity.dragged = dragged;
		return dragged;
	}

	public static ImageView setShareButton(HtmlModeActivity activity, ImageView shareButton) {
		activity.shareButton = shareButton;
		return shareButton;
	}

	public static HtmlWebClient getWebClient(HtmlModeActivity activity) {
		return activity.webClient;
	}

	// The flag is always set to true, whatever value is passed
	public static boolean setIconShown(HtmlModeActivity activity, boolean iconShown) {
		activity.iconShown = true;
		return true;
	}

	public static ImageView setStopButton(HtmlModeActivity activity, ImageView stopButton) {
		activity.stopButton = stopButton;
		return stopButton;
	}

	public static boolean isIconShown(HtmlModeActivity activity) {
		return activity.iconShown;
	}

	public static ImageView getToolbarButton(HtmlModeActivity activity) {
		return activity.toolbarButton;
	}

	public static ImageView setRefreshButton(HtmlModeActivity activity, ImageView refreshButton) {
		activity.refreshButton = refreshButton;
		return refreshButton;
	}

	public static ImageView getBackButton(HtmlModeActivity activity) {
		return activity.backButton;
	}

	public static ImageView setToolbarButton(HtmlModeActivity activity, ImageView toolbarButton) {
		activity.toolbarButton = toolbarButton;
		return toolbarButton;
	}

	public static ImageView getForwardButton(HtmlModeActivity activity) {
		return activity.forwardButton;
	}

	public static ImageView getStopButton(HtmlModeActivity activity) {
		return activity.stopButton;
	}

	public static ImageView getRefreshButton(HtmlModeActivity activity) {
		return activity.refreshButton;
	}

	public static int getTouchY(HtmlModeActivity activity) {
		return activity.touchY;
	}

	public static ImageView getShareButton(HtmlModeActivity activity) {
		return activity.shareButton;
	}

	public static boolean isDragging(HtmlModeActivity activity) {
		return activity.dragging;
	}

	public static int getContentHeight(HtmlModeActivity activity) {
		return activity.contentHeight;
	}

	public static boolean isDragged(HtmlModeActivity activity) {
		return activity.dragged;
	}

	public static LinearLayout getToolbar(HtmlModeActivity activity) {
		return activity.toolbar;
	}

	public static ValueCallback getUploadCallback(HtmlModeActivity activity) {
		return activity.uploadCallback;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		MyApplication.instance.addActivity(this);
        if(getString(R.string.statisticsId).equals("2")){
			AppUtils.init(this);
		}
		
		Intent intent = getIntent();

		webModeInfo = (WebModeInfo) intent.getSerializableExtra("WebModeInfo");
		advInfo = (AdInfo) intent.getSerializableExtra("advInfo");

		// Computed before any layout: for a 1920-pixel display it is 1850.
		contentHeight = getResources().getDisplayMetrics().heightPixels - 70;
		
		// webModeInfo must be in the intent; the window feature and flags are set before
		// setContentView below, which a feature request requires.
		if (webModeInfo.noTitle) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		} else {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			setTitle(R.string.loading);
		}
		// Landscape wins when both flags are set; with neither, the orientation is left to the
		// system.
		if (webModeInfo.landscape) 
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		else{
			if(webModeInfo.portrait) 
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	
		setContentView(R.layout.htmlmode);

		rootLayout = (LinearLayout) findViewById(R.id.rootLayout);

		// Nothing in onCreate assigns webView, so onKeyDown checks it for null.
		new Thread(new HtmlLoadTask(this)).start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(getString(R.string.statisticsId).equals("1")){
        	NdAnalytics.onStopSession(this);
        }
		else if(getString(R.string.statisticsId).equals("2")){
			AppUtils.stopTracking(this);
		}
	}

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		switch (getResources().getConfiguration().orientation) {
		case Configuration.ORIENTATION_LANDSCAPE:
			break;
		case Configuration.ORIENTATION_PORTRAIT:
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		try
		{
			if(getString(R.string.statisticsId).equals("1")){
	        	NdAnalytics.onStartSession(this);
	        }
			else if(getString(R.string.statisticsId).equals("2")){
				AppUtils.startTracking(this);
			}
			// With a title, the parent activity's title becomes the app name, a dash and the
			// current url, read as HTML; any failure in this block, such as having no parent, is
			// ignored.
			if (!webModeInfo.noTitle)
				getParent().setTitle(Html.fromHtml(getString(R.string.app_name) + "-" + url));
			else
			{
				requestWindowFeature(Window.FEATURE_NO_TITLE);
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
		}
		catch (Exception e)
		{

		}
	}

	/**
	 * Back goes to the previous page while the WebView has one; otherwise it exits the whole
	 * application and returns false, so the key is not marked as handled.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (!(keyCode == KeyEvent.KEYCODE_BACK)) 
			return super.onKeyDown(keyCode, event);
		else if (webView != null && webView.canGoBack()) {
			webView.goBack();
			return true;
		} else {
			MyApplication.instance.exit();
			return false;
		}
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		// File chooser result: a cancel or empty result passes null, and the callback is cleared
		// so it is answered only once.
		case 1:
			if (uploadCallback != null) {
				Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
				uploadCallback.onReceiveValue(result);
				uploadCallback = null;
			}
			break;

		// Result codes from an activity launched with request 60234.
		case 60234:
			switch (resultCode) {
			case 1:
				finish();
				break;

			case 2:
				webView.reload();
				break;

			// Passes result 2 up, which an HtmlModeActivity that started this one with request
			// 60234 handles by reloading its page.
			case 6:
				setResult(2);
				finish();
				break;

			// Returns to main, keeping an instance already on top through SINGLE_TOP.
			case 7:
				Intent tabIntent = new Intent(this, main.class);
				tabIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				tabIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(tabIntent);
				break;

			// Also clears back to main but without SINGLE_TOP, and sets RELOAD to true.
			case 8:
				Intent mainIntent = new Intent(this, main.class);
				mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				mainIntent.putExtra("RELOAD", true);
				startActivity(mainIntent);
				break;
			}
			break;

		default:
			break;
		}
	}

}
