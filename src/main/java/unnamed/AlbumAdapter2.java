/*
 * Feeds a photo grid from the album view's photo list. It inflates or reuses one cell per entry,
 * loads the image from its path for entries of type 1, and binds each cell to a
 * RemovePhotoListener for its position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopAlbumView;

public final class AlbumAdapter2 extends BaseAdapter
{
    final WeShopAlbumView albumView;

    public AlbumAdapter2(WeShopAlbumView albumView)
    {
        this.albumView = albumView;
    }

    @Override
    public final Object getItem(int position)
    {
        return WeShopAlbumView.getPhotos(this.albumView).get(position);
    }

    @Override
    public final int getCount()
    {
        // Reports one fewer cell than the list holds, so the last list entry never gets a cell;
        // with 10 entries the grid shows 9.
        return WeShopAlbumView.getPhotos(this.albumView).size() - 1;
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        AlbumPhoto photo;
        // A null entry is not drawn; the recycled view, which may itself be null, is handed back
        // as is.
        if ((photo = (AlbumPhoto) WeShopAlbumView.getPhotos(this.albumView).get(position)) == null)
        {
            return convertView;
        }
        else
        {
            Object holder;
            resolveHolder:
            {
                // A recycled cell carries its ImageView as its tag, so only a freshly inflated
                // cell needs findViewById.
                if (convertView != null)
                {
                    if (convertView.getTag() != null)
                    {
                        holder = (ImageView) convertView.getTag();
                        break resolveHolder;
                    }
                }
                convertView = LayoutInflater.from(WeShopAlbumView.getActivity(this.albumView)).inflate(R.layout.photo_grid_cell, null);
                holder = (ImageView) convertView.findViewById(R.id.photo_grid_image);
                convertView.setTag(holder);
            }

            ImageView image = (ImageView) holder;
            if (photo.type == 1)
            {
                WeShopAlbumView.getActivity(this.albumView).imageLoader.loadImage(WeShopAlbumView.getActivity(this.albumView), "" + photo.path, image, null, 0, 0, null, 5);
            }

            // The listener is replaced on every bind, so it holds the position this cell shows now
            // and not the one it showed before recycling.
            convertView.setOnClickListener(new RemovePhotoListener(this, position));
            return convertView;
        }
    }
}
