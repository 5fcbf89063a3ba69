package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3361579.MyCouponActivity;

public final class CouponHandler extends Handler
{
  private MyCouponActivity activity;

  public CouponHandler(MyCouponActivity paramMyCouponActivity)
  {
    this.activity = paramMyCouponActivity;
  }

  public final void handleMessage(Message paramMessage)
  {
    // A what of 1 is the refresh signal that the accept and reject tasks send after a successful
    // call.
    if (paramMessage.what == 1)
      MyCouponActivity.refresh(this.activity);
    super.handleMessage(paramMessage);
  }
}
