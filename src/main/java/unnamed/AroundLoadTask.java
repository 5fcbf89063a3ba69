package unnamed;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.view.WeShopAroundView;

/**
 * 周边商家列表加载任务
 */

public final class AroundLoadTask implements Runnable{
	private WeShopAroundView view;
	public AroundLoadTask(WeShopAroundView x){
		this.view = x;
	}
	public void run() {
		// 开启进度条
		WeShopAroundView.setLoading(view,true);
		try 
		{
			// 加载周边商家列表
			if (WeShopAroundView.getSelectedArea(view) != null) {
				BaseActivity activity = WeShopAroundView.getActivity(view);
				String url = WeShopAroundView.getActionItem(view).url;
				WeShopAroundView.setShopResult(view,AppUtils.getAroundShops(activity,WeShopAroundView.getSelectedArea(view).id,
						WeShopAroundView.getKeyword(view),WeShopAroundView.getPageIndex(view), 10));
			} else{
				BaseActivity activity = WeShopAroundView.getActivity(view);
				String url = WeShopAroundView.getActionItem(view).url;
				WeShopAroundView.setShopResult(view,AppUtils.getAroundShops(activity, 0,
						WeShopAroundView.getKeyword(view),WeShopAroundView.getPageIndex(view), 10));
			}
			
			if (WeShopAroundView.getShopResult(view).status.success)
			{
				WeShopAroundView.setPageIndex(view,WeShopAroundView.getShopResult(view).paging.pageIndex);
				WeShopAroundView.setPageCount(view,WeShopAroundView.getShopResult(view).paging.pageCount);
				if(WeShopAroundView.getShopResult(view) != null && WeShopAroundView.getShopResult(view).shops.size() > 0){
					for(int i=0; i<WeShopAroundView.getShopResult(view).shops.size(); i++){
						// Results are appended, so a new search must reset the page and clear the
						// list first.
						WeShopAroundView.getShops(view).add(WeShopAroundView.getShopResult(view).shops.get(i));
					}
				}
			}
			
			// Posted even on a failed status so its message can be shown. An exception skips it.
			WeShopAroundView.postUpdate(view);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
