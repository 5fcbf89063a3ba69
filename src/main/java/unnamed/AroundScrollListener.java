/*
 * Reacts to scrolling of the nearby shop list: it hides the search cursor while scrolling and,
 * when the last row comes into view, asks for the next page on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopAroundView;

/**
 * 周边店铺列表滑动监听器
 */

public final class AroundScrollListener implements ScrollListener{
	private WeShopAroundView aroundView;
	public AroundScrollListener(WeShopAroundView aroundView){
		this.aroundView = aroundView;
	}
	@Override
	public void onScroll(int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {

		//隐藏搜索文本框光标
		AppUtils.logDebug("ZhuiDebug", "listener.getScrollState()"+WeShopAroundView.getScrollListener(aroundView).getScrollState());
		if(WeShopAroundView.getScrollListener(aroundView).getScrollState() > 0)
		{
			WeShopAroundView.getSearchEdit(aroundView).setCursorVisible(false);
			if(WeShopAroundView.getSearchEdit(aroundView).getText().toString().equals(""))
			{
				WeShopAroundView.getSearchEdit(aroundView).setHint(R.string.around_search_hint);
				WeShopAroundView.getSearchIcon(aroundView).setVisibility(View.VISIBLE);
			}				
		}
		
		// 判断是否滚到最后一行
		if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != WeShopAroundView.getLastVisibleItem(aroundView))
		{
			// Records the first visible row so more callbacks at the same position load nothing;
			// e.g. 20 rows, 8 visible and first 12 gives 12 + 8 = 20, recorded once.
			WeShopAroundView.setLastVisibleItem(aroundView, firstVisibleItem);
			// Pages are only fetched while pages remain and no load is running.
			if (WeShopAroundView.getPageIndex(aroundView) < WeShopAroundView.getPageCount(aroundView) && !WeShopAroundView.isLoading(aroundView))
			{
				WeShopAroundView.setShowProgress(aroundView, false);
				WeShopAroundView.nextPage(aroundView);
				new Thread(WeShopAroundView.getLoadTask(aroundView)).start();
			}
		}
	}
}
