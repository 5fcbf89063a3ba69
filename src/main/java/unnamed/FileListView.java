/*
 * Builds the file browser's list and drives its navigation. show lists a folder through
 * FileListActivity.showDirectory, and clicks read the same entries back by position to go up or
 * into a folder.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3361579.FileListActivity;

import java.io.File;

/**
 * The file list screen: starts at the external storage; a folder's row opens it, the first row
 * (the folder shown) goes up to its parent.
 */
public final class FileListView extends RelativeLayout implements AdapterView.OnItemClickListener
{
	private FileListActivity activity;

	public FileListView(FileListActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
		// The ListView is stored on the activity, where showDirectory can reach it.
		activity.listView = new ListView(context);
		activity.listView.setOnItemClickListener(this);
		addView(activity.listView, new LayoutParams(-1, -1));
		show(Environment.getExternalStorageDirectory());
	}

	private void show(File folder)
	{
		// listFiles returns null for a folder it cannot read; such a folder is shown as empty.
		File[] files = folder.listFiles();
		FileListActivity.showDirectory(activity, folder.getPath(), files == null ? new File[0] : files);
	}

	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		File file = new File((String) FileListActivity.getEntries(activity).get(position));

		// Row 0 goes up unless the folder is a root with no parent; in that case the click does
		// nothing.
		if (position == 0 && file.getParentFile() != null)
		{
			show(file.getParentFile());
		}
		else if (position > 0 && file.isDirectory())
		{
			// Only folders open; clicking a file row does nothing.
			show(file);
		}
	}
}
