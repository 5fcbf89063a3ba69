/*
 * Builds a plain list of pay types from the ActionItem's comma-separated payTypeList, labelling
 * each row with the string resource pay_type_<n>. Picking a row shows a progress dialog and starts
 * PayTask2 with the chosen type. The dialog is kept in progressDialog so that dismissProgress can
 * close it later. An activity result with a "pay_result" extra is turned into a pay_result_<value>
 * message in a non-cancellable alert.
 */
package cn.ralrotra.client3361579;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AppUtils;
import unnamed.PayResponse;
import unnamed.PayTask2;
import unnamed.PaylistDialogListener;
import unnamed.PaylistHandler;

/**
 * Pays the order of the intent's ActionItem: the user picks a pay type of its payTypeList (1
 * Alipay, 2 UnionPay), the order is fetched and handed to that payment; once paid the screen
 * closes with the ResultCode it was given.
 */
public class PaylistActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	/** What the screen answers when the order is paid. */
	public static class PayConfig {
		/**
		 * Read from the intent's "ResultCode", or 2 when that extra is absent.
		 */
		public int resultCode;
	}

	public PayConfig payConfig = new PayConfig();
	private PayResponse payState;
	/**
	 * Built with this activity when it is constructed; getPayToken hands it out as a Handler.
	 */
	private PaylistHandler payToken = new PaylistHandler(this);
	private ProgressDialog progressDialog;
	private ActionItem payInfo;
	/**
	 * Integer pay type codes in the same order as the list rows, so a row position indexes this
	 * list directly.
	 */
	private ArrayList payTypes = new ArrayList();

	public static PayResponse getPayState(PaylistActivity activity) {
		return activity.payState;
	}

	/**
	 * Returns the value it sets, so a call can sit inside an expression.
	 */
	public static PayResponse setPayState(PaylistActivity activity, PayResponse payState) {
		activity.payState = payState;
		return payState;
	}

	/** Where the payment posts its answer. */
	public static Handler getPayToken(PaylistActivity activity) {
		return activity.payToken;
	}

	public static ProgressDialog setProgressDialog(PaylistActivity activity, ProgressDialog dialog) {
		activity.progressDialog = dialog;
		return dialog;
	}

	public void dismissProgress() {
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		payInfo = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		payConfig.resultCode = getIntent().getIntExtra("ResultCode", 2);
		ArrayList names = new ArrayList();
		// An empty payTypeList means both types, "1,2". After trimming, each entry must parse as
		// an integer and have a pay_type_<n> string; for example, " 2" gives type 2, labelled by
		// pay_type_2.
		for (String type : (payInfo.payTypeList.length() > 0 ? payInfo.payTypeList : "1,2").split(",")) {
			payTypes.add(Integer.valueOf(type.trim()));
			names.add(getString(getResources().getIdentifier("pay_type_" + type.trim(), "string", getPackageName())));
		}
		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, names));
		list.setOnItemClickListener(this);
		// contentLayout and setHeaderTitle belong to BaseActivity; the list fills its content
		// area.
		contentLayout.addView(list);
		setHeaderTitle(getString(R.string.paylist_title), null);
		// a pay type already chosen goes through at once
		if (payTypes.size() == 1)
			onItemClick(list, null, 0, 0);
	}

	/**
	 * onCreate also calls this directly, with a null view, when there is only one type; the method
	 * reads only the position.
	 */
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Replaces any earlier dialog reference, so dismissProgress closes only the latest dialog.
		progressDialog = AppUtils.showProgress(this, null, getString(R.string.loading), false);
		new PayTask2(this, payInfo, this, ((Integer) payTypes.get(position)).intValue()).execute();
	}

	/** The UnionPay plugin answers here with "pay_result": success, fail or cancel. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results without a "pay_result" extra, including those of other requests, are ignored.
		if (data == null || data.getStringExtra("pay_result") == null)
			return;
		// The value picks the message resource, so "success" gives pay_result_success. The dialog
		// cannot be cancelled, so it closes only through OK and PaylistDialogListener.
		int message = getResources().getIdentifier("pay_result_" + data.getStringExtra("pay_result"), "string", getPackageName());
		new AlertDialog.Builder(this).setTitle(R.string.confirm).setMessage(message).setCancelable(false)
				.setPositiveButton(R.string.OK, new PaylistDialogListener(this)).show();
	}
}
