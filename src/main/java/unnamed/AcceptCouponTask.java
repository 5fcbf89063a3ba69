package unnamed;

import android.content.Context;
import android.os.Message;

import cn.ralrotra.client3361579.MyCouponActivity;

public final class AcceptCouponTask
  implements Runnable
{
  private MyCouponActivity activity;
  private int logId;

  public AcceptCouponTask(MyCouponActivity paramMyCouponActivity, int paramInt)
  {
    this.activity = paramMyCouponActivity;
    this.logId = paramInt;
  }

  /**
   * The list is refreshed only through the activity's handler, and only when the server reports
   * success.
   */
  public final void run()
  {
    try
    {
      Context localContext = MyCouponActivity.getAppContext(this.activity);
      int i = this.logId;
      String str = AppConfig.getBaseUrl(localContext, "") + "/weshop/coupon/WsAcceptCoupon.json?logId=" + i + AppConfig.getCommonParams(localContext);
      // A failed status does nothing. Any exception, including a response without StatusInfo, is
      // printed and swallowed, so nothing refreshes.
      if (new ActionList(HttpClient.request(localContext, str, 0, true, false).optJSONObject("StatusInfo")).success)
      {
        Message localMessage = new Message();
        // Must match the code that CouponHandler refreshes on.
        localMessage.what = 1;
        MyCouponActivity.getHandler(this.activity).sendMessage(localMessage);
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
