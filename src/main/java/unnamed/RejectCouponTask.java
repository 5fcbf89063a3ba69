package unnamed;

import android.content.Context;
import android.os.Message;

import cn.ralrotra.client3361579.MyCouponActivity;

public final class RejectCouponTask
  implements Runnable
{
  private MyCouponActivity activity;
  private int logId;

  public RejectCouponTask(MyCouponActivity paramMyCouponActivity, int paramInt)
  {
    this.activity = paramMyCouponActivity;
    this.logId = paramInt;
  }

  /**
   * Mirrors the accept task with the reject endpoint. The same logId is sent as a query value.
   */
  public final void run()
  {
    try
    {
      Context localContext = MyCouponActivity.getAppContext(this.activity);
      int i = this.logId;
      String str = AppConfig.getBaseUrl(localContext, "") + "/weshop/coupon/WsRejectCoupon.json?logId=" + i + AppConfig.getCommonParams(localContext);
      // The refresh happens only on success. Errors are printed and leave the list as it is.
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
