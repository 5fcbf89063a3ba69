/*
 * Moves something on the activity in fixed-size steps. params are [distance, step], where the sign
 * of step sets the direction. doInBackground publishes one progress update per step, each carrying
 * the step number. onProgressUpdate turns it into a move amount for animateStep, shortening the
 * last move so the moves add up to exactly distance. The animating flag is set in onPreExecute and
 * cleared in onPostExecute.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3361579.BaseActivity;

public final class ProgressiveUpdateTask extends AsyncTask
{

	private BaseActivity activity;

	public ProgressiveUpdateTask(BaseActivity baseactivity)
	{
		activity = baseactivity;
	}

	protected final Object doInBackground(Object params[])
	{
		Integer values[] = (Integer[])params;
		// The step count is rounded up, and step must be non-zero. For example, distance 100 with
		// step -30 gives 100/30=3, and the remainder 10 makes 4 steps.
		int steps = values[0].intValue() / Math.abs(values[1].intValue());
		if(values[0].intValue() % Math.abs(values[1].intValue()) != 0)
			steps++;
		for(int step = 0; step < steps; step++)
			publishProgress(new Integer[] {
				values[0], values[1], Integer.valueOf(step + 1)
			});

		return null;
	}

	protected final void onPostExecute(Object result)
	{
		BaseActivity.setAnimating(activity, false);
		super.onPostExecute(result);
	}

	protected final void onProgressUpdate(Object progress[])
	{
		Integer values[] = (Integer[])progress;
		int distance = values[0].intValue();
		// The remaining distance is distance minus step number times the step size. For 100 and
		// -30, steps 1–3 leave 70, 40 and 10, all positive, so each moves -30. Step 4 leaves -20,
		// so it moves -(30-20) = -10, totalling -100.
		int delta = values[2].intValue() * Math.abs(values[1].intValue());
		delta = distance - delta;
		if(values[1].intValue() < 0)
			if(delta > 0)
				delta = values[1].intValue();
			else
				delta = -(Math.abs(values[1].intValue()) - Math.abs(delta));
		else
		if(delta > 0)
			delta = values[1].intValue();
		else
			delta = Math.abs(values[1].intValue()) - Math.abs(delta);
		BaseActivity.animateStep(activity, delta);
	}

	protected final void onPreExecute()
	{
		BaseActivity.setAnimating(activity, true);
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}
}
