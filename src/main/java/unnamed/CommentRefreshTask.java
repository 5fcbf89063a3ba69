/*
 * Runnable that calls the comment list's refresh when run, so a refresh can be posted or
 * scheduled.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopCommentListView;

public final class CommentRefreshTask implements Runnable{
	private WeShopCommentListView listView;
	public CommentRefreshTask(WeShopCommentListView x){
		this.listView  = x;
	}
	public void run() {
		WeShopCommentListView.refresh(listView);
	}
}
