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

	protected final Object doInBackground(Object aobj[])
	{
		Integer ainteger[] = (Integer[])aobj;
		int i = ainteger[0].intValue() / Math.abs(ainteger[1].intValue());
		if(ainteger[0].intValue() % Math.abs(ainteger[1].intValue()) != 0)
			i++;
		for(int j = 0; j < i; j++)
			publishProgress(new Integer[] {
				ainteger[0], ainteger[1], Integer.valueOf(j + 1)
			});

		return null;
	}

	protected final void onPostExecute(Object obj)
	{
		Void void1 = (Void)obj;
		BaseActivity.setAnimating(activity, false);
		super.onPostExecute(void1);
	}

	protected final void onProgressUpdate(Object aobj[])
	{
		Integer ainteger[] = (Integer[])aobj;
		int i = ainteger[0].intValue();
		int j = ainteger[2].intValue() * Math.abs(ainteger[1].intValue());
		j = i - j;
		if(ainteger[1].intValue() < 0)
			if(j > 0)
				j = ainteger[1].intValue();
			else
				j = -(Math.abs(ainteger[1].intValue()) - Math.abs(j));
		else
		if(j > 0)
			j = ainteger[1].intValue();
		else
			j = Math.abs(ainteger[1].intValue()) - Math.abs(j);
		BaseActivity.animateStep(activity, j);
	}

	protected final void onPreExecute()
	{
		BaseActivity.setAnimating(activity, true);
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}
}
