/*
 * Runs off the UI thread, requesting the grid's current page with its request and extra params and
 * storing the result on the grid view. A failed status goes to GridResultPoster on the UI handler,
 * success calls showResult, and an exception dismisses progress, clears loading and posts
 * GridErrorDialogTask.
 */
package unnamed;

import cn.ralrotra.client3361579.view.CListGridView;

/**
 * 网格视图内容装入器，获取文字和图片网格视图内容
 */
public final class GridLoader implements Runnable {
    final CListGridView gridView;

    /**
     * 实例化新的网格视图内容装入器
     * 
     * @param gridView 块结点网格视图
     */
    public GridLoader(final CListGridView gridView) {
        this.gridView = gridView;
    }

    /**
     * 启动装入数据线程。
     */
    @Override
    public final void run() {
        // 标记为正在装入
        CListGridView.setLoading(gridView, true);
        try {
            // The page is read from the grid view, so callers set it before starting this thread.
            CListGridView.setResult(gridView, AppUtils.requestList(CListGridView.getActivity(gridView),
                    CListGridView.getRequestParams(gridView), "", CListGridView
                            .getPage(gridView), 0, CListGridView.getExtraParams(gridView)));
            CListGridView.setFetching(gridView, false);
			if (!CListGridView.getResult(gridView).status.success) {
				// 如果有错误，那么提示错误
				// 获取错误代码的错误描述
				final ActionList status = CListGridView.getResult(gridView).status;
				final String text = CListGridView.getResult(gridView).status.message;
				// 在UI线程中执行
				CListGridView.getUiHandler(gridView).post(new GridResultPoster(this, status, text));
			} else {
				// 在UI线程中显示结果
				CListGridView.showResult(gridView);
			}
		} catch (final Exception e) {
			// On the non-exception paths the loading flag stays set here; GridRefresher clears it
			// when it runs.
			CListGridView.getProgressDialog(gridView).dismiss();
			CListGridView.setLoading(gridView, false);
			CListGridView.getUiHandler(gridView).post(new GridErrorDialogTask(this, e));
		}
	}
}
