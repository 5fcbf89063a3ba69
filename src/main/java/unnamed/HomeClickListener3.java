/*
 * Returns to the main activity when the view is clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3361579.main;
import cn.ralrotra.client3361579.view.CListView;

/**
 * 首页单击监听器
 */
public final class HomeClickListener3 implements View.OnClickListener {
    private CListView listView;

    /**
     * 实例化首页图片按钮单击监听器
     * 
     * @param view 列表视图
     */
	public HomeClickListener3(CListView view) {
	    listView = view;
	}

    /**
     * 处理单击
     * 
     * @param view 视图UI
     */
	@Override
	public final void onClick(final View view) {
		Intent intent = new Intent(CListView.getActivity(this.listView),
				main.class);
		// CLEAR_TOP finishes the activities above an existing main instance, and SINGLE_TOP lets
		// that instance receive the intent instead of being recreated.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		CListView.getActivity(this.listView).startActivity(intent);
	}
}
