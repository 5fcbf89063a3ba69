/*
 * Shows one receiver address. setData fills the text views from ReceiverInfo, shows the default
 * marker only for the default address, and wires confirm and modify to their listener classes. It
 * also registers this view as the activity's result callback. onActivityResult passes the modify
 * page's result down: when request 60234 comes back with result 10001, the same code and intent
 * become this activity's result and the activity finishes.
 */
package cn.ralrotra.client3361579.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import unnamed.ActivityResultCallback;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressConfirmClickListener;
import unnamed.ReceiverAddressModifyClickListener;
import unnamed.ReceiverInfo;

/**
 * One receiver address: it can be made the default address or modified. A modified address goes
 * back to the page below with the modify page's result.
 */
public class WeShopReceiverAddressDetailView extends LinearLayout implements ActivityResultCallback {

	private BaseActivity activity;
	private Handler handler;
	private LoadingDialog progressDialog;
	private ReceiverInfo receiverInfo;

	public WeShopReceiverAddressDetailView(Context context) {
		super(context);
	}

	public void setData(BaseActivity activity, ReceiverInfo info) {
		this.activity = activity;
		receiverInfo = info;
		handler = new Handler();
		progressDialog = LoadingDialog.create(activity);
		activity.setHeaderTitle(activity.getString(R.string.receiver_detail_title), null);
		LayoutInflater.from(activity).inflate(R.layout.weshop_receiver_address_detail, this);
		((TextView) findViewById(R.id.receiver_detail_name)).setText(info.receiverName);
		((TextView) findViewById(R.id.receiver_detail_mobile)).setText(info.mobileNumber);
		((TextView) findViewById(R.id.receiver_detail_address)).setText(info.fullAddress);
		((TextView) findViewById(R.id.receiver_detail_postcode)).setText(info.postCode);
		findViewById(R.id.receiver_detail_default).setVisibility(info.isDefault ? View.VISIBLE : View.GONE);
		findViewById(R.id.receiver_detail_confirm).setOnClickListener(new ReceiverAddressConfirmClickListener(this));
		findViewById(R.id.receiver_detail_modify).setOnClickListener(new ReceiverAddressModifyClickListener(this));
		// Registering here is what routes the modify page's result to onActivityResult.
		activity.resultCallback = this;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both codes must match; any other result leaves this page open and unchanged.
		if (requestCode == 60234 && resultCode == 10001) {
			// The returned intent is passed on as it came, with the same result code.
			activity.setResult(10001, data);
			// setResult comes before finish so the result is delivered to the page below.
			activity.finish();
		}
	}

	public static BaseActivity getActivity(WeShopReceiverAddressDetailView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopReceiverAddressDetailView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(WeShopReceiverAddressDetailView view) {
		return view.progressDialog;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView view) {
		return view.receiverInfo;
	}
}
