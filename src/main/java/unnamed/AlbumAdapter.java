/*
 * Feeds a Gallery one image cell per picture address. getView inflates the album_item layout for a
 * cell that has no tag and keeps its ImageView in the view tag. It then asks the activity's image
 * loader to fill the view at the activity's image width and height. Size, default image and loader
 * are read from the activity on every call, so they must be set before the gallery first draws.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3361579.AlbumActivity;
import cn.ralrotra.client3361579.R;

public final class AlbumAdapter extends BaseAdapter {
		private ImageView imageView;
		private LayoutInflater inflater;
		private Context context;
		/**
		 * Picture addresses in gallery order; the array length is the item count, so five
		 * addresses give five cells.
		 */
		private String[] pictures;
		private AlbumActivity albumActivity;
		
		public AlbumAdapter(final AlbumActivity albumActivity, final Context context, 
				final String[] pageAddresses) {
			super();
			this.albumActivity = albumActivity;
			this.context = context;
			pictures = pageAddresses;
			inflater = (LayoutInflater) context.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
		}
		
		@Override
		public final int getCount() {
			return pictures.length;
		}

		@Override
		public final Object getItem(final int position) {
			return pictures;
		}

		@Override
		public final long getItemId(final int position) {
			return 0;
		}

		@Override
		public final View getView(final int position, View convertView, ViewGroup parent) {
			final String listitemAddress = pictures[position];
			// A recycled cell carries its ImageView as the tag, which skips the findViewById
			// lookup; a cell with no tag is inflated again.
			if (convertView != null && convertView.getTag() != null) {
				imageView = (ImageView) convertView.getTag();
			} else {
				convertView = inflater.inflate(R.layout.album_item,
						null);
				imageView = (ImageView) convertView.findViewById(R.id.album_image);
				convertView.setTag(imageView);
			}
			// An empty address loads nothing into the view.
			if (!listitemAddress.equals("")) {
				// The view is sized before the load so the cell matches the width and height also
				// passed into the image URL and the loader.
				imageView.getLayoutParams().width = albumActivity.imageWidth;
				imageView.getLayoutParams().height = albumActivity.imageHeight;
				albumActivity.imageLoader.loadImage(context, AppUtils.getImageUrl(context, listitemAddress, 
							albumActivity.imageWidth, albumActivity.imageHeight), imageView,
						albumActivity.defaultImage, albumActivity.imageWidth, 
						albumActivity.imageHeight, null, 0);
			}
			return convertView;
		}
	}
