/*
 * Turns a gallery view's image items into fixed-size ImageViews whose images come from the
 * activity's image loader. Each view's click handler reloads the gallery from page 1 with the
 * clicked item's action parameter. GalleryUpdateTask may re-point items to the view's current list
 * and notify the adapter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.view.CListGalleryView;

import java.util.ArrayList;

public final class ThumbnailAdapter extends BaseAdapter
{
	private BaseActivity activity;
	final CListGalleryView galleryView;
	/**
	 * The gallery view's image list, taken at construction.
	 */
	ArrayList items;
	
	ThumbnailAdapter(CListGalleryView view, BaseActivity baseActivity)
    {
        super();
        galleryView = view;
        items = CListGalleryView.getImageItems(view);
        activity = baseActivity;
    }

	@Override
    public final int getCount()
    {
        return items.size();
    }

	@Override
    public final Object getItem(int i)
    {
        return items.get(i);
    }

	@Override
    public final long getItemId(int i)
    {
        return i;
    }

	@Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        // A recycled view is reused as it stands, so new ImageViews are created only when
        // convertView is null.
        ImageView result = (ImageView)convertView;
        if(convertView == null)
        {
            ImageItem imageitem = (ImageItem)items.get(position);
            // A null item at that position with no view to recycle returns null.
            if(imageitem == null)
            {
                return null;
            } else
            {
                ImageView imageview = new ImageView(activity);
                Gallery.LayoutParams layoutparams = new Gallery.LayoutParams(CListGalleryView.getImageWidth(galleryView), CListGalleryView.getImageHeight(galleryView));
                imageview.setLayoutParams(layoutparams);
                imageview.setAdjustViewBounds(false);
                // CENTER scaling draws the image at its own size, centred within the width and
                // height from the gallery.
                imageview.setScaleType(ImageView.ScaleType.CENTER);
                result = imageview;
            }
        }
        ImageItem item = (ImageItem)items.get(position);
        // The image and click listener are rebound on every call, so a recycled view always shows
        // and acts for the item at this position.
        activity.imageLoader.loadImage(activity, AppUtils.getImageUrl(activity, item.imageUrl, CListGalleryView.getImageWidth(galleryView), CListGalleryView.getImageHeight(galleryView)), result, activity.defaultImage, CListGalleryView.getImageWidth(galleryView), CListGalleryView.getImageHeight(galleryView), null, 0);
        result.setClickable(true);
        result.setOnClickListener(new ThumbnailClickListener(this, item));
        return result;
    }
}
