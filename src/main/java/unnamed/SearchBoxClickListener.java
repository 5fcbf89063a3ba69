/*
 * Readies the search box on tap: it shows the cursor, clears the hint and hides the search icon,
 * taking it out of the layout.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopAroundView;

/**
 * 搜索框点击监听器
 */

public final class SearchBoxClickListener implements View.OnClickListener{
	private WeShopAroundView view;
	public SearchBoxClickListener(WeShopAroundView view){
		this.view = view;
	}
	public void onClick(View v) {
		WeShopAroundView.getSearchEdit(view).setCursorVisible(true);
		WeShopAroundView.getSearchEdit(view).setHint(null);
		WeShopAroundView.getSearchIcon(view).setVisibility(View.GONE);
	}
}
