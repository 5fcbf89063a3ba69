/*
 * Stores each location fix on the activity and publishes it to AppConfig.location as
 * "latitude,longitude". Until content exists, a fix or a disabled provider starts content loading
 * on a new thread, guarded by the loading flag. Status changes are only logged.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;

import cn.ralrotra.client3361579.main;

public final class MainLocationListener implements LocationListener
{
	private main activity;

	public MainLocationListener(main activity)
	{
		this.activity = activity;
	}

	public final void onLocationChanged(Location location)
	{
		main.setLocation(this.activity, location);

		// Example: latitude 31.2 and longitude 121.5 give "31.2,121.5".
		AppConfig.location = main.getLocation(this.activity).getLatitude() + "," + main.getLocation(this.activity).getLongitude();

		if (main.getContent(this.activity) == null)
		{
			AppUtils.log("locationManager.removeUpdates");

			// Only a fix from the network provider unregisters this listener; fixes from other
			// providers keep updates coming.
			if (LocationManager.NETWORK_PROVIDER.equals(location.getProvider()))
			{
				main.getLocationManager(this.activity).removeUpdates(this);
			}

			if (!main.isLoading(this.activity))
			{
				AppUtils.log("loadContent 3");
				// The flag is set before the thread starts, so a second callback arriving
				// meanwhile does not start another load.
				main.setLoading(this.activity, true);
				new Thread(main.getLoadContentRunnable(this.activity)).start();
			}
		}
	}

	public final void onStatusChanged(String provider, int status, Bundle extras)
	{
		switch (status)
		{
		case LocationProvider.OUT_OF_SERVICE:
			AppUtils.logInfo("GPS", "当前GPS状态为服务区外状态");
			break;
		case LocationProvider.TEMPORARILY_UNAVAILABLE:
			AppUtils.logInfo("GPS", "当前GPS状态为暂停服务状态");
			break;
		case LocationProvider.AVAILABLE:
			AppUtils.logInfo("GPS", "当前GPS状态为可见状态");
			break;
		}
	}

	public final void onProviderDisabled(String provider)
	{
		if (main.getContent(this.activity) == null)
		{
			if (!main.isLoading(this.activity))
			{
				main.setLoading(this.activity, true);
				new Thread(main.getLoadContentRunnable(this.activity)).start();
			}
		}
	}

	public final void onProviderEnabled(String provider)
	{

	}
}
