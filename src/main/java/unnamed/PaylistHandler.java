/*
 * Receives payment result messages on the activity's thread. Only what 1 is handled, and it
 * carries the result as a string in obj. The handler extracts the resultStatus segment and
 * verifies the result against the stored pay info. It then either finishes the activity with its
 * result code or shows a dialog describing the status.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3361579.PaylistActivity;
import cn.ralrotra.client3361579.R;

public final class PaylistHandler extends Handler {
	
	private PaylistActivity activity;
	
	public PaylistHandler(PaylistActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		try {
			String strRet = (String) msg.obj;
			switch (msg.what) {
			case 1: {
				activity.dismissProgress();
				try {
					// For a strRet containing resultStatus={1234};, the substring starts 13
					// characters after the key's position and ends at the first closing brace
					// after it, giving {1234}.
					int resultIndex = strRet.indexOf("resultStatus=");
					String resultTxt = "resultStatus=";
					String resultSta = strRet.substring(
							resultIndex + resultTxt.length(),
							strRet.indexOf("}", resultIndex
									+ resultTxt.length()) + 1);// 提取PayResult中的resultStatus
					AlipayResult aliResult = new AlipayResult(strRet); // 处理交易请求返回的信息
					int retVal = aliResult.verify(PaylistActivity.getPayState(activity).payInfo);
					if(retVal == 1){ // 校验失败
	                	AppUtils.showDialog(activity,activity.getString(R.string.confirm), activity.getResources().getString(R.string.paylist_confirm)
								, android.R.drawable.ic_dialog_alert);
	                	break;
					}
					if (resultSta.equals("{9000}")) { // "9000"代表支付成功
						activity.setResult(activity.payConfig.resultCode);
						activity.finish();
					} else {
						// Other statuses look up a string resource named alpay_error_ plus the
						// text between the braces, so {1234} becomes alpay_error_1234.
						int resId = activity.getResources().getIdentifier("alpay_error_" + resultSta.substring(1,resultSta.length() - 1), "string", activity.getPackageName());
						AppUtils.showDialog(activity,activity.getString(R.string.confirm), activity.getString(resId)
								, R.drawable.alert48);
					}
				} catch (Exception ex) {
					// A result string without the expected layout throws during parsing, and the
					// raw string is shown in the dialog instead.
					ex.printStackTrace();
					AppUtils.showDialog(activity,activity.getString(R.string.confirm), strRet, R.drawable.alert48);
				}
				break;
			}
			default:
				break;
			}
			super.handleMessage(msg);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
