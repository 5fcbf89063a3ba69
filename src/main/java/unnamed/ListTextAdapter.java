/*
 * Adapts a list of ActionItem to text rows inflated from subitem_listtext, caching the text and
 * flag views in a ViewHolder2 kept as the row's tag. The row at the grid's selected index is blue
 * and the others black, and a tap on the text goes to ListItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.CListGridView;

import java.util.ArrayList;

/**
 * 列表适配器。
 */
public final class ListTextAdapter extends BaseAdapter {
	private ArrayList items;
	/**
	 * Read by ListItemClickListener.
	 */
	final CListGridView gridView;
	private LayoutInflater inflater;

	/**
	 * 实例化新的列表适配器。
	 * 
	 * @param gridView 块结点网格视图
	 * @param items 项目
	 */
	public ListTextAdapter(CListGridView gridView, ArrayList items) {
		// Adapter 给List一个数据
		super();
		this.gridView = gridView;
		this.items = items;
		inflater = (LayoutInflater) CListGridView.getActivity(gridView)
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * 获取列表项目数目。
	 */
	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(final int whichItem) {
		return items.get(whichItem);
	}

	@Override
	public final long getItemId(final int id) {
		return id;
	}

	@Override
	public final View getView(final int position, View convertView,
			final ViewGroup parent) {
		// A null item returns convertView as given, which is null when no row is being recycled.
		ActionItem actionItem = (ActionItem) items.get(position);
		if (actionItem != null) {
			ViewHolder2 viewHolder;
			// A recycled view without a tag is inflated afresh, so every row handed back carries a
			// holder.
			if (convertView == null || convertView.getTag() == null) {
				viewHolder = new ViewHolder2(this);
				convertView = this.inflater.inflate(
						R.layout.subitem_listtext, null);
				viewHolder.textView = (TextView) convertView
						.findViewById(R.id.listTextItem);
				viewHolder.flagView = (ImageView) convertView
						.findViewById(R.id.listTextFlag);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder2) convertView.getTag();
			}
			// Colour is set in both branches on every bind, so a recycled row never keeps the
			// selected colour.
			if (CListGridView.getSelectedIndex(gridView) == position) {
				viewHolder.textView.setTextColor(gridView.getResources()
						.getColor(R.color.blue));
			} else {
				viewHolder.textView.setTextColor(gridView.getResources()
						.getColor(R.color.black));
			}
			// Only states 10 and 11 set a flag image. Any other value clears what the recycled row
			// showed last.
			if (actionItem.switchState == 10) {
				viewHolder.flagView
						.setImageResource(R.drawable.switch_close);
			} else if (actionItem.switchState == 11) {
				viewHolder.flagView
						.setImageResource(R.drawable.switch_open);
			} else {
				viewHolder.flagView.setImageDrawable(null);
			}
			viewHolder.textView.setText(actionItem.title);
			// A new listener is bound each time so a recycled row points at its current item.
			viewHolder.textView.setOnClickListener(new ListItemClickListener(this, actionItem));
		}

		return convertView;
	}
}
