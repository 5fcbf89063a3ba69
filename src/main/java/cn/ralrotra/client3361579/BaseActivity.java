package cn.ralrotra.client3361579;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;

import cn.ralrotra.client3361579.component.LayoutRelative;
import cn.ralrotra.client3361579.view.ActionView;
import unnamed.ActionCallback;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ActivityResultCallback;
import unnamed.AppUtils;
import unnamed.BaseTouchListener;
import unnamed.Callback;
import unnamed.DestroyCallback;
import unnamed.HideViewClickListener;
import unnamed.HideViewRunnable;
import unnamed.ImageLoader;
import unnamed.IndexToggleClickListener;
import unnamed.InnerItem;
import unnamed.ListItemLayout;
import unnamed.ProgressiveUpdateTask;
import unnamed.SaveStateCallback;

/**
 * The screen every page of the app opens in: a title bar, the tabs of a module with several
 * pages, and the page itself, built from what the intent carries.
 */
public class BaseActivity extends Activity {

	public ImageLoader imageLoader = new ImageLoader();
	public Bitmap defaultImage;
	public int screenWidth;
	public TextView titleText;
	public View tipLayout;
	public LayoutRelative contentLayout;

	/** What the page in front registered to hear of. */
	public Callback callback;
	public ActionCallback actionCallback;
	public ActivityResultCallback resultCallback;
	public DestroyCallback destroyCallback;
	public SaveStateCallback saveStateCallback;

	private ActionItem actionItem;
	private InnerItem innerItem;
	private int selectedIndex;
	private boolean animating;
	private View tabMarker;
	private ArrayList tabs = new ArrayList();

	public static void setAnimating(BaseActivity activity, boolean animating) {
		activity.animating = animating;
	}

	/** Moves the tab marker by one step of its slide. */
	public static void animateStep(BaseActivity activity, int delta) {
		activity.tabMarker.offsetLeftAndRight(delta);
		activity.tabMarker.invalidate();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		if (getString(R.string.statisticsId).equals("2")) {
			AppUtils.init(this);
		}
		setContentView(R.layout.base);

		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.default_image);
		titleText = (TextView) findViewById(R.id.title_text);
		tipLayout = findViewById(R.id.tip);
		tipLayout.setOnClickListener(new HideViewClickListener(this));
		contentLayout = (LayoutRelative) findViewById(R.id.content);
		findViewById(R.id.title_bar).setOnTouchListener(new BaseTouchListener(this));

		Intent intent = getIntent();
		actionItem = (ActionItem) intent.getSerializableExtra("ActionItem");
		innerItem = (InnerItem) intent.getSerializableExtra("InnerItem");
		if (actionItem != null)
			titleText.setText(actionItem.title);
		if (innerItem != null && innerItem.showTabs)
			showTabs();
		showPage(intent);
	}

	/** Builds the view of the page that the intent carries into the content layout. */
	private void showPage(Intent intent) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
		if (actionItem != null && actionItem.type == 80)
			ActionView.open(this, actionItem, -1, innerItem, contentLayout, params);
	}

	/** One tab for each action of the module, the marker under the first. */
	private void showTabs() {
		LinearLayout row = (LinearLayout) findViewById(R.id.tab_row);
		ArrayList items = innerItem.group.items;
		for (int i = 0; i < items.size(); i++) {
			ListItemLayout tab = new ListItemLayout(this, this);
			tab.titleView.setText(((ActionItem) items.get(i)).title);
			tab.setOnClickListener(new IndexToggleClickListener(this, i));
			row.addView(tab, new LinearLayout.LayoutParams(0, -2, 1));
			tabs.add(tab);
		}
		tabMarker = findViewById(R.id.tab_marker);
		tabMarker.getLayoutParams().width = screenWidth / items.size();
		findViewById(R.id.tab_bar).setVisibility(View.VISIBLE);
		tipLayout.setVisibility(View.VISIBLE);
		contentLayout.postDelayed(new HideViewRunnable(this), 3000);
	}

	/** Shows tab i: the marker slides to it and its page loads in place of the one shown. */
	public void selectItem(int index, boolean animate) {
		if (innerItem == null || index == selectedIndex || animating)
			return;
		int distance = (index - selectedIndex) * tabMarker.getWidth();
		if (animate)
			new ProgressiveUpdateTask(this).execute(Integer.valueOf(Math.abs(distance)), Integer.valueOf(distance < 0 ? -20 : 20));
		else
			animateStep(this, distance);
		selectedIndex = index;
		callback = null;
		actionCallback = null;
		resultCallback = null;
		saveStateCallback = null;
		if (destroyCallback != null)
			destroyCallback.onDestroy();
		destroyCallback = null;
		contentLayout.removeAllViews();
		actionItem = (ActionItem) innerItem.group.items.get(index);
		titleText.setText(actionItem.title);
		ActionDispatcher.open(this, actionItem, -1, innerItem, contentLayout, new RelativeLayout.LayoutParams(-1, -1));
	}

	/** Moves to the next (1) or previous (-1) tab; false when there is none. */
	public boolean selectNext(int step) {
		if (innerItem == null || selectedIndex + step < 0 || selectedIndex + step >= tabs.size())
			return false;
		selectItem(selectedIndex + step, true);
		return true;
	}

	/** Sets the title; actions for the page's menu may come with it. */
	public void setHeaderTitle(String title, ArrayList actions) {
		if (title != null)
			titleText.setText(title);
	}

	/** Hands the data of the page in front to the screen. */
	public void applyPageData(Object data) {
	}

	/** A touch anywhere on the page hides the tip. */
	public void handleTouch() {
		tipLayout.setVisibility(View.GONE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (getString(R.string.statisticsId).equals("1")) {
			NdAnalytics.onStartSession(this);
		} else if (getString(R.string.statisticsId).equals("2")) {
			AppUtils.startTracking(this);
		}
		if (callback != null)
			callback.onRefresh();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (getString(R.string.statisticsId).equals("1")) {
			NdAnalytics.onStopSession(this);
		} else if (getString(R.string.statisticsId).equals("2")) {
			AppUtils.stopTracking(this);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (saveStateCallback != null)
			saveStateCallback.onSaveState(outState);
	}

	@Override
	protected void onDestroy() {
		if (destroyCallback != null)
			destroyCallback.onDestroy();
		super.onDestroy();
	}

	/**
	 * The pages this one opened answer with: 1 close, 2 reload, 6 close and reload the one
	 * below, 7 go home, 8 go home and load the app again.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCallback != null)
			resultCallback.onActivityResult(requestCode, resultCode, data);
		if (requestCode != 60234)
			return;
		switch (resultCode) {
		case 1:
			finish();
			break;
		case 2:
			if (actionCallback != null)
				actionCallback.onReload();
			break;
		case 6:
			setResult(2);
			finish();
			break;
		case 7:
			Intent homeIntent = new Intent(this, main.class);
			homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			homeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(homeIntent);
			break;
		case 8:
			Intent mainIntent = new Intent(this, main.class);
			mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			mainIntent.putExtra("RELOAD", true);
			startActivity(mainIntent);
			break;
		}
	}
}
