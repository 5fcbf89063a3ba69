/*
 * Runs a payment request off the UI thread, then starts the chosen payment flow on it.
 * doInBackground fetches payment data and stores it on the activity as its pay state.
 * onPostExecute reads the token from that stored state, so both flows depend on the request having
 * completed. Pay type 1 hands the token to PaylistPayer and waits behind a progress dialog, while
 * pay type 2 checks the token with PaymentHelper and may ask the user to confirm. Any other type
 * does nothing further after a successful request.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client3361579.PaylistActivity;
import cn.ralrotra.client3361579.R;

public final class PayTask2 extends AsyncTask {
    final PaylistActivity activity;
    private ActionItem payInfo;
    private Context context;
    private int payType;

    /**
     * 支付主程序
     */
    @Override
    protected final Object doInBackground(Object... arg0) {
        Boolean result = this.requestPayment();
        return result;
    }

    /**
     * 支付请求完成后的处理
     */
    @Override
    protected final void onPostExecute(Object result) {
        // The result always comes from requestPayment as a Boolean, so this cast holds.
        Boolean status = (Boolean) result;
        if (status) {
            try {
                ProgressDialog progDialog = null;
                switch (payType) {
                    case 1: {
                        PaylistPayer payTest = new PaylistPayer();
                        // When pay returns true, the activity's progress dialog is replaced by a
                        // new processing dialog, which is stored on the activity so later code can
                        // dismiss it.
                        boolean messageSent = payTest.pay(PaylistActivity.getPayState(activity).token, PaylistActivity.getPayToken(activity), 1, activity);
                        if (messageSent) {
                            // 等待回调消息,显示等待进度条对话框
                            activity.dismissProgress();
                            progDialog = AppUtils.showProgress(activity, null, activity.getString(R.string.processing), false);
                            PaylistActivity.setProgressDialog(activity, progDialog);
                        }
                        break;
                    }
                    case 2: {
                        activity.dismissProgress();
                        String tnTest = PaylistActivity.getPayState(activity).token;
                        int ret = PaymentHelper.checkPayment(activity, null, null, tnTest, "00");
                        // A non-zero return from checkPayment opens a confirm dialog whose buttons
                        // go to PayConfirmListener and PayCancelListener. A return of zero shows
                        // nothing more.
                        if (ret != 0) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setIcon(R.drawable.plugin)
                                    .setTitle(R.string.confirm)
                                    .setMessage(R.string.paylistDialogContent)
                                    .setPositiveButton(R.string.okAction, new PayConfirmListener(this))
                                    .setNegativeButton(R.string.cancelAction, new PayCancelListener(this));
                            AlertDialog payDialog = builder.create();
                            payDialog.show();
                        }
                        break;
                    }
                }
            } catch (Exception ex) {
                // Any exception inside either flow ends in the same try-later toast as a failed
                // request.
                Toast.makeText(activity, R.string.paylistTryLater,
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.dismissProgress();
            Toast.makeText(activity, R.string.paylistTryLater, Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(status);
    }

    public PayTask2(PaylistActivity activity, ActionItem payInfo, Context context, int payType) {
        this.activity = activity;
        this.payInfo = payInfo;
        this.context = context;
        this.payType = payType;
    }

    private Boolean requestPayment() {
        Boolean status = true;
        try {
            StringBuilder sb = new StringBuilder(256);
            // The query carries the action, source and zid from payInfo plus the pay type; for
            // example, type 2 appends PayType=2. zidSuffix is appended directly after zid with no
            // separator.
            sb.append(AppConfig.getBaseUrl(context, payInfo.host)).append("/pay/PayGet.").append(AppConfig.pageExtension).append("?").append("ActionID=").append(payInfo
                    .actionId).append("&SourceID=").append(payInfo.sourceId).append("&ZID=").append(payInfo.zid).append(payInfo.zidSuffix).append("&PayType=").append(payType).append
                    ("&UIControl=").append(payInfo.uiControl).append(AppConfig.getCommonParams(context));

            // cacheTime is passed through, and caching is turned on only when it is zero or more.
            PaylistActivity.setPayState(activity, new PayResponse(HttpClient.request(context, sb.toString(), payInfo.cacheTime, payInfo.cacheTime >= 0, false)));
            status = PaylistActivity.getPayState(activity).status.success;
        } catch (Exception ex) {
            ex.printStackTrace();
            // Failures are folded into false, so onPostExecute dismisses the progress dialog and
            // shows the try-later toast.
            status = false;
        }
        return status;
    }
}
