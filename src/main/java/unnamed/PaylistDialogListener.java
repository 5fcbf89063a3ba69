/*
 * Dialog button handler that closes the dialog, sets the activity's configured resultCode and
 * finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3361579.PaylistActivity;

public final class PaylistDialogListener implements DialogInterface.OnClickListener{
	private PaylistActivity activity;
	
	public PaylistDialogListener(PaylistActivity activity){
		this.activity = activity;
	}
	
	@Override
    public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
    	// 不管是成功还是失败，都直接返回
    	activity.setResult(activity.payConfig.resultCode);
 	    activity.finish();
    }
}
