/*
 * Opens the detail of a tapped nearby shop: it takes the shop at the tapped position in the view's
 * shop list and starts a detail task with that shop's id.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3361579.view.WeShopAroundView;

/**
 * 周边店铺列表点击监听器
 */

public final class AroundShopItemClickListener implements AdapterView.OnItemClickListener{
	private WeShopAroundView view;
	public AroundShopItemClickListener(WeShopAroundView view){
		this.view = view;
	}
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		//生成实体
		ActionItem item = new ActionItem();
		item.type =281;
		
		//店铺详情
		new AroundShopDetailTask(WeShopAroundView.getActivity(this.view), item, 1, ((ShopInfo) WeShopAroundView.getShops(this.view).get(position)).id, null, null,null).execute();
		
	}
}
