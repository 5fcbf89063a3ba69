/*
 * Click handler that forwards each refresh-button click to the view's refresh method; it keeps
 * only the view reference.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.ContentShowView;

public final class ContentShowRefreshClickListener implements View.OnClickListener{
	private ContentShowView view;
	
	public ContentShowRefreshClickListener(final ContentShowView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(final View v) {
		view.refresh();
	}

}
