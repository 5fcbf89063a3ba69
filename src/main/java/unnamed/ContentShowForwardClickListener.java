/*
 * Click handler that calls the view's forward method on each click; it holds nothing but the view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.ContentShowView;

public final class ContentShowForwardClickListener implements View.OnClickListener{
	private ContentShowView view;
	
	
	public ContentShowForwardClickListener(final ContentShowView view)
	{
		this.view = view;	
	}

	@Override
	public final void onClick(final View v) {
		view.forward();
	}

}
