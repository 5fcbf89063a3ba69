/*
 * Shows a directory listing inside BaseActivity's content area, using a FileListView for the
 * screen and a FileListAdapter for the rows.
 */
package cn.ralrotra.client3361579;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import unnamed.FileListAdapter;
import unnamed.FileListView;

public class FileListActivity extends BaseActivity {

	private ArrayList entries = null;
	public ListView listView;

	public static ArrayList getEntries(FileListActivity activity) {
		return activity.entries;
	}

	/**
	 * Entry 0 is the directory path itself, then one path per file: "/sdcard" with two files gives
	 * three entries. A failure, such as a null files array, is shown as a toast.
	 */
	public static void showDirectory(FileListActivity activity, String path, File[] files) {
		try {
			activity.titleText.setText(path);
			activity.entries = new ArrayList();

			activity.entries.add(path);
			for (File file : files)
				activity.entries.add(file.getPath());

			activity.listView.setAdapter(new FileListAdapter(activity, activity, activity.entries));
		} catch (Exception e) {
			Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentLayout.removeAllViews();
		contentLayout.addView(new FileListView(this, this));
	}
}
