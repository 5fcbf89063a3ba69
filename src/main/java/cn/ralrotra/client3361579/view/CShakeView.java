/*
 * Shows what a shake of the device brought: a picture, a title and a summary in the shake layout.
 * init inflates the layout, keeps its item views, creates the shake listener and calls
 * ShakeViewStarter's shake. The item area stays as the layout has it until showItem fills it and
 * makes it visible, and the listener stops when the view leaves the window.
 */
package cn.ralrotra.client3361579.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import unnamed.ActionItem;
import unnamed.AppUtils;
import unnamed.ShakeItem;
import unnamed.ShakeListener;
import unnamed.ShakeViewStarter;

/**
 * Shake the phone for an item: the item the server draws shows below the picture, and a tap on it
 * runs its first action. The shakes are heard while the view is on screen.
 */
public class CShakeView extends LinearLayout {

	private BaseActivity activity;
	private ActionItem actionItem;
	private ShakeListener shakeListener;
	private ShakeItem shakeItem;
	private View itemView;
	private ImageView itemImage;
	private TextView itemTitle;
	private TextView itemSummary;

	public CShakeView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.actionItem = item;
		inflate(activity, R.layout.cshake, this);
		itemView = findViewById(R.id.shake_item);
		itemImage = (ImageView) findViewById(R.id.shake_item_image);
		itemTitle = (TextView) findViewById(R.id.shake_item_title);
		itemSummary = (TextView) findViewById(R.id.shake_item_summary);
		shakeListener = new ShakeListener(this);
		new ShakeViewStarter(this).shake();
	}

	/** Shows the item a shake brought. */
	public void showItem(ShakeItem item) {
		// Kept so that a later tap can find the item now on screen through getShakeItem.
		shakeItem = item;
		itemTitle.setText(item.title);
		itemSummary.setText(item.summary);
		// The default picture goes in first, so the previous item's picture does not stay while
		// the new one loads.
		itemImage.setImageBitmap(activity.defaultImage);
		// The same 160 by 160 size is used for the URL and for the loader.
		activity.imageLoader.loadImage(activity, AppUtils.getImageUrl(activity, item.imageUrl, 160, 160), itemImage, 160, 160, "", 0);
		itemView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// The listener is null if init never ran, since init is the only place that creates it.
		if (shakeListener != null)
			shakeListener.stop();
	}

	public static BaseActivity getActivity(CShakeView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(CShakeView v) {
		return v.actionItem;
	}

	public static ShakeListener getShakeListener(CShakeView v) {
		return v.shakeListener;
	}

	public static ShakeItem getShakeItem(CShakeView v) {
		return v.shakeItem;
	}

	public static View getItemView(CShakeView v) {
		return v.itemView;
	}
}
