/*
 * start must be called before readings arrive, and stop when the screen goes away. In between,
 * onSensorChanged samples at most once every 70 ms and compares each sample with the one before
 * it. When the change is fast enough and no request is running, it sets loading and starts a
 * thread running this object's run. run fetches an item, posts either showItem or the error dialog
 * to the view, and clears loading at its end.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import cn.ralrotra.client3361579.view.CShakeView;

/**
 * Hears the accelerometer. A shake (a change of the summed acceleration faster than the threshold)
 * asks the server for an item, one request at a time; the item shows in the view, a failure in the
 * error dialog.
 */
public final class ShakeListener implements SensorEventListener, Runnable
{
	/**
	 * Compared with the change of the sum per millisecond, multiplied by 10000.
	 */
	private static final int SPEED_THRESHOLD = 3000;
	private static final int INTERVAL = 70;

	CShakeView shakeView;
	private SensorManager sensorManager;
	private long lastTime;
	private float lastSum;
	private boolean loading;

	public ShakeListener(CShakeView shakeView)
	{
		this.shakeView = shakeView;
	}

	public void start()
	{
		CShakeView.getItemView(shakeView).setOnClickListener(new ShakeItemClickListener(this));
		sensorManager = (SensorManager) CShakeView.getActivity(shakeView).getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

		// A device without an accelerometer registers nothing, so no shake ever fires.
		if (sensor != null)
		{
			sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	public void stop()
	{
		if (sensorManager != null)
		{
			sensorManager.unregisterListener(this);
		}
	}

	public void onSensorChanged(SensorEvent event)
	{
		long now = System.currentTimeMillis();
		long interval = now - lastTime;

		if (interval < INTERVAL)
		{
			return;
		}

		float sum = event.values[0] + event.values[1] + event.values[2];
		// lastTime > 0 skips the first reading, which has nothing to compare with. Example: sums
		// of 9.8 and then 12.8, 100 ms apart, give 3.0 / 100 * 10000 = 300, which is no shake. A
		// change of 30 in 100 ms gives 3000, which is still not above the threshold.
		boolean shaken = lastTime > 0 && Math.abs(sum - lastSum) / interval * 10000 > SPEED_THRESHOLD;
		lastTime = now;
		lastSum = sum;

		if (shaken && !loading)
		{
			loading = true;
			new Thread(this).start();
		}
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}

	/** Fetches the item off the UI thread. */
	public void run()
	{
		try
		{
			final ShakeItem item = AppUtils.getShakeItem(CShakeView.getActivity(shakeView), CShakeView.getActionItem(shakeView));

			if (item.status.success && item.actions.size() > 0)
			{
				shakeView.post(new Runnable()
				{
					public void run()
					{
						shakeView.showItem(item);
					}
				});
			}
			else
			{
				shakeView.post(new ShakeErrorDialogTask(shakeView));
			}
		}
		catch (Exception e)
		{
			AppUtils.log("ShakeListener", "shake: " + e);
			shakeView.post(new ShakeErrorDialogTask(shakeView));
		}

		// Reached on every path, after the result has been posted; until then, new shakes start
		// nothing.
		loading = false;
	}
}
