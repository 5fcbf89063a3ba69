package unnamed;

import cn.ralrotra.client3361579.view.ContentShowView;

public final class ContentShowLoadDataRunnable implements Runnable{
	private ContentShowView view;

	public ContentShowLoadDataRunnable(final ContentShowView view)
	{
		this.view = view;
	}

	@Override
	public final void run()
	{
		try
		{
            // Network images are blocked for this load. A failure offers retry or close, as a failed load does.
            view.webView.getSettings().setBlockNetworkImage(true);
        	AppUtils.log("AppDebug", "ReadyLoadData");
            view.webView.loadDataWithBaseURL("", view.getHtml(),"text/html","utf-8","");
			AppUtils.log("AppDebug", "StartLoadData");

		} catch (Exception e) {
			view.mHandler.post(new ContentShowErrorTask((ContentShowLoadRunnable) view.loadContent, e));
		}
	}

}
