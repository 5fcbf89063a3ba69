/*
 * Closes the given dialog and then calls the coupon activity's refresh.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3361579.MyCouponActivity;

public final class DismissDialogClickListener
  implements View.OnClickListener
{
  private MyCouponActivity activity;
  private Dialog dialog;

  public DismissDialogClickListener(MyCouponActivity activity, Dialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  public final void onClick(View v)
  {
    this.dialog.dismiss();
    MyCouponActivity.refresh(this.activity);
  }
}
