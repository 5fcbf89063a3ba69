/*
 * Adapts a list of path strings to one-line text rows for FileListActivity; row 0 is the folder
 * being shown and the rest are its entries.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3361579.FileListActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Rows of the file list: the folder's path first, then the names of what it holds, folders
 * ending in "/".
 */
public final class FileListAdapter extends BaseAdapter
{
	private Context context;
	/**
	 * Full paths as strings; the adapter reads this list and never changes it.
	 */
	private ArrayList paths;

	public FileListAdapter(FileListActivity activity, Context context, ArrayList paths)
	{
		this.context = context;
		this.paths = paths;
	}

	public int getCount()
	{
		return paths.size();
	}

	public Object getItem(int position)
	{
		return paths.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			// Android's built-in one-line layout, whose root is the TextView cast below.
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
		}

		// Row 0 shows the whole path; other rows show only the name, with a slash added when
		// isDirectory finds a folder on disk.
		File file = new File((String) paths.get(position));
		((TextView) convertView).setText(position == 0 ? file.getPath() : file.getName() + (file.isDirectory() ? "/" : ""));
		return convertView;
	}
}
