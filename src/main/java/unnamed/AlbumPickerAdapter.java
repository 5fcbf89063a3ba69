/*
 * Shows the device pictures kept in the album view's selection. selection.paths gives the cells,
 * and selection.selected, a list of flags at the same indices, tells which are chosen. A tap on a
 * chosen cell removes its photo from the album view's photos. A tap on an unchosen cell asks
 * WeShopAlbumView.add to take a new type-1 photo, and marks the cell only when add accepts it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopAlbumView;

/**
 * The pictures on the device to choose from; a chosen one is framed, and a tap chooses it or
 * takes it out again.
 */
public final class AlbumPickerAdapter extends BaseAdapter implements AdapterView.OnItemClickListener
{
	private WeShopAlbumView albumView;

	public AlbumPickerAdapter(WeShopAlbumView albumView)
	{
		this.albumView = albumView;
	}

	public int getCount()
	{
		// The count is taken from the selection each time, so the grid follows whatever paths it
		// holds when it redraws.
		return WeShopAlbumView.getSelection(albumView).paths.size();
	}

	public Object getItem(int position)
	{
		return WeShopAlbumView.getSelection(albumView).paths.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		BaseActivity activity = WeShopAlbumView.getActivity(albumView);

		// A recycled cell is reused; only a missing one is inflated.
		if (convertView == null)
		{
			convertView = LayoutInflater.from(activity).inflate(R.layout.photo_grid_cell, parent, false);
		}

		activity.imageLoader.loadImage(activity, (String) getItem(position), (ImageView) convertView.findViewById(R.id.photo_grid_image), 0, 0, null, 5);
		// The background is set on every bind, and 0 clears it, because a recycled cell may carry
		// the frame of another position.
		convertView.setBackgroundColor(WeShopAlbumView.getSelection(albumView).selected.get(position).booleanValue() ? 0xFF2E7D32 : 0);
		return convertView;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		WeShopAlbumView.Selection selection = WeShopAlbumView.getSelection(albumView);
		String path = (String) getItem(position);

		// When the cell is already chosen, its photo is found by path, removed and unmarked.
		// WeShopAlbumView.changed then refreshes the album.
		if (selection.selected.get(position).booleanValue())
		{
			WeShopAlbumView.getPhotos(albumView).remove(albumView.indexOf(path));
			selection.selected.set(position, Boolean.FALSE);
			WeShopAlbumView.changed(albumView);
		}
		else if (WeShopAlbumView.add(albumView, new AlbumPhoto(1, path)))
		{
			selection.selected.set(position, Boolean.TRUE);
			notifyDataSetChanged();
		}
	}
}
