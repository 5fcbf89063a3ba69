/*
 * Accepts one coupon over HTTP. The URL joins the base address, the accept path, the log id and
 * the common parameters. Only a successful StatusInfo in the reply sends a what-1 message to the
 * activity's handler.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import cn.ralrotra.client3361579.MyCouponActivity;

public final class AcceptCouponTask
  implements Runnable
{
  private MyCouponActivity activity;
  private int logId;

  public AcceptCouponTask(MyCouponActivity activity, int logId)
  {
    this.activity = activity;
    this.logId = logId;
  }

  public final void run()
  {
    try
    {
      Context context = MyCouponActivity.getContext(this.activity);
      String url = AppConfig.getBaseUrl(context, "") + "/weshop/coupon/WsAcceptCoupon.json?logId=" + this.logId + AppConfig.getCommonParams(context);
      if (new ActionList(HttpClient.request(context, url, 0, true, false).optJSONObject("StatusInfo")).success)
      {
        Message message = new Message();
        message.what = 1;
        MyCouponActivity.getHandler(this.activity).sendMessage(message);
      }
    }
    catch (Exception e)
    {
      // Any failure is only printed, so no message is sent.
      e.printStackTrace();
    }
  }
}
