/*
 * Reloads all nearby shops whenever the search box becomes empty, clearing the keyword, paging and
 * list first; other text changes do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3361579.view.WeShopAroundView;

/**
 * 截取搜索框文本变换监听器
 */

public final class SearchTextWatcher implements TextWatcher{
	private WeShopAroundView view;
	public SearchTextWatcher(WeShopAroundView view){
		this.view = view;
	}
	public void afterTextChanged(Editable editable) {}
	public void beforeTextChanged(CharSequence text, int start, int count,
			int after) {}
	public void onTextChanged(CharSequence text, int start, int before, int count) {
		//简单的监听一下, 当搜索字符被删为空时, 自动加载全部周边信息
		if(text.length() <= 0){
			//修改搜索关键字, 并参数里带上关键字进行检索并加载
			WeShopAroundView.setKeyword(view,"");
			WeShopAroundView.setPageIndex(view,1);
			// With -1 recorded, the scroll listener can page again from the first scroll to the
			// end.
			WeShopAroundView.setLastVisibleItem(view,-1);
			WeShopAroundView.getShops(view).clear();
			new Thread(WeShopAroundView.getLoadTask(view)).start();
		}
		
	}
}
