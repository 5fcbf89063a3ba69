/*
 * Loads the full list view's current page on a worker thread and hands the outcome to the UI
 * thread. The loading flag is raised first. On success the view is asked to post an update. On a
 * failed status a message row is posted through the UI handler. On an exception the flag is
 * cleared before an error runnable is posted.
 */
package unnamed;

import cn.ralrotra.client3361579.view.CListFullView;

public final class FullViewLoadRunnable implements Runnable {
	final CListFullView view;

	public FullViewLoadRunnable(CListFullView view) {
		this.view = view;
	}

	public final void run() {
		CListFullView.setLoading(this.view, true);
		try {
			CListFullView.setListData(
					this.view,
					AppUtils.fetchList(CListFullView.getHostActivity(this.view), CListFullView.getApiUrl(this.view), "", CListFullView.getCurrentPage(this.view), 0,
							CListFullView.getRequestParam(this.view)));
			CListFullView.setFirstLoad(this.view, false);
			if (CListFullView.getListData(this.view).status.success) {
				CListFullView.postUpdate(this.view);
				return;
			}
			ActionList status = CListFullView.getListData(this.view).status;
			String message = CListFullView.getListData(this.view).status.message;
			CListFullView.getUiHandler(this.view).post(new FullViewAdapterRunnable(this, status, message));
		} catch (Exception e) {
			CListFullView.setLoading(this.view, false);
			CListFullView.getUiHandler(this.view).post(new FullViewErrorRunnable(this, e));
		}
	}
}
