/*
 * Adapts the grid view's image item list to square cells that show their image centred without
 * scaling, loaded through the activity's image loader. Its gridView field is read by
 * GridItemClickListener, which reloads the grid from the tapped item's URL.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.component.MyGridImageView;
import cn.ralrotra.client3361579.view.CListGridView;

import java.util.ArrayList;

/**
 * 网格视图项目适配器
 */
public final class GridItemAdapter extends BaseAdapter {
	ArrayList items;
	/**
	 * Read by GridItemClickListener to restart loading for this grid.
	 */
	final CListGridView gridView;
	private BaseActivity activity;

	GridItemAdapter(CListGridView gridView, BaseActivity activity) {
		super();

		// Adapter 给Grid一个数据
		this.gridView = gridView;
		items = CListGridView.getImageItems(gridView);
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
		if (convertView == null) {
			ImageItem imageItem = (ImageItem) items.get(position);
			// A null item on a fresh row returns null instead of a view.
			if (imageItem == null) {
				return imageView;
			}
			imageView = new MyGridImageView(activity, true);
			imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView
					.getCellSize(gridView), CListGridView.getCellSize(gridView)));
			imageView.setAdjustViewBounds(false);
			imageView.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			imageView = (MyGridImageView) convertView;
		}

		// Looked up again because the earlier lookup sits only inside the new-view branch.
		ImageItem imageItem = (ImageItem) items.get(position);

		String url = AppUtils.getImageUrl(activity, imageItem.imageUrl,
				CListGridView.getCellSize(gridView));
		// Height is passed as 0 here, while GridImageAdapter passes the cell size for both sides.
		this.activity.imageLoader.loadImage(activity, url, imageView, this.activity.defaultImage,
				CListGridView.getCellSize(gridView), 0, null, 0);

		imageView.setClickable(true);
		imageView.setOnClickListener(new GridItemClickListener(this, imageItem));
		return imageView;

	}
}
