/*
 * Receives Baidu map engine network and permission callbacks. Each network state report is logged
 * and shown as a map error toast. A permission report with code 0 also shows the toast and clears
 * the application's mapPermitted flag.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3361579.MyApplication;
import cn.ralrotra.client3361579.R;

import com.baidu.mapapi.MKGeneralListener;

public final class NetworkStateListener
  implements MKGeneralListener
{
  public final void onGetNetworkState(int error)
  {
    AppUtils.log("MyGeneralListener", "onGetNetworkState error is " + error);
    Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.map_error), Toast.LENGTH_LONG).show();
  }

  public final void onGetPermissionState(int error)
  {
    AppUtils.log("MyGeneralListener", "onGetPermissionState error is " + error);
    if (error == 0)
    {
      Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.map_error), Toast.LENGTH_LONG).show();
      MyApplication.instance.mapPermitted = false;
    }
  }
}
