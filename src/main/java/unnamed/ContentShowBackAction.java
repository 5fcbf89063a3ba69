/*
 * Refresh callback that applies the view's stored page result, contentshowInfo, to its context
 * through applyPageData.
 */
package unnamed;

import cn.ralrotra.client3361579.view.ContentShowView;

public final class ContentShowBackAction implements Callback{
	private ContentShowView view;
	
	
	public ContentShowBackAction(final ContentShowView view)
	{
		this.view = view;
	}

	@Override
	public final void onRefresh() {
		view.context.applyPageData(view.contentshowInfo);
	}

}
