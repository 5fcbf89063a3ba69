/*
 * Opens the payment screen for an order. doInBackground pulls a TID or toUID number from the
 * "&"-separated action parameter. It then starts WeShopPayActivity for a result with request code
 * 60234, passing 60235 as "ResultCode" and the pay type list. The loading dialog shown by the
 * constructor is dismissed in onPostExecute.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.WeShopPayActivity;

public final class PayTask extends AsyncTask {
	private Context context;
	private ActionItem actionItem;
	private LoadingDialog loadingDialog;

	public PayTask(final Context context, final ActionItem actionItem) {
		this.context = context;
		this.actionItem = actionItem;
		loadingDialog = LoadingDialog.create(context);
		loadingDialog.show();
	}

	@Override
	protected final Object doInBackground(final Object[] arg0) {
		long tid = 0;
		final String[] params = actionItem.actionParam.split("&");
		long uid = 0;
		int i = 0;
		// only the first TID or toUID entry is taken
		for (i = 0; i < params.length; i++) {
			// Matching is by substring, so for "a=1&TID=42&toUID=7" the second entry gives tid 42
			// and uid stays 0. An entry that matches but has no "=" or a non-numeric value throws.
			if (params[i].indexOf("TID") >= 0) {
				final String[] param = params[i].split("=");
				tid = Long.parseLong(param[1]);
				break;
			} else if (params[i].indexOf("toUID") >= 0) {
				final String[] param = params[i].split("=");
				uid = Long.parseLong(param[1]);
				break;
			}
		}
		final Intent intent = new Intent(context, WeShopPayActivity.class);
		intent.putExtra("TID", tid);
		intent.putExtra("toUID", uid);
		intent.putExtra("PayTypeList", actionItem.payTypeList);
		intent.putExtra("ResultCode", 60235);
		((BaseActivity) context).startActivityForResult(intent,
				60234);
		return null;
	}

	@Override
	protected final void onPostExecute(final Object result) {
		loadingDialog.dismiss();
		super.onPostExecute(result);
	}
}
