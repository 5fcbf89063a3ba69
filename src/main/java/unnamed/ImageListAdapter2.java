/*
 * Grid adapter for the detail page's recommend list, taken from the view when built. Each cell
 * inflates a layout with one image and one title, caches those views in a RecommendViewHolder kept
 * as the view's tag, loads the item's image as a 96 dp square, and opens the item through
 * RecommendClickListener when tapped.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.CommodityDetailPageView;

import java.util.ArrayList;

public final class ImageListAdapter2 extends BaseAdapter {
	BaseActivity activity;

	private ArrayList items;

	private LayoutInflater inflater;

	public ImageListAdapter2(CommodityDetailPageView view, BaseActivity baseActivity) {
		this.activity = baseActivity;
		this.inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The adapter keeps the list reference it gets here; a list later set on the view needs a
		// new adapter.
		items = CommodityDetailPageView.getRecommendList(view);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {

		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Every item reports id 0.
		return 0;
	}

	@Override
	public final View getView(int position, View view, ViewGroup viewGroup) {
		RecommendViewHolder imgview;
		RecommendItem object = (RecommendItem) this.items.get(position);
		// A null item returns the passed view unchanged, which may itself be null.
		if (object != null) {
			// A view is reused only when it carries a tag, since the holder lives there.
			if (view != null && (view.getTag() != null))
				imgview = (RecommendViewHolder) view.getTag();
			else {
				imgview = new RecommendViewHolder(this, (byte) 0);

				view = this.inflater.inflate(R.layout.commodity_detail_choice_adv1,
						null);
				imgview.image = (ImageView) view.findViewById(R.id.img1);
				imgview.title = (TextView) view.findViewById(R.id.txt1);

				view.setTag(imgview);
			}
			if (!object.imageUrl.equals("")) {
				// 96 dp converted to pixels is used as the width and height for both the URL and
				// the loader.
				int width = HashUtil.dipToPx(this.activity, 96f);
				this.activity
						.imageLoader
						.loadImage(
								this.activity,
								AppUtils.getImageUrl(this.activity, object.imageUrl, width, width),
								imgview.image, this.activity.defaultImage, width,
								width, null, 0);
			} else
				imgview.image.setImageBitmap(this.activity.defaultImage);
			// An empty title empties the text view, also in a reused cell.
			if (!object.title.equals(""))
				imgview.title.setText(object.title);
			else
				imgview.title.setText("");
			
			// A new listener on each bind, so a reused cell opens the item it now shows.
			view.setOnClickListener(new RecommendClickListener(this,object));
		}
		return view;
	}

}
