/*
 * init takes the photos already chosen and reads every picture path on the device, newest first,
 * into Selection, marking those already chosen. It then connects the picker grid, the chosen grid,
 * the camera button and the done button. photos is the one list both adapters draw from; add
 * inserts before its last entry, and changed refreshes the count and both grids. Camera results
 * come back through the activity's result callback under request 50001; done returns photos under
 * result 50000.
 */
package cn.ralrotra.client3361579.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import unnamed.ActivityResultCallback;
import unnamed.AlbumAdapter2;
import unnamed.AlbumHost;
import unnamed.AlbumPhoto;
import unnamed.AlbumPickerAdapter;

/**
 * Choosing photos: up to nine from the pictures on the device or taken with the camera, shown in
 * a grid with "N/9" (a tap takes one out). Done hands them back (result 50000, "SelectedPics");
 * the list ends with the "add" entry, which is not shown.
 */
public class WeShopAlbumView extends RelativeLayout {

	/** The device's pictures by path, and whether each is chosen. */
	public static class Selection {
		/**
		 * paths and selected run in parallel: entry i of selected tells whether entry i of paths
		 * is chosen.
		 */
		public List paths = new ArrayList();
		public List<Boolean> selected = new ArrayList<Boolean>();
	}

	private BaseActivity activity;
	private ArrayList photos = new ArrayList();
	private Selection selection = new Selection();
	private AlbumPickerAdapter adapter;
	private AlbumAdapter2 gridAdapter;
	/**
	 * Set by changed from the chosen grid adapter's count.
	 */
	private int count;
	private TextView countText;
	private String cameraPath;
	/**
	 * Moves the count text 10 pixels sideways; init gives it 500 ms and a CycleInterpolator of 5,
	 * so it shakes back and forth five times.
	 */
	private Animation shakeAnimation = new TranslateAnimation(0, 10, 0, 0);

	public WeShopAlbumView(Context context) {
		super(context);
	}

	public void init(final BaseActivity activity, ArrayList selectedPics) {
		this.activity = activity;
		if (selectedPics != null)
			photos.addAll(selectedPics);
		// An empty list gets the add entry, so add has a last entry to insert before even when
		// nothing was chosen.
		if (photos.isEmpty())
			photos.add(new AlbumPhoto(0, ""));
		inflate(activity, R.layout.weshop_photo_grid, this);
		activity.setHeaderTitle(activity.getString(R.string.photo_grid_title), null);
		countText = (TextView) findViewById(R.id.photo_grid_count);
		shakeAnimation.setDuration(500);
		shakeAnimation.setInterpolator(new CycleInterpolator(5));

		Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
		// The cursor may be null; the picker then stays empty.
		while (cursor != null && cursor.moveToNext()) {
			selection.paths.add(cursor.getString(0));
			selection.selected.add(Boolean.valueOf(indexOf(cursor.getString(0)) >= 0));
		}
		if (cursor != null)
			cursor.close();

		adapter = new AlbumPickerAdapter(this);
		GridView picker = (GridView) findViewById(R.id.photo_grid_picker);
		picker.setAdapter(adapter);
		picker.setOnItemClickListener(adapter);
		gridAdapter = new AlbumAdapter2(this);
		((GridView) findViewById(R.id.photo_grid_chosen)).setAdapter(gridAdapter);
		findViewById(R.id.photo_grid_camera).setOnClickListener(new AlbumHost(this).listener);
		findViewById(R.id.photo_grid_done).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				activity.setResult(50000, new Intent().putParcelableArrayListExtra("SelectedPics", photos));
				activity.finish();
			}
		});
		// the camera's picture joins the chosen ones
		activity.resultCallback = new ActivityResultCallback() {
			// Only a successful result for request 50001 counts. The photo's path is cameraPath,
			// which setCameraPath must have stored before the camera was started.
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				if (requestCode == 50001 && resultCode == Activity.RESULT_OK)
					add(WeShopAlbumView.this, new AlbumPhoto(1, cameraPath));
			}
		};
		changed(this);
	}

	/** Where the chosen photo with this path is, or -1. */
	public int indexOf(String path) {
		// The loop stops before the last entry, the add entry, so that entry never matches.
		// Worked: with photos [a, b, add], indexOf(b) is 1 and any other path gives -1.
		for (int i = 0; i < photos.size() - 1; i++)
			if (path.equals(((AlbumPhoto) photos.get(i)).path))
				return i;
		return -1;
	}

	/** Adds a photo before the "add" entry; at nine it shakes instead and answers false. */
	public static boolean add(WeShopAlbumView view, AlbumPhoto photo) {
		// Ten entries means nine photos plus the add entry. Worked: with 3 photos the size is 4,
		// so the new photo goes in at index 3, just before the add entry.
		if (view.photos.size() >= 10) {
			view.countText.startAnimation(view.shakeAnimation);
			return false;
		}
		view.photos.add(view.photos.size() - 1, photo);
		changed(view);
		return true;
	}

	/** Shows the chosen photos and their number again. */
	public static void changed(WeShopAlbumView view) {
		view.count = view.gridAdapter.getCount();
		// The text reads the count over the fixed limit, for example 4/9.
		view.countText.setText(view.count + "/" + 9);
		view.gridAdapter.notifyDataSetChanged();
		view.adapter.notifyDataSetChanged();
	}

	public static BaseActivity getActivity(WeShopAlbumView view) {
		return view.activity;
	}

	public static List getPhotos(WeShopAlbumView view) {
		return view.photos;
	}

	public static Selection getSelection(WeShopAlbumView view) {
		return view.selection;
	}

	public static BaseAdapter getAdapter(WeShopAlbumView view) {
		return view.adapter;
	}

	public static BaseAdapter getGridAdapter(WeShopAlbumView view) {
		return view.gridAdapter;
	}

	public static void setCount(WeShopAlbumView view, int count) {
		view.count = count;
	}

	public static TextView getCountText(WeShopAlbumView view) {
		return view.countText;
	}

	public static void setCameraPath(WeShopAlbumView view, String path) {
		view.cameraPath = path;
	}

	public static String getCameraPath(WeShopAlbumView view) {
		return view.cameraPath;
	}

	public static View getShakeTarget(WeShopAlbumView view) {
		return view.countText;
	}

	public static Animation getShakeAnimation(WeShopAlbumView view) {
		return view.shakeAnimation;
	}
}
