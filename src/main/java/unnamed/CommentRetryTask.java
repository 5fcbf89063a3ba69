/*
 * Runnable that runs the comment list's refresh, the same call CommentRefreshTask makes.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopCommentListView;

public final class CommentRetryTask implements Runnable{
	private WeShopCommentListView listView;
	public CommentRetryTask(WeShopCommentListView x){
		this.listView  = x;
	}
	public void run() {
		WeShopCommentListView.refresh(listView);
	}
}
