/*
 * Runs a keyword search when the keyboard's search, done, go or next action fires: it hides the
 * keyboard, restores the hint and icon if the box is empty, stores the keyword and, if that is not
 * empty, reloads the shop list from page one.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopAroundView;

/**
 * 键盘搜索监听器
 */

public final class SearchEditorActionListener implements TextView.OnEditorActionListener{
	private WeShopAroundView view;
	public SearchEditorActionListener(WeShopAroundView view){
		this.view = view;
	}
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if(actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE ||
				actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NEXT )
		  {
		   //隐藏软键盘
		   if(view.inputManager.isActive())
		   {
			   view.inputManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
		   
			   if(WeShopAroundView.getSearchEdit(view).getText().toString().equals(""))
			   {
				   WeShopAroundView.getSearchEdit(view).setHint(R.string.around_search_hint);
				   WeShopAroundView.getSearchIcon(view).setVisibility(View.VISIBLE);
			   }
			   WeShopAroundView.getSearchEdit(view).setCursorVisible(false);
		   }
		   
		   //修改搜索关键字, 并参数里带上关键字进行检索并加载
		   WeShopAroundView.setKeyword(view,WeShopAroundView.getSearchEdit(view).getText().toString());
		   
		   // An empty keyword loads nothing here; the search text watcher reloads all shops when
		   // the box empties.
		   if(!WeShopAroundView.getKeyword(view).equals("")){
			   WeShopAroundView.setPageIndex(view,1);
			   WeShopAroundView.setLastVisibleItem(view,-1);
			   WeShopAroundView.getShops(view).clear();
			   new Thread(WeShopAroundView.getLoadTask(view)).start();
		   }
		   // True consumes these four actions; any other action returns false for default
		   // handling.
		   return true;
		  }
		  return false;
	}
}
