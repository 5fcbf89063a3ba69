/*
 * When an area is picked from the popup list, stores it as the selected area, closes the popup,
 * shows its name and starts a fresh load from page one on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3361579.view.WeShopAroundView;

/**
 * 地区选择弹出下拉列表点击事件监听器
 */

public final class AreaItemClickListener implements AdapterView.OnItemClickListener{
	private WeShopAroundView view;
	public AreaItemClickListener(WeShopAroundView view){
		this.view = view;
	}
	public void onItemClick(AdapterView<?> parent, View itemView, int position, long id)
	{
		//进行信息存储
		WeShopAroundView.setSelectedArea(view, (AreaItem) WeShopAroundView.getAreas(view).get(position));
		//关闭弹出窗口
		WeShopAroundView.getAreaPopup().dismiss();
		
		//加载
		WeShopAroundView.setPageIndex(view,1);
		// Resetting to -1 lets the scroll listener request the next page again, since no row index
		// equals it.
		WeShopAroundView.setLastVisibleItem(view,-1);
		WeShopAroundView.getShops(view).clear();
		WeShopAroundView.getAreaText(view).setText(WeShopAroundView.getSelectedArea(view).name);
		new Thread(WeShopAroundView.getLoadTask(view)).start();		
	}
}
