package unnamed;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopAroundView;

import java.util.ArrayList;

/**
 * 周边商家列表加载任务
 */

public final class AroundLoadTask implements Runnable{
	private WeShopAroundView view;
	public AroundLoadTask(WeShopAroundView view){
		this.view = view;
	}
	public void run() {
		// 开启进度条
		WeShopAroundView.setLoading(view,true);
		// What this load asks for: a new area or keyword clears the list and loads again, so the
		// shops of this load join the list only while both are still chosen.
		final AreaItem area = WeShopAroundView.getSelectedArea(view);
		final String keyword = WeShopAroundView.getKeyword(view);
		try 
		{
			// 加载周边商家列表
			if (WeShopAroundView.getSelectedArea(view) != null) {
				BaseActivity activity = WeShopAroundView.getActivity(view);
				WeShopAroundView.setShopResult(view,AppUtils.getAroundShops(activity,WeShopAroundView.getSelectedArea(view).id,
						WeShopAroundView.getKeyword(view),WeShopAroundView.getPageIndex(view), 10));
			} else{
				BaseActivity activity = WeShopAroundView.getActivity(view);
				WeShopAroundView.setShopResult(view,AppUtils.getAroundShops(activity, 0,
						WeShopAroundView.getKeyword(view),WeShopAroundView.getPageIndex(view), 10));
			}
			
			if (WeShopAroundView.getShopResult(view).status.success)
			{
				WeShopAroundView.setPageIndex(view,WeShopAroundView.getShopResult(view).paging.pageIndex);
				WeShopAroundView.setPageCount(view,WeShopAroundView.getShopResult(view).paging.pageCount);
				if(WeShopAroundView.getShopResult(view) != null && WeShopAroundView.getShopResult(view).shops.size() > 0){
					// Appended on the UI thread, where the list is cleared and shown, before the
					// update posted below.
					final ArrayList shops = WeShopAroundView.getShopResult(view).shops;
					WeShopAroundView.getActivity(view).runOnUiThread(new Runnable() {
						public void run() {
							if (area == WeShopAroundView.getSelectedArea(view) && keyword.equals(WeShopAroundView.getKeyword(view)))
								for(int i=0; i<shops.size(); i++){
									// Results are appended, so a new search must reset the page and clear the
									// list first.
									WeShopAroundView.getShops(view).add(shops.get(i));
								}
						}
					});
				}
			}
			
			// Posted even on a failed status so its message can be shown. An exception skips it
			// and shows that the load failed.
			WeShopAroundView.postUpdate(view);
			
		} catch (Exception e) {
			e.printStackTrace();
			WeShopAroundView.setLoading(view,false);
			ActionDispatcher.showError(WeShopAroundView.getActivity(view), WeShopAroundView.getActivity(view).getString(R.string.load_failed), null);
		}
	}
}
