/*
 * Lists the user's receiver addresses. setData builds a full-size ListView with a
 * ReceiverAddressAdapter and makes this view the activity's result callback. Whenever request
 * 60234 returns, with any result code, a ReceiverListReloadTask runs. setAddressList swaps in the
 * new list and tells the adapter to redraw.
 */
package cn.ralrotra.client3361579.view;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import unnamed.ActivityResultCallback;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressAdapter;
import unnamed.ReceiverDetail;
import unnamed.ReceiverListReloadTask;

/**
 * The user's receiver addresses: a tap on a name picks the address, a tap on the phone opens it.
 * The list is loaded again whenever a page opened from here returns.
 */
public class WeShopReceiverAddressMgtView extends LinearLayout implements ActivityResultCallback {

	private BaseActivity activity;
	private ReceiverDetail addressList;
	private LoadingDialog progressDialog;
	private ReceiverAddressAdapter adapter;

	public WeShopReceiverAddressMgtView(Context context) {
		super(context);
	}

	public void setData(BaseActivity activity, ReceiverDetail detail) {
		this.activity = activity;
		addressList = detail;
		progressDialog = LoadingDialog.create(activity);
		activity.setHeaderTitle(activity.getString(R.string.receiver_list_title), null);
		ListView list = new ListView(activity);
		// The adapter receives this view rather than the list, so replacing addressList through
		// setAddressList is enough to change what it can reach.
		adapter = new ReceiverAddressAdapter(this, activity);
		list.setAdapter(adapter);
		addView(list, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		activity.resultCallback = this;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result code and data are ignored, so the list reloads even when the opened page was
		// cancelled.
		if (requestCode == 60234)
			new ReceiverListReloadTask(this).execute();
	}

	public static BaseActivity getActivity(WeShopReceiverAddressMgtView view) {
		return view.activity;
	}

	public static ReceiverDetail getAddressList(WeShopReceiverAddressMgtView view) {
		return view.addressList;
	}

	public static void setAddressList(WeShopReceiverAddressMgtView view, ReceiverDetail detail) {
		view.addressList = detail;
		// The adapter is notified so the rows are drawn again for the new list; as with any
		// adapter, this belongs on the UI thread.
		view.adapter.notifyDataSetChanged();
	}

	public static LoadingDialog getProgressDialog(WeShopReceiverAddressMgtView view) {
		return view.progressDialog;
	}
}
