/*
 * Adapts the grid view's banner list to square image cells, each sized to the grid's cell size,
 * loaded through the activity's image loader and bound to a click listener for its BannerItem.
 * GridRefresher creates it for page one and, for later pages, reassigns its list and notifies it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.component.MyGridImageView;
import cn.ralrotra.client3361579.view.CListGridView;

import java.util.ArrayList;

/**
 * 网格视图图像适配器
 */
public final class GridImageAdapter extends BaseAdapter {
	/**
	 * Raw list of BannerItem; GridRefresher reassigns it before notifying for pages after the
	 * first.
	 */
	ArrayList items;
	BaseActivity activity;
	
	private CListGridView gridView;

	GridImageAdapter(CListGridView gridView, BaseActivity activity) {
		super();

		// Adapter 给Grid一个数据
		this.gridView = gridView;
		items = CListGridView.getBannerItems(gridView);
		this.activity = activity;

	}

	/**
	 * Grid需要显示内容数量
	 */
	@Override
	public final int getCount() {
		return items.size();

	}

	@Override
	public final Object getItem(final int item) {

		return items.get(item);

	}

	@Override
	public final long getItemId(final int id) {

		return id;

	}

	@Override
	public final View getView(final int position, View convertView,
			final ViewGroup parent) {
		MyGridImageView imageView = null;
		BannerItem bmi = (BannerItem) items.get(position);
		if (convertView == null) {
			// A null item on a fresh row returns null instead of a cell.
			if (bmi == null) {
				return imageView;
			}
			imageView = new MyGridImageView(activity, true);
			imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView
					.getCellSize(gridView), CListGridView.getCellSize(gridView)));
			imageView.setAdjustViewBounds(false);
		} else {
			imageView = (MyGridImageView) convertView;
		}
		// Recycled rows are rebound too: the URL and click listener are set again for the current
		// position, with the cell size passed as both width and height.
		String url = AppUtils.getImageUrl(activity, bmi.imageUrl,
				CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView));
		this.activity.imageLoader.loadImage(activity, url, imageView, this.activity.defaultImage,
				CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView), null, 0);
		imageView.setClickable(true);
		imageView.setOnClickListener(new GridImageClickListener(this, bmi));
		return imageView;
	}
}
