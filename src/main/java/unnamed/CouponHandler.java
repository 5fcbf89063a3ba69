/*
 * Refreshes the coupon activity on messages with what 1, the code the accept and reject tasks send
 * on success. Every message then reaches the base Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3361579.MyCouponActivity;

public final class CouponHandler extends Handler
{
  private MyCouponActivity activity;

  public CouponHandler(MyCouponActivity activity)
  {
    this.activity = activity;
  }

  public final void handleMessage(Message message)
  {
    if (message.what == 1)
      MyCouponActivity.refresh(this.activity);
    super.handleMessage(message);
  }
}
