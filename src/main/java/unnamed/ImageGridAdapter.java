/*
 * Adapter that feeds a list of image URL strings to a view, one screen-width image per item. Each
 * row is inflated once and its ImageView is cached in the row's tag. Every bind asks the
 * activity's image loader for an image sized to that same box.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopDetailPageView;

import java.util.List;

public final class ImageGridAdapter extends BaseAdapter {
	private WeShopDetailPageView detailView;
	private LayoutInflater inflater;
	private List imageUrls;


	public ImageGridAdapter(WeShopDetailPageView detailView, List images) {
		this.detailView = detailView;
		this.imageUrls = images;
		inflater = LayoutInflater.from(WeShopDetailPageView.getBaseActivity(detailView));
	}


	@Override
	public int getCount() {
		return imageUrls.size();
	}


	@Override
	public Object getItem(int position) {
		return imageUrls.get(position);
	}


	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids only stay stable while the list is unchanged.
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.gallery_product_detail, null);
			imageView = (ImageView) convertView.findViewById(R.id.product_image);
			imageView.getLayoutParams().width = WeShopDetailPageView.getBaseActivity(detailView).screenWidth;
			// Height keeps a fixed 739:1000 ratio to width with integer division; for example, a
			// 1080 px screen gives 1080*739/1000 = 798 px.
			imageView.getLayoutParams().height = WeShopDetailPageView.getBaseActivity(detailView).screenWidth * 739 / 1000;
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			convertView.setTag(imageView);
		}
		else {
			// Recycled rows skip inflation and sizing, because their tag already holds the sized
			// ImageView.
			imageView = (ImageView) convertView.getTag();
		}
		// The same width and height go into both getImageUrl and loadImage, so the requested image
		// matches the view's box.
		WeShopDetailPageView.getBaseActivity(detailView).imageLoader.loadImage(WeShopDetailPageView.getBaseActivity(detailView), AppUtils.getImageUrl(WeShopDetailPageView.getBaseActivity(detailView), (String) this.imageUrls.get(position), WeShopDetailPageView.getBaseActivity(detailView).screenWidth, WeShopDetailPageView.getBaseActivity(detailView).screenWidth * 739 / 1000), imageView, WeShopDetailPageView.getBaseActivity(detailView).defaultImage, WeShopDetailPageView.getBaseActivity(detailView).screenWidth, WeShopDetailPageView.getBaseActivity(detailView).screenWidth * 739 / 1000, null, 0);
		return convertView;
	}
	
	
}
