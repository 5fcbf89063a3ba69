/*
 * Shows one picture full screen in a WebView with built-in zoom, loading the address that AppUtils
 * builds from the intent's "SourceID". A grid holds two actions for the picture, and a button
 * closes the screen. imageSource is kept on the activity so the listeners can read it through
 * getImageSource.
 */
package cn.ralrotra.client3361579;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.ActionClickListener;
import unnamed.ActionItem;
import unnamed.AppUtils;
import unnamed.ControlPanel;
import unnamed.ErrorWebViewClient;
import unnamed.FinishClickListener2;
import unnamed.ImageFocusTouchListener;
import unnamed.ImageListAdapter;
import unnamed.ImageTouchListener;
import unnamed.ProgressChromeClient;

/**
 * The picture of a source id on the whole screen, to zoom and move, with a panel to go home, save
 * the picture or close.
 */
public class ImageViewerActivity extends Activity {

	public ControlPanel controlPanel;
	private String imageSource;

	public static String getImageSource(ImageViewerActivity activity) {
		return activity.imageSource;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		// A window feature must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.image_viewer);
		imageSource = AppUtils.getPictureUrl(this, getIntent().getStringExtra("SourceID"), 0, 0);
		controlPanel = new ControlPanel(findViewById(R.id.viewer_panel));

		WebView webView = (WebView) findViewById(R.id.viewer_web);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setWebViewClient(new ErrorWebViewClient(this));
		webView.setWebChromeClient(new ProgressChromeClient(this));
		webView.setOnTouchListener(new ImageFocusTouchListener(this));
		webView.setOnClickListener(new ActionClickListener(this));
		// The page loads after the clients are set, so its errors and progress reach them.
		webView.loadUrl(imageSource);

		ArrayList items = new ArrayList();
		// The grid gets two ActionItems that carry only a type, 100 and 105, and nothing else.
		for (int type : new int[] { 100, 105 }) {
			ActionItem item = new ActionItem();
			item.type = type;
			items.add(item);
		}
		GridView menu = (GridView) findViewById(R.id.viewer_menu);
		menu.setAdapter(new ImageListAdapter(this, this, items));
		menu.setOnTouchListener(new ImageTouchListener(this));
		findViewById(R.id.viewer_close).setOnClickListener(new FinishClickListener2(this));
	}
}
