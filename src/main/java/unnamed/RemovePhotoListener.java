/*
 * Removes the album photo at a cell's position when the cell is clicked. A type 1 photo is first
 * unmarked in the selection; then the stored count, the counter text and the grid are updated.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopAlbumView;

final class RemovePhotoListener implements View.OnClickListener
{
    private AlbumAdapter2 adapter;
    private int position;

    RemovePhotoListener(AlbumAdapter2 adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        if (((AlbumPhoto) WeShopAlbumView.getPhotos(this.adapter.albumView).get(this.position)).type == 1)
        {
            // paths and selected are read as parallel lists, so every path equal to the photo's
            // path has its flag cleared at the same index.
            for (int i = 0; i < WeShopAlbumView.getSelection(this.adapter.albumView).paths.size(); ++i)
            {
                if (("" + WeShopAlbumView.getSelection(this.adapter.albumView).paths.get(i)).equals(((AlbumPhoto) WeShopAlbumView.getPhotos(this.adapter.albumView).get(this.position)).path))
                {
                    WeShopAlbumView.getSelection(this.adapter.albumView).selected.set(i, false);
                }
            }

            WeShopAlbumView.getAdapter(this.adapter.albumView).notifyDataSetChanged();
        }

        WeShopAlbumView.getPhotos(this.adapter.albumView).remove(this.position);
        // With 4 entries, removing one leaves 3, so the count becomes 2 and the text reads 2/9,
        // because getCount leaves out the last entry.
        WeShopAlbumView.setCount(this.adapter.albumView, this.adapter.getCount());
        WeShopAlbumView.getCountText(this.adapter.albumView).setText(this.adapter.getCount() + "/" + 9);
        WeShopAlbumView.getGridAdapter(this.adapter.albumView).notifyDataSetChanged();
    }
}
