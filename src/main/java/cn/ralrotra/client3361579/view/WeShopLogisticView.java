/*
 * Shows a parcel-tracking page: setData stores the activity and creates a loading dialog. It then
 * draws one tab per parcel, followed by the carrier line and steps of the data given. showTabs and
 * showTracking both clear their containers before filling them, so calling them again with new
 * data redraws in place. Each tab's listener receives the whole tab list and its own tab.
 */
package cn.ralrotra.client3361579.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.LogisticData;
import unnamed.LogisticItemClickListener;

/**
 * The tracking of an order's parcels: a tab for each parcel, its carrier and number, and its
 * steps, the newest first.
 */
public class WeShopLogisticView extends LinearLayout {

	private BaseActivity activity;
	private LoadingDialog progressDialog;
	private Handler handler = new Handler();

	public WeShopLogisticView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_logistic, this);
	}

	public void setData(BaseActivity activity, LogisticData data) {
		this.activity = activity;
		progressDialog = LoadingDialog.create(activity);
		showTabs(data.tabs, getTabLayout(this));
		showTracking(this, data);
	}

	/** One tab for each parcel, the selected one marked. */
	public void showTabs(List tabs, LinearLayout container) {
		container.removeAllViews();
		for (int i = 0; i < tabs.size(); i++) {
			ActionItem tab = (ActionItem) tabs.get(i);
			TextView text = new TextView(getContext());
			text.setText(tab.title);
			text.setGravity(Gravity.CENTER);
			// Padding values are in pixels, not density-independent units.
			text.setPadding(0, 12, 0, 12);
			// The selected tab has white text on a solid green background; the others have dark
			// gray text on a transparent one.
			text.setTextColor(tab.selected ? Color.WHITE : Color.DKGRAY);
			text.setBackgroundColor(tab.selected ? 0xFF2E7D32 : Color.TRANSPARENT);
			text.setOnClickListener(new LogisticItemClickListener(this, tabs, tab));
			// Width 0 with weight 1 gives every tab an equal share of the row, so three tabs each
			// take a third.
			container.addView(text, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
	}

	public static void showTracking(WeShopLogisticView view, LogisticData data) {
		((TextView) view.findViewById(R.id.logistic_number)).setText(view.getResources().getString(R.string.logistic_number, data.company, data.number));
		LinearLayout traces = (LinearLayout) view.findViewById(R.id.logistic_traces);
		traces.removeAllViews();
		for (int i = 0; i < data.traces.size(); i++) {
			TextView text = new TextView(view.getContext());
			// Each step is an array whose first two entries are shown on two lines, in the order
			// the data lists the steps.
			text.setText(data.traces.get(i)[0] + "\n" + data.traces.get(i)[1]);
			text.setPadding(0, 8, 0, 8);
			traces.addView(text);
		}
	}

	public static LinearLayout getTabLayout(WeShopLogisticView view) {
		// Looked up on each call from the layout inflated in the constructor, so it works before
		// setData.
		return (LinearLayout) view.findViewById(R.id.logistic_tabs);
	}

	public static BaseActivity getBaseActivity(WeShopLogisticView view) {
		return view.activity;
	}

	public static LoadingDialog getProgressDialog(WeShopLogisticView view) {
		return view.progressDialog;
	}

	public static Handler getUiHandler(WeShopLogisticView view) {
		return view.handler;
	}
}
