/*
 * A BaseAdapter over a shared List: count and item come straight from the list, and the position
 * serves as id. getView is final, so every row the subclass builds then passes through the
 * settings step.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrotra.client3361579.BaseActivity;

import java.util.List;

/**
 * The adapter of the app's lists: the subclass makes each row, the settings dress it.
 */
public abstract class BaseListAdapter extends BaseAdapter
{
	protected BaseActivity activity;
	protected AdapterSettings settings;
	protected List items;

	public BaseListAdapter(BaseActivity activity, AdapterSettings settings, List items)
	{
		this.activity = activity;
		this.settings = settings;
		this.items = items;
	}

	public int getCount()
	{
		return items.size();
	}

	public Object getItem(int position)
	{
		return items.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	/**
	 * The row returned must not be null, because getView sets its background right after.
	 */
	protected abstract View getItemView(int position, View convertView, ViewGroup parent);

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		View row = getItemView(position, convertView, parent);

		// A null settings or a rowBackground of 0 leaves the row's own background, so 0 means no
		// override.
		if (settings != null && settings.rowBackground != 0)
		{
			row.setBackgroundResource(settings.rowBackground);
		}

		return row;
	}
}
