/*
 * Binds nearby-shop entries to rows of a list, filling each row with the shop's image, name,
 * business hours, distance and a discount mark. It reads the same list object the caller passes
 * in, so code that adds to or clears that list changes what the rows show once the adapter is told
 * the data changed. Rows are built in getItemView, which overrides a method of BaseListAdapter,
 * with their views kept in a holder stored as the row's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.component.RoundImageView;
import cn.ralrotra.client3361579.view.WeShopAroundView;

import java.util.ArrayList;

/**
 * 周边店铺适配器
 */

public final class AroundShopAdapter extends BaseListAdapter {
	
	private WeShopAroundView view;
	private BaseActivity activity; // 主Activity
	private LayoutInflater inflater;// 布局转换器
	private ArrayList shops = new ArrayList();// 商家列表

	AroundShopAdapter(WeShopAroundView view,BaseActivity activity, AdapterSettings settings, ArrayList shops, ListView listView) {
		super(activity, settings, shops);
		this.view = view;
		this.activity = activity;
		// The constructor's list replaces the empty one, and the same list also goes to the base
		// class.
		this.shops = shops;
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return shops.size();
	}

	public Object getItem(int position) {
		return shops.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		AroundShopViewHolder holder;
		// Only a view tagged with an AroundShopViewHolder is reused; otherwise a new row is
		// inflated and its five views are looked up once.
		if (view != null && view.getTag() != null && view.getTag() instanceof AroundShopViewHolder) {
			holder = (AroundShopViewHolder) view.getTag();
		} else {
			view = this.inflater.inflate(R.layout.around_shop_item, null);
			holder = new AroundShopViewHolder(this.view);
			holder.photo = (RoundImageView) view.findViewById(R.id.icon_photo);
			holder.discountLabel = (TextView) view.findViewById(R.id.tv_discount);
			holder.nameLabel = (TextView) view.findViewById(R.id.tv_shop_name);
			holder.hoursLabel = (TextView) view.findViewById(R.id.tv_busi_hours);
			holder.distanceLabel = (TextView) view.findViewById(R.id.tv_distance);
			view.setTag(holder);
		}

		ShopInfo ob_shop = (ShopInfo)shops.get(position);
		if (ob_shop != null) {
		
			// A recycled row shows this shop alone: an empty image gives the default one, an empty
			// name or distance no text. Hours always get text, with a placeholder when empty.
			if (!ob_shop.imageUrl.equals(""))
				activity.imageLoader.loadImage(activity, ob_shop.imageUrl, holder.photo, 70, 70,"",0);
			else
				holder.photo.setImageResource(R.drawable.default_image);
			
			holder.nameLabel.setText(ob_shop.name);
			
			if (!ob_shop.businessHours.equals(""))
				holder.hoursLabel.setText("营业时间: " + ob_shop.businessHours);
			else
				holder.hoursLabel.setText("营业时间: " + "暂无");
			
			holder.distanceLabel.setText(ob_shop.distance);
			
			// 折扣标记显示
			switch (ob_shop.discountType) {
				case 1:
					holder.discountLabel.setText("折");
					holder.discountLabel.setVisibility(View.VISIBLE);
					holder.discountLabel.setBackgroundColor(this.view.getResources().getColor(R.color.around_discount));
					break;
				default:
					holder.discountLabel.setVisibility(View.INVISIBLE);
					break;
			}
		}
		return view;
	}
}
