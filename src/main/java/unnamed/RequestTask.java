package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3361579.component.LayoutRelative;

/**
 * Runs an action in the mode given (0 start its screen, 1 for a result, negative in the
 * container) once the thread it was started from is free; the dispatcher picks the loader by type.
 */
public final class RequestTask extends AsyncTask
{
	private Context context;
	private ActionItem item;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams params;

	public RequestTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams params)
	{
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.params = params;
	}

	protected Object doInBackground(Object[] params)
	{
		return null;
	}

	protected void onPostExecute(Object result)
	{
		ActionDispatcher.open(context, item, mode, innerItem, container, params);
	}
}
