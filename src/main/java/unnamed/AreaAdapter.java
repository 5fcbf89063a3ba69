/*
 * Feeds a list of area items to an Android list widget, one row per item showing the item's name.
 * The row count, items and ids all come from the list passed to the constructor, and rows are
 * recycled through a holder kept in each row's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopAroundView;

import java.util.ArrayList;

/**
 * 地区选择器适配器
 */

public final class AreaAdapter extends BaseAdapter {

	private WeShopAroundView view;
	private LayoutInflater inflater;
	/**
	 * Replaced by the constructor's list, so the adapter reads that same list object rather than
	 * this empty one.
	 */
	private ArrayList areas = new ArrayList();

	public AreaAdapter(WeShopAroundView view,BaseActivity activity, ArrayList areaList) {
		super();
		this.view = view;
		this.areas = areaList;
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return areas.size();
	}

	public Object getItem(int position) {
		return areas.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		AreaViewHolder holder;
		// A row is reused only when its tag is an AreaViewHolder; any other view is replaced by a
		// fresh inflation whose name view is looked up once.
		if (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof AreaViewHolder) {
			holder = (AreaViewHolder) convertView.getTag();
		} else {
			convertView = this.inflater.inflate(R.layout.around_area_item, null);
			holder = new AreaViewHolder(this.view);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_area);
			convertView.setTag(holder);
		}

		AreaItem area = (AreaItem)(areas.get(position));
		if (area != null)
			holder.nameView.setText(area.name);
			
		return convertView;
	}
}
